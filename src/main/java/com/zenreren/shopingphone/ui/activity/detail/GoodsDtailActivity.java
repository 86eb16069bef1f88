/*
 * Shows one goods item through the MVP presenter. initView sends the goods id in a JSON body to
 * getDetails, and showDetails fills the views and keeps the goods for buying and sharing. Buying
 * sends a user with no stored mobile to login; otherwise nowBuy sends the same body, and update
 * reloads the details after a 2000 reply. body and share are static and use no instance state.
 */
package com.zenreren.shopingphone.ui.activity.detail;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.activity.BaseMVPCompatActivity;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.contract.details.GoodsDtailContract;
import com.zenreren.shopingphone.model.bean.Ceshi;
import com.zenreren.shopingphone.model.bean.shop.ShopDetailBean;
import com.zenreren.shopingphone.presenter.detail.GoodsDtailPresenter;
import com.zenreren.shopingphone.ui.activity.start.LoginActivty;
import com.youth.xframe.utils.XEmptyUtils;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

/**
 * 商城商品详情: the goods of the own mall (extra goods_id), buy now and share.
 */
public class GoodsDtailActivity extends BaseMVPCompatActivity<GoodsDtailContract.GoodsDtailPresenter, GoodsDtailContract.IGoodsDtailModel>
        implements GoodsDtailContract.IGoodsDtailView {
    ImageView ivGdIcon;
    ImageView ivGdBack;
    TextView tvGdTite;
    LinearLayout alGdShare;
    TextView price;
    TextView tvGdPrice;
    TextView tvGdDiscount;
    TextView tvContent;
    TextView tvGdXl;
    LinearLayout rlGdDetail;
    RelativeLayout rlNowBuy;
    RelativeLayout al_back;
    Toolbar toolbar;

    private String goods_id;
    private ShopDetailBean.JsonBean goods;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_dtails;
    }

    @Override
    public BasePresenter initPresenter() {
        return GoodsDtailPresenter.newInstance();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ivGdBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        goods_id = getIntent().getStringExtra("goods_id");
        // Without a goods id no request is sent and the screen stays empty.
        if (XEmptyUtils.isEmpty(goods_id)) {
            ToastUtils.showToast("参数错误");
            return;
        }
        mPresenter.getDetails(body(goods_id));
    }

    /** The request body the goods calls take: the goods and who asks. */
    static String body(String goodsId) {
        // Builds a fastjson object with the keys id, userId and parentId; the user id is the
        // stored value as a string, or empty when none is stored.
        JSONObject o = new JSONObject();
        o.put("id", goodsId);
        o.put("userId", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")));
        o.put("parentId", Contant.PARENTID);
        return o.toJSONString();
    }

    /**
     * Dispatches by view id, and ignores ids without a case.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.al_back:
                finish();
                break;
            case R.id.rl_gd_detail:
                //查看图文详情
                if (goods_id != null) {
                    Intent intent = new Intent(this, ShopxiangqingActivity.class);
                    intent.putExtra("goods_id", goods_id);
                    startActivity(intent);
                }
                break;
            case R.id.rl_now_buy:
                //立即购买
                if (XEmptyUtils.isEmpty(SharedPreferencesHelper.getInstance().getData("Mobile", ""))) {
                    startActivity(new Intent(this, LoginActivty.class));
                } else if (goods != null) {
                    mPresenter.nowBuy(body(goods_id));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showDetails(ShopDetailBean shopDetailBean) {
        // Any code other than the string "2000", or a missing json part, keeps the previously
        // shown goods and toasts the server message.
        if (!"2000".equals(shopDetailBean.getCode()) || shopDetailBean.getJson() == null) {
            ToastUtils.showToast(shopDetailBean.getMess());
            return;
        }
        goods = shopDetailBean.getJson();
        Glide.with(this).load(goods.getPic()).placeholder(R.mipmap.gray_default).into(ivGdIcon);
        tvGdTite.setText(goods.getName());
        price.setText("￥" + goods.getPrice());
        tvGdPrice.setText("￥" + goods.getDiscount());
        // ORs in the strike-through flag so the other paint flags are kept; the discount value is
        // the one shown crossed out.
        tvGdPrice.getPaint().setFlags(tvGdPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // A negative stock leaves the stock text empty; zero still shows as "库存 0".
        tvGdDiscount.setText(goods.getStock() < 0 ? "" : "库存 " + goods.getStock());
        tvContent.setText(goods.getContent());
        tvGdXl.setText("已售 " + goods.getSales());
        // The share listener is set only here, so sharing does nothing before the first load and
        // always uses the goods from the latest load.
        alGdShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(GoodsDtailActivity.this, goods);
            }
        });
    }

    /** Shares the goods with its picture through the share sheet; the result is toasted. */
    static void share(final android.content.Context context, ShopDetailBean.JsonBean goods) {
        // The title is the goods name, and the text adds the price: name Tea and price 9.9 give
        // "Tea ￥9.9". The picture goes by its URL.
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle(goods.getName());
        oks.setText(goods.getName() + " ￥" + goods.getPrice());
        oks.setImageUrl(goods.getPic());
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtils.showToast("分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtils.showToast("分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtils.showToast("分享取消");
            }
        });
        oks.show(context);
    }

    @Override
    public void update(Ceshi ceshi) {
        ToastUtils.showToast(ceshi.getMess());
        // Compared as strings; a "2000" reply reloads the details with the same goods id so the
        // shown values refresh.
        if ("2000".equals(ceshi.getCode())) {
            mPresenter.getDetails(body(goods_id));
        }
    }

    @Override
    public void showNetworkError() {
        ToastUtils.showToast("网络异常，请检查网络~");
    }
}
