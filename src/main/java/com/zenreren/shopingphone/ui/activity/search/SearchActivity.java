/*
 * Searches goods, either from typed text or from a tapped history or hot chip. search moves the
 * word to the front of the saved history, redraws the chips, and swaps a single ShopingFragment
 * for that word into vpSearch. History lives in the "input" preferences under SearchAllActivity's
 * key, and the hot chips are the categories from GoodsModel.getTabs. A subclass changes only
 * platform() to choose which goods the results page loads.
 */
package com.zenreren.shopingphone.ui.activity.search;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.flexbox.FlexboxLayout;
import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.adapter.GoodsVpAdapter;
import com.zenreren.shopingphone.model.bean.goods.GoodsTabBean;
import com.zenreren.shopingphone.model.goods.GoodsModel;
import com.zenreren.shopingphone.ui.fragment.ShopingFragment;
import com.zenreren.shopingphone.widgets.NonSlipViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * 旧版商城的商品搜索：输入或点历史/热门词搜索，结果在本页的 vp_search 里显示。
 * 历史与 SearchAllActivity 共用（"input" 文件，逗号连接，新的在前，最多 6 个）；热门词是商品分类。
 */
public class SearchActivity extends BaseCompatActivity {

    ImageView tou;
    ImageView ivBack;
    EditText editSearch;
    RelativeLayout rlRemove;
    TextView tvExit;
    LinearLayout rlRemoveEmpty;
    TextView tvNo;
    FlexboxLayout flHistory;
    FlexboxLayout flHot;
    NonSlipViewPager vpSearch;
    LinearLayout activitySearch;

    /** The goods of the results pages: "tb" 淘宝 here, "pdd" in SearchpddActivity. */
    protected String platform() {
        return "tb";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Util.setStatusBarHeigh(mContext, tou);
        showHistory();
        // Each category becomes a chip that searches for its name. Errors are swallowed, which
        // leaves the hot area empty.
        GoodsModel.newInstance().getTabs("Agentid=" + Contant.PARENTID).subscribe(new Consumer<GoodsTabBean>() {
            @Override
            public void accept(GoodsTabBean bean) {
                if (bean.getInfo() != null) {
                    for (GoodsTabBean.InfoBean info : bean.getInfo()) {
                        flHot.addView(chip(info.getCategory()));
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
            }
        });
    }

    private List<String> history() {
        String s = getSharedPreferences("input", MODE_PRIVATE).getString(SearchAllActivity.KEY_SEARCH_HISTORY_KEYWORD, "");
        // An empty stored string gives an empty list rather than one blank entry. The list is a
        // mutable copy so search can reorder it. Words are split on commas, so a searched word
        // that contains a comma comes back as separate chips.
        return s.isEmpty() ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(s.split(",")));
    }

    private void showHistory() {
        List<String> words = history();
        flHistory.removeAllViews();
        for (String w : words) {
            flHistory.addView(chip(w));
        }
        // Exactly one of the no-history text and the clear-all button is visible.
        tvNo.setVisibility(words.isEmpty() ? View.VISIBLE : View.GONE);
        rlRemoveEmpty.setVisibility(words.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private TextView chip(final String word) {
        // flHot is passed only for layout params, with attachToRoot false, so the caller adds the
        // chip to whichever flexbox it belongs in.
        TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_search_chip, flHot, false);
        tv.setText(word);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editSearch.setText(word);
                search(word);
            }
        });
        return tv;
    }

    private void search(String word) {
        // Example: history b,a,c and a search for "a" gives a,b,c. A seventh distinct word pushes
        // the entry at index 6 out.
        List<String> words = history();
        words.remove(word);
        words.add(0, word);
        while (words.size() > 6) {
            words.remove(6);
        }
        // commit writes synchronously, so the history read in showHistory already sees the new
        // list.
        getSharedPreferences("input", MODE_PRIVATE).edit()
                .putString(SearchAllActivity.KEY_SEARCH_HISTORY_KEYWORD, android.text.TextUtils.join(",", words)).commit();
        showHistory();
        // a new search replaces the results page, so the pager must not reuse the old fragment
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Removes every fragment held by the manager, not only the pager's, before the new adapter
        // is set.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            ft.remove(f);
        }
        // commitNow completes the removal before the new adapter creates page 0; a pending commit
        // could still be running at that point.
        ft.commitNow();
        List<ShopingFragment> pages = new ArrayList<>();
        // A single page titled with the word, for this class's platform().
        pages.add(ShopingFragment.newInstance(word, platform()));
        vpSearch.setAdapter(new GoodsVpAdapter(getSupportFragmentManager(), pages, new String[]{word}));
        findViewById(R.id.ll_search_history).setVisibility(View.GONE);
        vpSearch.setVisibility(View.VISIBLE);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_remove:
                // Returns to the history view; the results fragment stays in the pager, only
                // hidden.
                editSearch.setText("");
                vpSearch.setVisibility(View.GONE);
                findViewById(R.id.ll_search_history).setVisibility(View.VISIBLE);
                break;
            case R.id.tv_exit:
                String word = editSearch.getText().toString().trim();
                if (word.isEmpty()) {
                    ToastUtils.showToast("请输入搜索内容~");
                } else {
                    search(word);
                }
                break;
            case R.id.rl_remove_empty:
                new AlertDialog.Builder(this).setMessage("确定删除全部搜索历史记录？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Removes the key rather than storing "", and history() reads both
                                // as empty.
                                getSharedPreferences("input", MODE_PRIVATE).edit().remove(SearchAllActivity.KEY_SEARCH_HISTORY_KEYWORD).commit();
                                showHistory();
                            }
                        }).setNegativeButton("取消", null).show();
                break;
        }
    }
}
