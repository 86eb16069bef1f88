/*
 * Shows a paged news list from DynamicModel in a RecyclerView inside a TwinklingRefreshLayout. The
 * first lazy display and each pull-down request page 1; pull-up requests one past the last page
 * that loaded. Each answer closes both refresh indicators and then replaces the list, appends to
 * it, or shows a toast. All requests go into one CompositeDisposable, which is disposed in
 * onDestroy.
 */
package com.zenreren.shopingphone.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.fragment.BaseMVPCompatFragment;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.adapter.NewsAdapter;
import com.zenreren.shopingphone.model.bean.detail.DynamicBean;
import com.zenreren.shopingphone.model.detail.DynamicModel;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The older home feed: the news of DynamicModel a page at a time; pull down reloads the first page,
 * pull up adds the next.
 */
public class HomeOneFragment extends BaseMVPCompatFragment {

    RecyclerView mRv;
    Toolbar mToolbar;
    TwinklingRefreshLayout refreshLayout;

    private final CompositeDisposable calls = new CompositeDisposable();
    private NewsAdapter adapter;
    /**
     * The last page that brought rows. It advances only when a later page returns news, so a
     * failed or empty load-more asks for the same number again next time.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_one;
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter; the model is called directly from load.
        return null;
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        mToolbar.setTitle("首页");
        adapter = new NewsAdapter(R.layout.item_news);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout layout) {
                load(1);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout layout) {
                load(page + 1);
            }
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        load(1);
    }

    private void load(final int pageNo) {
        JSONObject body = new JSONObject();
        body.put("parentId", Contant.PARENTID);
        body.put("page", pageNo);
        // One method serves both pull-down and pull-up, so both callbacks finish refreshing and
        // loading-more alike.
        calls.add(DynamicModel.newInstance().getDynamicList(body.toJSONString()).subscribe((DynamicBean bean) -> {
            refreshLayout.finishRefreshing();
            refreshLayout.finishLoadmore();
            // A code other than 2000, or a missing json, shows the server's data text. For page 1
            // the news list replaces the rows as given. For later pages an empty or null list only
            // shows a toast and leaves page alone; for example, with page 3 loaded, an empty page
            // 4 keeps page at 3.
            if (bean.errorCode != 2000 || bean.json == null) {
                ToastUtils.showToast(bean.data);
            } else if (pageNo == 1) {
                page = 1;
                adapter.setNewData(bean.json.news);
            } else if (bean.json.news == null || bean.json.news.isEmpty()) {
                ToastUtils.showToast("没有更多了");
            } else {
                page = pageNo;
                adapter.addData(bean.json.news);
            }
        }, e -> {
            refreshLayout.finishRefreshing();
            refreshLayout.finishLoadmore();
            ToastUtils.showToast("网络异常，请检查网络~");
        }));
    }

    @Override
    public void onDestroy() {
        calls.dispose();
        super.onDestroy();
    }
}
