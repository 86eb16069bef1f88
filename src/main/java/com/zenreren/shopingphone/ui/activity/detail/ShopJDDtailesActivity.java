/*
 * Shows one product's detail page and lets the user collect it or go on to buy it. initView builds
 * the header view first, then starts the detail and picture requests, whose callbacks write into
 * that header and into the picture list below it. The detail response fills shopDetailBean, which
 * every button checks before acting. The collect button sends an insert or a cancel request,
 * chosen by isFlage. The buy buttons fetch a link in goNow and open it through the Kepler web view
 * service, whose status callback drives the loading dialog and any follow-up page.
 */
package com.zenreren.shopingphone.ui.activity.detail;

import com.zenreren.shopingphone.adapter.FiedShopperAdapter;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jd.kepler.res.ApkResources;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KelperTask;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.activity.BaseMVPCompatActivity;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.LogUtils;
import com.zenreren.sdk.utils.ResourcesUtils;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.adapter.GoodPhotosAdapter;
import com.zenreren.shopingphone.contract.details.GoodsDtailContract;
import com.zenreren.shopingphone.model.bean.Ceshi;
import com.zenreren.shopingphone.model.bean.JdongBean;
import com.zenreren.shopingphone.model.bean.jingdongBean;
import com.zenreren.shopingphone.model.bean.photos.DetailJDPhotoBean;
import com.zenreren.shopingphone.model.bean.shop.ShopDetailBean;
import com.zenreren.shopingphone.presenter.detail.GoodsDtailPresenter;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zenreren.shopingphone.utils.LoadingDialog;
import com.zenreren.shopingphone.view.webview.WebViewActivity;
import com.zenreren.shopingphone.widgets.ScrollTextView;
import com.youth.banner.Banner;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 名称：京东详情
 */
public class ShopJDDtailesActivity extends BaseMVPCompatActivity<GoodsDtailContract.GoodsDtailPresenter, GoodsDtailContract.IGoodsDtailModel>
        implements GoodsDtailContract.IGoodsDtailView {
   /**
    * Pull-down container; its handler ends each refresh at once, so pulling never reloads
    * anything.
    */
   @BindView(R.id.fragment_rotate_header_with_text_view_frame)
   PtrClassicFrameLayout mPtrFrame;
   @BindView(R.id.ll_shouye)
   LinearLayout ll_shouye;
   @BindView(R.id.ll_qq)
   LinearLayout llQQ;
   /**
    * Collect icon; it is switched together with tv_shoucang by the detail response and by both
    * collect requests.
    */
   @BindView(R.id.iv_shoucang)
   ImageView iv_shoucang;
   @BindView(R.id.tv_fenxiang)
   LinearLayout tvFenxiang;  @BindView(R.id.tv_duihuan)
   LinearLayout tvDuihuan;
   @BindView(R.id.tv_shoucang)
   TextView tv_shoucang;  @BindView(R.id.tv_duihuangou)
   TextView tv_duihuangou;
   @BindView(R.id.tv_zhijiegou)
   TextView tv_zhijiegou;
   @BindView(R.id.rv_shop)
   RecyclerView rv_shop;
   @BindView(R.id.rl_finers)
   RelativeLayout rl_finers;
   @BindView(R.id.tv_names)
   TextView tv_names;

   /**
    * Inflated once by initHeadView and added as the recycler header; every price, title and banner
    * field below points into it.
    */
   private View headView;
   private GoodPhotosAdapter sAdapter;
   /**
    * Read from the "goods_id" intent extra and sent as skuId by the detail, picture and link
    * requests.
    */
   private String goods_id;//商品id
   private jingdongBean bean;
   String couponUrl = "";//优惠券链接
   private ImageView iv_gd_back,iv_dianou;//返回
      private TextView tv_shopnames, tv_gd_tite, tv_gd_price, tv_gd_discount, tv_gd_xl, tv_jiang, price,tv_tiaozhuan;
   private ScrollTextView tv_scroll;
   private Banner mBannerView;
   /**
    * Stays null until a detail response passes its checks. Click handlers test it first, but the
    * collect methods read jdGoods.data directly and rely on those checks.
    */
   private jingdongBean.JsonBean shopDetailBean;
   private LinearLayout ll_youhui,ll_fanyong,ll_dianpoopu;
   /**
    * True while the item counts as collected. It is set from isCollect and from the collect
    * responses, and it decides whether the collect button inserts or cancels.
    */
   private boolean isFlage = false;
   /**
    * Price after coupon, from afterCoupon; it is shown twice and sent as ccPrice, while zhekou
    * keeps the raw coupon amount.
    */
   double shifu=0.0;
   double zhekou =0.0;

   /**
    * Created on the first dialogShow; cancelling it marks mKelperTask as cancelled.
    */
   LoadingDialog dialog;
   Handler mHandler;
   /**
    * Handle of the latest open request, replaced by each openAppWebViewPage call and set to null
    * when a status other than 1 arrives.
    */
   KelperTask mKelperTask;
   /**
    * The cancel listener is attached only when the dialog is first built; later calls reuse and
    * reshow the same dialog.
    */
   private void dialogShow() {
      if (dialog == null) {
         dialog = new LoadingDialog(this);
         dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
               if (mKelperTask != null){
                  mKelperTask.setCancel(true);
               }
            }
         });

      }
      if (dialog != null){
         dialog.show();
      }

   }

   /**
    * Does nothing if no dialog has been created yet.
    */
   private void dialogDiss(){
      if (dialog != null){
         dialog.dismiss();
      }

   }
   @Override
   protected void initData() {
      super.initData();

   }


   /**
    * Order matters: initHeadView must run before the requests start, because their callbacks write
    * into header views. mHandler must exist before any open request, because mOpenAppAction posts
    * to it.
    */
   @Override
   protected void initView(Bundle savedInstanceState) {
      tv_names.setText("京东价");
      ll_shouye.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            finish();
         }
      });
      mHandler = new Handler();
      // Ignored until a detail response with data has arrived; isFlage then picks cancel
      // (collected) or insert (not collected).
      llQQ.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            if (shopDetailBean != null && shopDetailBean.jdGoods.data != null) {
               LogUtils.e("样式"+isFlage);
               if (isFlage) {
                  loadqishoucang();
               } else {
                  loadshoucang();
               }
            }
         }
      });
      tvFenxiang.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            if (shopDetailBean != null && shopDetailBean.jdGoods.data != null) {

               String url = "";
               if (shopDetailBean.jdGoods.data.materiaUrl.indexOf("http") != -1) {
                  url = shopDetailBean.jdGoods.data.materiaUrl;
               } else {
                  url = "http://" + shopDetailBean.jdGoods.data.materiaUrl;
               }

               // The service reports progress to mOpenAppAction; the task is kept so cancelling
               // the loading dialog can cancel it.
               mKelperTask = KeplerApiManager.getWebViewService()
                     .openAppWebViewPage(mContext, url, mKeplerAttachParameter, mOpenAppAction);

            }
         }
      });
      // Same path as the header's ll_duihuanjuan row: both go through duihuan to goNow.
      tvDuihuan.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            if (shopDetailBean != null) {
               duihuan();
            }
         }
      });
      mPtrFrame.setLastUpdateTimeRelateObject(this);
      mPtrFrame.setPtrHandler(new PtrHandler() {
         @Override
         public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
         }


         @Override
         public void onRefreshBegin(PtrFrameLayout frame) {
            // Ending the refresh at once only resets the header; no request is sent.
            mPtrFrame.refreshComplete();
         }
      });
      sAdapter = new GoodPhotosAdapter(R.layout.itam_photos);
      initHeadView();

      // The header is added before the adapter is attached, so it sits above every picture row.
      sAdapter.addHeaderView(headView);

      rv_shop.setAdapter(sAdapter);
      rv_shop.setLayoutManager(new LinearLayoutManager(mContext));


      // An empty id only skips the picture request and shows a toast; getDetails runs either way.
      if (getIntent() != null) {
         goods_id = getIntent().getStringExtra("goods_id");
         if (!TextUtils.isEmpty(goods_id)) {
            getphotoDetails();
         } else {
            ToastUtils.showToast("参数错误");
         }
         getDetails(goods_id);
      }

      rl_finers.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            finish();
         }
      });


   }

   @Override
   protected int getLayoutId() {
      return R.layout.activity_xiangqing;
   }

   @Override
   public BasePresenter initPresenter() {
      return GoodsDtailPresenter.newInstance();
   }

   @Override
   public void showDetails(ShopDetailBean shopDetailBean) {

   }

   @Override
   public void showNetworkError() {

   }


   /**
    * 加载商品详情
    *
    * @param goodsId
    */
   private void getDetails(String goodsId) {
      Map<String, String> map = new HashMap<>();
      map.put("skuId", goods_id);
      map.put("parentId", Contant.PARENTID);
      // The stored user id, or an empty string when none has been saved.
      map.put("userId", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")));

      LogUtils.e("京东数据" + map);

      ((PostFormBuilder) OkHttpUtils.post().headers(HttpHeaderUtil.header("rebate/jdDetails", map))
            .url("https://api.shop.example/SbdVoip/rebate/jdDetails")).params(map).build().execute(new StringCallback() {
         @Override
         public void onError(Call call, Exception e, int id) {
            LogUtils.e("加载详情地址" + e);
            ToastUtils.showToast("请检查您的网络设置");
         }

         @Override
         public void onResponse(String response, int id) {
            LogUtils.e("加载详情地址" + response);
            bean = new Gson().fromJson(response, jingdongBean.class);
            List<String> strings = new ArrayList<>();
            // Success needs errorCode 2000, a json body and a non-null jdGoodsUrl. In any other
            // case the page closes and a toast says the item is not promoted.
            if (bean.errorCode == 2000 && bean.json != null && bean.json.jdGoodsUrl != null) {
               shopDetailBean = bean.json;

               // Only "0" means not collected; any other value marks it collected and sets
               // isFlage, so the collect button will cancel.
               if (shopDetailBean.isCollect.equals("0")) {
                  iv_shoucang.setImageResource(R.drawable.shangpin_shoucang);
                  tv_shoucang.setText("收藏");
               } else {
                  isFlage = true;
                  iv_shoucang.setImageResource(R.drawable.shoucang_on);
                  tv_shoucang.setText("已收藏");
               }


               // The collect state is already shown at this point; returning here leaves the
               // price, title and banner views unfilled.
               if (shopDetailBean.jdGoods.data == null) {
                  return;
               }
               // wlPrice must hold a number string; it becomes the original price, shown struck
               // through and on the direct-buy button.
               double yuanjia = Double.valueOf(shopDetailBean.jdGoods.data.wlPrice);
               double discount = 0.0;
               // A coupon only counts when it is present and greater than zero; otherwise the
               // coupon row is hidden and 0.0 goes into afterCoupon.
               if (shopDetailBean.jdGoods.data.discount != null && Double.valueOf(shopDetailBean.jdGoods.data.discount) > 0) {
                  discount = Double.valueOf(shopDetailBean.jdGoods.data.discount);
                  ll_youhui.setVisibility(View.VISIBLE);
               } else {
                  ll_youhui.setVisibility(View.GONE);
               }
               shifu = FiedShopperAdapter.afterCoupon(yuanjia, discount);
               zhekou = discount; // the coupon the collect call sends

               NumberFormat format = FiedShopperAdapter.format();


               tv_gd_tite.setText("    " + shopDetailBean.jdGoods.data.skuName);

               price.setText("￥" + format.format(shifu));

               tv_gd_price.setText("￥" + yuanjia);
               // The strike-through flag is OR'd into the existing paint flags so other flags stay
               // set.
               tv_gd_price.getPaint().setFlags(tv_gd_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

               tv_gd_discount.setText(discount + "");

               tv_gd_xl.setVisibility(View.GONE);
               double yongjin_tiaochu = Double.valueOf(shopDetailBean.jdGoods.data.wlPrice_after);
               double yongjin_bili = Double.valueOf(shopDetailBean.jdGoods.data.wlCommissionShare);
               double jifen_bili = Double.valueOf(shopDetailBean.ratio);
               LogUtils.e("京东获取数据" + yongjin_tiaochu + "dong" + yongjin_bili + "dong" + jifen_bili);

               tv_zhijiegou.setText("￥" + format.format(yuanjia));
               // Reward is price after commission times commission share percent times ratio; for
               // example 100 × 20 / 100.0 × 0.5 = 10.0 before formatting.
               tv_jiang.setText("  奖￥" + format.format(yongjin_tiaochu * yongjin_bili / 100.0 * jifen_bili) + getString(R.string.gift_coupon));

               tv_duihuangou.setText("￥" + format.format(shifu));

               strings.add("" + shopDetailBean.jdGoods.data.picUrl);
               tv_scroll.setVisibility(View.GONE);
               tv_scroll.setVisibility(View.GONE);
               // The banner gets a single image, the item's picUrl.
               Util.setBanner(null, strings, mBannerView);


            } else {
               // The toast is still shown after finish, since finishing does not stop the current
               // callback.
               finish();
               ToastUtils.showToast("该商品未参与推广");
            }
         }
      });


   }

   /**
    * 加载详情图片
    */
   private void getphotoDetails() {
      Map<String, String> map = new HashMap<>();
      map.put("skuId", goods_id);
      map.put("parentId", Contant.PARENTID);
      LogUtils.e("详情参数：" + map.toString());
      ((PostFormBuilder) OkHttpUtils.post().headers(HttpHeaderUtil.header("rebate/jdDetailsPic", map))
            .url("https://api.shop.example/SbdVoip/rebate/jdDetailsPic")).params(map).build().execute(new StringCallback() {
         @Override
         public void onError(Call call, Exception e, int id) {
         }

         @Override
         public void onResponse(String response, int id) {
            LogUtils.e("详情参数：" + response);
            List<String> strings = new ArrayList<>();
            DetailJDPhotoBean pdDuojiBean = new Gson().fromJson(response, DetailJDPhotoBean.class);
            if (pdDuojiBean.errorCode == 2000 && pdDuojiBean.json != null) {
               for (int i = 0; i < pdDuojiBean.json.size(); i++) {
                  strings.add(pdDuojiBean.json.get(i));
               }
               sAdapter.setNewData(strings);
            } else {
               ToastUtils.showToast("" + pdDuojiBean.data);
            }
         }
      });


   }


   /**
    * The head layout is inflated only when headView is null; the view lookups and listeners are
    * set on every call. The jump label and rebate row are hidden, and the shop label depends on
    * whether Contant.DIANPU is "1".
    */
   private void initHeadView() {

      if (headView == null) {
         headView = ResourcesUtils.inflate(R.layout.activity_goods_dtail);
      }
      tv_tiaozhuan = headView.findViewById(R.id.tv_tiaozhuan);
      tv_tiaozhuan.setVisibility(View.GONE);

      iv_dianou = headView.findViewById(R.id.iv_dianou);
      tv_shopnames = headView.findViewById(R.id.tv_shopnames);
      ll_youhui = headView.findViewById(R.id.ll_youhui);
      tv_jiang = headView.findViewById(R.id.tv_jiang);
      ll_dianpoopu=headView.findViewById(R.id.ll_dianpoopu);
      ll_fanyong=headView.findViewById(R.id.ll_fanyong);
      iv_gd_back = headView.findViewById(R.id.iv_gd_back);
      tv_scroll = headView.findViewById(R.id.tv_scroll);
      mBannerView = headView.findViewById(R.id.banner_shopping_mall);
      tv_gd_tite = headView.findViewById(R.id.tv_gd_tite);
      tv_gd_price = headView.findViewById(R.id.tv_gd_price);
      tv_gd_discount = headView.findViewById(R.id.tv_gd_discount);
      tv_gd_xl = headView.findViewById(R.id.tv_gd_xl);
      price = headView.findViewById(R.id.price);
      ll_fanyong.setVisibility(View.GONE);
      // This coupon row only works once the detail has loaded, like the main redeem button.
      headView.findViewById(R.id.ll_duihuanjuan).setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            if (shopDetailBean != null) {
               duihuan();
            }
         }
      });
      iv_gd_back.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
           finish();
         }
      });
      if(Contant.DIANPU.equals("1")){
         tv_shopnames.setText("唯品会");
      }else{
         tv_shopnames.setText("沃尔玛");
      }

      Glide.with(mContext).load("").crossFade(300)
            .placeholder(R.drawable.jingdong_moren).into(iv_dianou);

   }

   /**
    * 兑换使用
    */
   private void duihuan() {
      if (shopDetailBean == null) {
         return;
      }
      goNow();
   }

   /**
    * 加载收藏
    */
   private void loadshoucang() {
      NumberFormat format = FiedShopperAdapter.format();
      Map<String, String> map = new HashMap<>();
      map.put("ccName", shopDetailBean.jdGoods.data.skuName);
      map.put("ccPic", shopDetailBean.jdGoods.data.picUrl);
      map.put("ccPrice",""+format.format(shifu));
      map.put("ccCoupon", ""+format.format(zhekou));
      map.put("uId", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")));
      map.put("parentId", Contant.PARENTID);
      map.put("comId", shopDetailBean.jdGoods.data.skuId);
      map.put("apiPro", "1");
      LogUtils.e("加载数据" + map);
      ((PostFormBuilder) OkHttpUtils.post().headers(HttpHeaderUtil.header("collectCommodity/insertcc", map))
            .url("https://api.shop.example/SbdVoip/collectCommodity/insertcc")).params(map).build().execute(new StringCallback() {
         @Override
         public void onError(Call call, Exception e, int id) {
            LogUtils.e("加载数据" + e);
            ToastUtils.showToast("请检查您的网络设置");
         }

         @Override
         public void onResponse(String response, int id) {
            LogUtils.e("加载数据" + response);
            JSONObject jsonObject = JSONObject.parseObject(response);
            int errorCode = jsonObject.getInteger("errorCode");
            jsonObject.getString("data");
            if (errorCode == 3000) {
               isFlage = true;
               iv_shoucang.setImageResource(R.drawable.shoucang_on);
               tv_shoucang.setText("已收藏");
               ToastUtils.showToast("收藏成功");

            }
         }
      });

   }

   /**
    * 取消收藏
    */
   private void loadqishoucang() {
      Map<String, String> map = new HashMap<>();
      map.put("uId", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")));
      map.put("parentId", Contant.PARENTID);
      map.put("comId", shopDetailBean.jdGoods.data.skuId);
      map.put("apiPro", "1");
      LogUtils.e("加载数据" + map);
      ((PostFormBuilder) OkHttpUtils.post().headers(HttpHeaderUtil.header("collectCommodity/cancelCollect", map))
            .url("https://api.shop.example/SbdVoip/collectCommodity/cancelCollect")).params(map).build().execute(new StringCallback() {
         @Override
         public void onError(Call call, Exception e, int id) {
         }

         @Override
         public void onResponse(String response, int id) {
            LogUtils.e("加载数据" + response);
            JSONObject jsonObject = JSONObject.parseObject(response);
            int errorCode = jsonObject.getInteger("errorCode");

            if (errorCode == 0) {
               isFlage = false;
               iv_shoucang.setImageResource(R.drawable.shangpin_shoucang);
               tv_shoucang.setText("收藏");
               ToastUtils.showToast("取消收藏");

            }
         }
      });
   }



   @Override
   public void update(Ceshi ceshi) {

   }




   /**
    * 第三前往详情
    */
   String youhui="";
   /**
    * Clearing youhui first stops a status 3 callback from reopening an earlier link while this
    * request is pending. The response stores the returned link, or an empty string on failure, and
    * opens it either way.
    */
   private void goNow() {
      youhui ="";

      Map<String, String> map = new HashMap<>();
      map.put("skuId", goods_id);
      // The coupon URL is always sent empty; the server returns the link to open in jdGoodsUrl.
      map.put("couponUrl", "");
      map.put("userId", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")));
      map.put("parentId", Contant.PARENTID);

      LogUtils.e("兑换" + map);
      ((PostFormBuilder) OkHttpUtils.post().headers(HttpHeaderUtil.header("rebate/jdCouponUrl", map))
            .url("https://api.shop.example/SbdVoip/rebate/jdCouponUrl")).params(map).build().execute(new StringCallback() {
         @Override
         public void onError(Call call, Exception e, int id) {
            // This request, like the detail and collect requests, tells the user about a network
            // failure; the picture and cancel requests ignore onError.
            LogUtils.e("兑换" + e);
            ToastUtils.showToast("请检查您的网络设置");
         }
         @Override
         public void onResponse(String response, int id) {
            LogUtils.e("兑换" + response);
            JdongBean bean = new Gson().fromJson(response, JdongBean.class);
            if (bean.errorCode == 2000 && bean.json != null && bean.json.jdGoodsUrl != null) {

               youhui = bean.json.jdGoodsUrl;
            }else {
               youhui = "";
            }

            // Each open replaces mKelperTask, so cancelling the dialog only affects the latest
            // request.
            mKelperTask = KeplerApiManager.getWebViewService()
                  .openAppWebViewPage(mContext, youhui, mKeplerAttachParameter, mOpenAppAction);
         }


      });

   }

   /**
    * Default attach parameters, shared by the share button and goNow.
    */
   KeplerAttachParameter mKeplerAttachParameter = new KeplerAttachParameter();
   /**
    * Status callbacks are posted to mHandler, created in initView, so the dialog and toasts run on
    * the thread that built the views.
    */
   OpenAppAction mOpenAppAction = new OpenAppAction() {
      @Override
      public void onStatus(final int status, String responseCallbackUrl) {
         mHandler.post(new Runnable() {

            @Override
            public void run() {
               // 1 表示正在打开，其余状态结束等待
               if(status==1){
                  dialogShow();
               }else {
                  mKelperTask = null;
                  dialogDiss();
               }
               // Status 3 opens youhui in the in-app web page only if goNow has stored a non-empty
               // link. After an open from the share button, youhui still holds whatever goNow
               // stored last.
               if (status == 3) {
                  if(youhui != null && youhui.length() > 0) {
                     WebViewActivity.skip(ShopJDDtailesActivity.this,youhui,"粉丝福利购");
                  }
               } else if(status == 4) {
                  Toast.makeText(mContext,"该商品无法打开",Toast.LENGTH_SHORT).show();
               } else if(status == 2) {
                  Toast.makeText(mContext,"呼起协议异常",Toast.LENGTH_SHORT).show();
               } else if(status == -1100) {
                  // Status -1100 shows the SDK's own "kepler_check_net" string; any status not
                  // handled here only closes the dialog.
                  Toast.makeText(mContext, ApkResources.getSingleton().getString("kepler_check_net"),Toast.LENGTH_SHORT).show();
               }

            }
         });

      }
   };
}
