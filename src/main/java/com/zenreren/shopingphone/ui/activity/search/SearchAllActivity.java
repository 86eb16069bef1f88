/*
 * Shows a search screen where the user types a keyword, taps a history chip or taps a fixed
 * hot-keyword tag, then opens MySearchShopActivity with the keyword under "Name" and a platform
 * code under "type" taken from the spinner, and finishes itself. Typed keywords are kept in the
 * "input" preferences file as one comma-joined string, newest first. initView and onResume both
 * parse that string into mHistoryKeywords and rebuild the chip row from it. save prepends to the
 * string and cleanHistory removes it, and the empty-state text and clear button are kept in step
 * with the list.
 */
package com.zenreren.shopingphone.ui.activity.search;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.activity.BaseMVPCompatActivity;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.widgets.NonSlipViewPager;
import com.youth.xframe.utils.XEmptyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener itself so all the hot-keyword tags registered in initviews share
 * the one onClick switch below.
 */
public class SearchAllActivity extends BaseMVPCompatActivity implements View.OnClickListener {

    /**
     * Preferences key whose value is every saved keyword joined by commas, newest first, for
     * example "c,b,a".
     */
    public static final String KEY_SEARCH_HISTORY_KEYWORD = "key_search_history_keyword";
    public static final String EXTRA_KEY_KEYWORD = "extra_key_keyword";
    public static final String EXTRA_KEY_TYPE = "extra_key_type";
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.rl_remove_empty)
    LinearLayout rlRemoveEmpty;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.fl_history)
    FlexboxLayout flHistory;
    @BindView(R.id.fl_hot)
    FlexboxLayout flHot;
    @BindView(R.id.vp_search)
    NonSlipViewPager vpSearch;
    @BindView(R.id.Spinnerzhifu)
    Spinner Spinnerzhifu;
    @BindView(R.id.tv_duanxiu)
    TextView tv_duanxiu;
    @BindView(R.id.tv_lingshi)
    TextView tv_lingshi;
    @BindView(R.id.tv_kouhong)
    TextView tv_kouhong;
    @BindView(R.id.tv_maoyi)
    TextView tv_maoyi;
    @BindView(R.id.tv_waitao)
    TextView tv_waitao;
    @BindView(R.id.tv_chouzhi)
    TextView tv_chouzhi;
    @BindView(R.id.tv_nvbao)
    TextView tv_nvbao;
    @BindView(R.id.tv_lianyiqun)
    TextView tv_lianyiqun;

    @BindView(R.id.tv_nvxie)
    TextView tv_nvxie;
    @BindView(R.id.tv_shuibei)
    TextView tv_shuibei;
    /**
     * Handle to the "input" preferences file; it is set in initView, onResume and cleanHistory,
     * and it must be set before save runs.
     */
    private SharedPreferences mPref;
    /**
     * In-memory copy of the parsed history in stored order, newest first; save uses its size as a
     * cap and cleanHistory clears it.
     */
    private List<String> mHistoryKeywords;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_searchall;
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is created; the screen works directly on preferences and views.
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Util.setStatusBarHeigh(mContext, tou);
        Util.showSoftInputFromWindow(this, editSearch);
        initviews();

        // Clearing the row first matters because onResume rebuilds the same row, and chips would
        // otherwise pile up.
        flHistory.removeAllViews();
        mPref = getSharedPreferences("input", MODE_PRIVATE);
        mHistoryKeywords = new ArrayList<String>();
        // An absent key yields "", which leaves the list empty and shows the no-history text.
        String longhistory = mPref.getString(KEY_SEARCH_HISTORY_KEYWORD, "");
        if (!TextUtils.isEmpty(longhistory)) {
            List<String> hisArrays = new ArrayList<String>();
            // 用逗号分割内容返回数组
            String[] wordArray = longhistory.split(",");
            // String.split drops trailing empty pieces, so a stored "c," from a first save parses
            // to just [c].
            for (String s : wordArray) {
                hisArrays.add(s);
            }
            mHistoryKeywords = hisArrays;
        }

        // Only the empty-state text is set here; onResume also toggles the clear-history button.
        if (mHistoryKeywords.size() > 0) {
            tvNo.setVisibility(View.GONE);
        } else {
            tvNo.setVisibility(View.VISIBLE);
        }

        setHistory(mHistoryKeywords);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the load from initView each time the activity comes to the foreground, so the
        // row matches the latest stored string. Without removeAllViews here, the chips built in
        // initView would appear twice.
        flHistory.removeAllViews();
        mPref = getSharedPreferences("input", MODE_PRIVATE);
        mHistoryKeywords = new ArrayList<String>();
        String longhistory = mPref.getString(KEY_SEARCH_HISTORY_KEYWORD, "");
        if (!TextUtils.isEmpty(longhistory)) {
            List<String> hisArrays = new ArrayList<String>();
            // 用逗号分割内容返回数组
            String[] wordArray = longhistory.split(",");
            for (String s : wordArray) {
                hisArrays.add(s);
            }
            mHistoryKeywords = hisArrays;
        }

        // The empty-state text and the clear-history button are shown alternately, one visible and
        // the other gone.
        if (mHistoryKeywords.size() > 0) {
            tvNo.setVisibility(View.GONE);
            rlRemoveEmpty.setVisibility(View.VISIBLE);
        } else {
            tvNo.setVisibility(View.VISIBLE);
            rlRemoveEmpty.setVisibility(View.GONE);
        }

        setHistory(mHistoryKeywords);
    }

    /**
     * 保存记录
     *
     */

    public void save(String data) {
        // 判断记录保存中是否包含data
        String longhistory = mPref.getString(KEY_SEARCH_HISTORY_KEYWORD, "");
        // Reads the current stored string, which the new keyword is prepended to below; the three
        // logs print it, the keyword, and whether the keyword already occurs in it.
        Log.e("tag", longhistory + "");
        Log.e("Tag", data + "");
        Log.e("Tag", longhistory.contains(data) + "");
        // 如果记录中没有包含data，那么把文字保存到记录中
        if (!TextUtils.isEmpty(data) && !mHistoryKeywords.contains(data)) {
            // A keyword is stored only when it is non-empty and is not already one of the listed
            // keywords. Once the list holds six entries, the oldest makes room for it.
            if (mHistoryKeywords.size() > 5) {
                mHistoryKeywords.remove(mHistoryKeywords.size() - 1);
                longhistory = TextUtils.join(",", mHistoryKeywords);
            }
            SharedPreferences.Editor editor = mPref.edit();
            // Prepends the keyword: "c" onto "b,a" gives "c,b,a", and on an empty history it gives
            // "c,", whose trailing comma is ignored when the string is split.
            editor.putString(KEY_SEARCH_HISTORY_KEYWORD, data + "," + longhistory);
            // commit writes synchronously, so the string is stored before the caller finishes the
            // activity.
            editor.commit();
            // Keeps the list in the same newest-first order as the stored string; the chip row is
            // not redrawn here.
            mHistoryKeywords.add(0, data);
        }
    }

    /**
     * 设置历史
     *
     * @param mHistoryKeywords
     */
    private void setHistory(List<String> mHistoryKeywords) {
        if (mHistoryKeywords != null && mHistoryKeywords.size() > 0) {
            // Walks the list backwards, so for [c,b,a] the chips are added as a, b, c and the
            // newest keyword ends up last in the row.
            for (int i = 0; i < mHistoryKeywords.size(); i += 1) {
                flHistory.addView(SetHistoryText(mHistoryKeywords.get(mHistoryKeywords.size() - i - 1)));
            }
        }
    }

    /**
     * Builds one history chip with centered 15sp text, 5dp vertical and 10dp horizontal padding,
     * and 10px margins on each side, since setMargins takes pixels.
     */
    private TextView SetHistoryText(final String text) {
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        textView.setTextSize(15);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("Name", text);
                // Maps the spinner's selected label to a platform code from 0 to 3; a label
                // matching none of the four leaves "type" unset. The same mapping is repeated in
                // onViewClicked and tiaozhuan.
                if(Spinnerzhifu.getSelectedItem().toString().equals("淘宝")){
                    bundle.putInt("type", 0);
                }else if(Spinnerzhifu.getSelectedItem().toString().equals("天猫")){
                    bundle.putInt("type", 1);
                }else if(Spinnerzhifu.getSelectedItem().toString().equals("京东")){
                    bundle.putInt("type", 2);
                }
                if(Spinnerzhifu.getSelectedItem().toString().equals("拼多多")){
                    bundle.putInt("type", 3);
                }

               // Tapping a chip searches again but does not call save, so the stored history order
               // is not changed.
               startNewActivity(MySearchShopActivity.class, bundle);
                finish();
            }
        });
        int vPadding = Util.dpToPixel(this, 5);
        int hPadding = Util.dpToPixel(this, 10);
        ViewCompat.setPaddingRelative(textView, hPadding, vPadding, hPadding, vPadding);

        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layoutParams.setMargins(10, 10, 10, 10);
        textView.setLayoutParams(layoutParams);
        return textView;
    }


    /**
     * Bound through the generated binding class; all three views go through one switch on the view
     * id.
     */
    @OnClick({R.id.iv_back, R.id.tv_exit, R.id.rl_remove_empty})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                finish();

                break;
            case R.id.tv_exit:
                // Blank input only shows a toast and stays on the screen. Otherwise the keyword is
                // saved before navigating, so it appears in the history on the next visit.
                if (!XEmptyUtils.isEmpty(editSearch.getText().toString())) {
                    save(editSearch.getText().toString());
                    Bundle bundle = new Bundle();

                    bundle.putString("Name", editSearch.getText().toString());
                    if(Spinnerzhifu.getSelectedItem().toString().equals("淘宝")){
                        bundle.putInt("type", 0);
                    }else if(Spinnerzhifu.getSelectedItem().toString().equals("天猫")){
                        bundle.putInt("type", 1);
                    }else if(Spinnerzhifu.getSelectedItem().toString().equals("京东")){
                        bundle.putInt("type", 2);
                    }
                    if(Spinnerzhifu.getSelectedItem().toString().equals("拼多多")){
                        bundle.putInt("type", 3);
                    }

                    startNewActivity(MySearchShopActivity.class, bundle);
                    finish();
                } else {
                    ToastUtils.showToast("请输入搜索内容~");
                }
                break;
            case R.id.rl_remove_empty:
                showDialogUpdate();
                break;
            default:
                break;
        }
    }


    private void showDialogUpdate() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定删除全部搜索历史记录？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int i) {
                        cleanHistory();
                    }
                })
                .setNegativeButton("取消", null);
        // 创建AlertDialog
        AlertDialog alertDialog = builder.create();
        // Tapping outside does not dismiss the dialog, so only the buttons or back close it; the
        // negative button has no listener and just dismisses.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    public void cleanHistory() {
        // Gets the preferences handle again, removes the key and commits. It then resets the list,
        // the chip row and the two views to the same state onResume shows for an empty history.
        mPref = getSharedPreferences("input", MODE_PRIVATE);
        SharedPreferences.Editor editor = mPref.edit().remove(KEY_SEARCH_HISTORY_KEYWORD);
        editor.commit();
        mHistoryKeywords.clear();
        flHistory.removeAllViews();
        tvNo.setVisibility(View.VISIBLE);
        rlRemoveEmpty.setVisibility(View.GONE);
        ToastUtils.showToast("清除搜索历史成功~");

    }

    /**
     * Sends a fixed keyword from a hot tag to the result screen with the spinner's platform code;
     * unlike the typed path, it does not save the keyword to history.
     */
    private void tiaozhuan(String nnn){
        Bundle bundle = new Bundle();

        bundle.putString("Name", nnn);
        if(Spinnerzhifu.getSelectedItem().toString().equals("淘宝")){
            bundle.putInt("type", 0);
        }else if(Spinnerzhifu.getSelectedItem().toString().equals("天猫")){
            bundle.putInt("type", 1);
        }else if(Spinnerzhifu.getSelectedItem().toString().equals("京东")){
            bundle.putInt("type", 2);
        }
        if(Spinnerzhifu.getSelectedItem().toString().equals("拼多多")){
            bundle.putInt("type", 3);
        }

        startNewActivity(MySearchShopActivity.class, bundle);
        finish();
    }
    private void initviews() {

        // Every tag handled in onClick must be registered here, or taps on it do nothing.
        tv_duanxiu.setOnClickListener(this);
        tv_lingshi.setOnClickListener(this);
        tv_kouhong.setOnClickListener(this);
        tv_maoyi.setOnClickListener(this);
        tv_waitao.setOnClickListener(this);
        tv_lingshi.setOnClickListener(this);
        tv_lingshi.setOnClickListener(this);
        tv_lingshi.setOnClickListener(this);
        tv_chouzhi.setOnClickListener(this);
        tv_nvbao.setOnClickListener(this);

        tv_nvxie.setOnClickListener(this);
        tv_shuibei.setOnClickListener(this);
        tv_lianyiqun.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each tag id maps to one fixed keyword string passed to tiaozhuan; ids not listed reach
        // no case and do nothing.
        switch (v.getId()) {
            case R.id.tv_duanxiu:
                tiaozhuan("短袖");

                break;
            case R.id.tv_lingshi:
                tiaozhuan("零食");

                break;
            case R.id.tv_kouhong:
                tiaozhuan("口红");

                break;
            case R.id.tv_maoyi:
                tiaozhuan("毛衣");

                break;
            case R.id.tv_waitao:
                tiaozhuan("外套");

                break;
            case R.id.tv_chouzhi:
                tiaozhuan("抽纸");

                break;
            case R.id.tv_nvbao:
                tiaozhuan("女包");

                break;

            case R.id.tv_nvxie:
                tiaozhuan("女鞋");

                break;

            case R.id.tv_shuibei:
                tiaozhuan("水杯");

                break;

            case R.id.tv_lianyiqun:
                tiaozhuan("连衣裙");

                break;
        }
    }
}
