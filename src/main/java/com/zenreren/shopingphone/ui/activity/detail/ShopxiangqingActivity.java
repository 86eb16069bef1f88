/*
 * Lists the detail photos of one goods item, fetched by goods_id through GoodsDtailPresenter, and
 * refreshes them on a pull. It has no header and no buy or share actions. Of the presenter's
 * callbacks, only showDetails and showNetworkError do anything here. Tapping a photo opens
 * ImageBrowseActivity for that one URL.
 */
package com.zenreren.shopingphone.ui.activity.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.activity.BaseMVPCompatActivity;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.adapter.GoodPhotosAdapter;
import com.zenreren.shopingphone.contract.details.GoodsDtailContract;
import com.zenreren.shopingphone.model.bean.Ceshi;
import com.zenreren.shopingphone.model.bean.shop.ShopDetailBean;
import com.zenreren.shopingphone.presenter.detail.GoodsDtailPresenter;
import com.zenreren.shopingphone.ui.activity.pic.ImageBrowseActivity;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 图文详情: the detail photos of a goods (extra goods_id); a photo opens full screen.
 */
public class ShopxiangqingActivity extends BaseMVPCompatActivity<GoodsDtailContract.GoodsDtailPresenter, GoodsDtailContract.IGoodsDtailModel>
        implements GoodsDtailContract.IGoodsDtailView {
    ImageView tou;
    RecyclerView rv_shop;
    PtrClassicFrameLayout mPtrFrame;

    /**
     * Has no header view, so the adapter position passed to the click listener indexes the photo
     * list directly.
     */
    private GoodPhotosAdapter sAdapter;
    private String goods_id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_xiangqing;
    }

    @Override
    public BasePresenter initPresenter() {
        return GoodsDtailPresenter.newInstance();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Util.setStatusBarHeigh(mContext, tou);
        sAdapter = new GoodPhotosAdapter(R.layout.itam_photos);
        sAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, ImageBrowseActivity.class);
                // Only the tapped URL is passed, so the browser gets a single image, not the whole
                // list.
                intent.putExtra("url", sAdapter.getItem(position));
                startActivity(intent);
            }
        });
        rv_shop.setLayoutManager(new LinearLayoutManager(mContext));
        rv_shop.setAdapter(sAdapter);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull re-requests with the same goods_id; a null id is not checked again here.
                mPresenter.getDetails(GoodsDtailActivity.body(goods_id));
            }
        });
        goods_id = getIntent().getStringExtra("goods_id");
        // Only a missing extra counts as an error; an empty string is still sent as the id.
        if (goods_id == null) {
            ToastUtils.showToast("参数错误");
        } else {
            mPresenter.getDetails(GoodsDtailActivity.body(goods_id));
        }
    }

    @Override
    public void showDetails(ShopDetailBean shopDetailBean) {
        mPtrFrame.refreshComplete();
        // Success needs code "2000" and a non-null json; otherwise the server's mess is shown and
        // the old photos stay.
        if ("2000".equals(shopDetailBean.getCode()) && shopDetailBean.getJson() != null) {
            sAdapter.setNewData(shopDetailBean.getJson().getPhotos());
        } else {
            ToastUtils.showToast(shopDetailBean.getMess());
        }
    }

    /**
     * Required by the view contract; this screen sends no order, so a result is never expected.
     */
    @Override
    public void update(Ceshi ceshi) {
    }

    @Override
    public void showNetworkError() {
        // Only stops the refresh indicator; unlike the full details page, no toast is shown.
        mPtrFrame.refreshComplete();
    }
}
