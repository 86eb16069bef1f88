/*
 * Shows one goods item's details, fetched by goods_id through GoodsDtailPresenter, with a header
 * for the main facts above a list of detail photos. initView wires the photo viewer,
 * pull-to-refresh and the back, QQ, share and redeem buttons, and then requests the details. The
 * presenter answers through showDetails, update or showNetworkError. A successful showDetails
 * stores goods, and the share and redeem buttons both need it. A successful redeem saves a flag
 * and closes the screen.
 */
package com.zenreren.shopingphone.ui.activity.detail;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.activity.BaseMVPCompatActivity;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.ResourcesUtils;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.adapter.GoodPhotosAdapter;
import com.zenreren.shopingphone.contract.details.GoodsDtailContract;
import com.zenreren.shopingphone.model.bean.Ceshi;
import com.zenreren.shopingphone.model.bean.shop.ShopDetailBean;
import com.zenreren.shopingphone.presenter.detail.GoodsDtailPresenter;
import com.zenreren.shopingphone.ui.activity.PictureDisplayActivity;
import com.zenreren.shopingphone.ui.activity.start.LoginActivty;
import com.zenreren.shopingphone.view.webview.MultiplexImage;
import com.youth.xframe.utils.XEmptyUtils;

import java.util.ArrayList;
import java.util.List;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 商品详情 of a listed goods (extra goods_id): header and detail photos, 兑换 (redeem), 分享 and 客服.
 * A redeem saves "ok"="ok" so the list that opened this screen drops the row. The other screens of
 * this family (ShopHotes, ShopParticulars, ...) are the same page opened from other lists.
 */
public class ShopDtailsActivity extends BaseMVPCompatActivity<GoodsDtailContract.GoodsDtailPresenter, GoodsDtailContract.IGoodsDtailModel>
        implements GoodsDtailContract.IGoodsDtailView {
    ImageView tou;
    RecyclerView rv_shop;
    PtrClassicFrameLayout mPtrFrame;
    LinearLayout llQQ;
    TextView tvFenxiang;
    TextView tvDuihuan;
    RelativeLayout al_back;

    private GoodPhotosAdapter sAdapter;
    /**
     * Inflated once in initView and added as the photo list's header, so it scrolls with the
     * photos; showDetails finds its child views by id and fills them.
     */
    private View headView;
    private String goods_id;
    /**
     * Null until the first successful showDetails, so share and redeem taps do nothing before the
     * details arrive.
     */
    private ShopDetailBean.JsonBean goods;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_dtails;
    }

    @Override
    public BasePresenter initPresenter() {
        return GoodsDtailPresenter.newInstance();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Util.setStatusBarHeigh(mContext, tou);
        headView = ResourcesUtils.inflate(R.layout.head_shop_dtails);
        sAdapter = new GoodPhotosAdapter(R.layout.itam_photos);
        sAdapter.addHeaderView(headView);
        sAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<MultiplexImage> images = new ArrayList<>();
                for (String url : sAdapter.getData()) {
                    // A URL ending exactly in ".gif" is marked GIF and any other is NORMAL; the
                    // check is case-sensitive, so "a.GIF" counts as normal.
                    images.add(new MultiplexImage(url, url.endsWith(".gif") ? MultiplexImage.GIF : MultiplexImage.NORMAL));
                }
                PictureDisplayActivity.startActivity(ShopDtailsActivity.this, view, images, position);
            }
        });
        rv_shop.setLayoutManager(new LinearLayoutManager(mContext));
        rv_shop.setAdapter(sAdapter);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh starts only when the content can't scroll further up, so pulling in
                // the middle of the list just scrolls.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadDetails();
            }
        });
        al_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        llQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //联系客服
                Intent qq = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + Contant.KefuQQ + "&version=1"));
                // If no installed app handles the mqqwpa scheme, startActivity would throw
                // ActivityNotFoundException; resolving first shows a toast instead.
                if (qq.resolveActivity(getPackageManager()) != null) {
                    startActivity(qq);
                } else {
                    ToastUtils.showToast("未安装手Q或安装的版本不支持");
                }
            }
        });
        tvFenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goods != null) {
                    GoodsDtailActivity.share(mContext, goods);
                }
            }
        });
        tvDuihuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //兑换
                if (XEmptyUtils.isEmpty(SharedPreferencesHelper.getInstance().getData("Mobile", ""))) {
                    startActivity(new Intent(mContext, LoginActivty.class));
                } else if (goods != null) {
                    // The order is built from the intent's goods_id, not from goods; the
                    // presenter's answer arrives in update.
                    mPresenter.nowBuy(GoodsDtailActivity.body(goods_id));
                }
            }
        });
        // Read only after every listener is wired; a missing or empty id shows a toast and sends
        // no request.
        goods_id = getIntent().getStringExtra("goods_id");
        if (XEmptyUtils.isEmpty(goods_id)) {
            ToastUtils.showToast("参数错误");
        } else {
            loadDetails();
        }
    }

    /**
     * Used by both the first load and pull-to-refresh; the answer comes back through showDetails
     * or showNetworkError.
     */
    private void loadDetails() {
        mPresenter.getDetails(GoodsDtailActivity.body(goods_id));
    }

    @Override
    public void showDetails(ShopDetailBean shopDetailBean) {
        // Runs before the code check, so the refresh indicator also stops on failed responses.
        mPtrFrame.refreshComplete();
        // Success needs code "2000" and a non-null json. Any other answer shows its mess and
        // leaves the previous goods and views unchanged.
        if (!"2000".equals(shopDetailBean.getCode()) || shopDetailBean.getJson() == null) {
            ToastUtils.showToast(shopDetailBean.getMess());
            return;
        }
        goods = shopDetailBean.getJson();
        Glide.with(this).load(goods.getPic()).placeholder(R.mipmap.gray_default).into((ImageView) headView.findViewById(R.id.iv_gd_icon));
        ((TextView) headView.findViewById(R.id.tv_gd_tite)).setText(goods.getName());
        ((TextView) headView.findViewById(R.id.price)).setText("￥" + goods.getPrice());
        // Price is shown plain, and the discount field is shown struck through; OR-ing the flag
        // keeps the paint's other flags. The sales text drops the stock part when the stock is
        // negative: sales 5 with stock -1 gives "已售 5", and with stock 3 it gives "已售 5  库存 3".
        TextView tvGdPrice = headView.findViewById(R.id.tv_gd_price);
        tvGdPrice.setText("￥" + goods.getDiscount());
        tvGdPrice.getPaint().setFlags(tvGdPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        ((TextView) headView.findViewById(R.id.tv_gd_xl)).setText("已售 " + goods.getSales() + (goods.getStock() < 0 ? "" : "  库存 " + goods.getStock()));
        ((TextView) headView.findViewById(R.id.tv_content)).setText(goods.getContent());
        // setNewData replaces the photos, so a refresh doesn't append a second copy; the header
        // stays.
        sAdapter.setNewData(goods.getPhotos());
    }

    @Override
    public void update(Ceshi ceshi) {
        ToastUtils.showToast(ceshi.getMess());
        // The mess is shown whatever the code; other codes keep the page open so the user can try
        // again.
        if ("2000".equals(ceshi.getCode())) {
            //兑换成功，列表移除该商品
            SharedPreferencesHelper.getInstance().saveData("ok", "ok");
            finish();
        }
    }

    @Override
    public void showNetworkError() {
        // Without this, the pull-to-refresh indicator would keep spinning after a failed request.
        mPtrFrame.refreshComplete();
        ToastUtils.showToast("网络异常，请检查网络~");
    }
}
