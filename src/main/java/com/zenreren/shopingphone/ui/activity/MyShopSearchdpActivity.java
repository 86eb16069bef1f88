/*
 * Shows one self-shop product, chosen by the goodsid extra, and offers redemption, adding it to
 * the cart and opening its shop. initView wires the click handlers and starts loadShoperData,
 * whose response sets newsBean and fills the price, name, stock and banner views. The handlers
 * read newsBean later, so they check it before acting. Redemption passes a login check and
 * showDialog, then opens MyShopZFSrarchdpActivity with the product. The cart button posts to
 * inOrderCache and, on success, opens the cart page in ShopWebviewersActivity.
 */
package com.zenreren.shopingphone.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.sdk.utils.LogUtils;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.global.Public;
import com.zenreren.shopingphone.model.bean.MyshopXiangqingBean;
import com.zenreren.shopingphone.ui.activity.start.LoginActivty;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zenreren.shopingphone.view.webview.TinyWebView;
import com.zenreren.shopingphone.view.webview.WebViewActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MyShopSearchdpActivity extends BaseCompatActivity {
    @BindView(R.id.rl_finers)
    RelativeLayout al_back;
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.rl_gd_detail)
    LinearLayout rl_gd_detail;
    @BindView(R.id.banner_shopping_mall)
    Banner mBannerView;
    @BindView(R.id.ll_qq)
    LinearLayout ll_qq;
    @BindView(R.id.tv_gd_price)
    TextView tv_gd_price;
    @BindView(R.id.tv_gd_name)
    TextView tv_gd_name;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_gd_tite)
    TextView tv_gd_tite;
    @BindView(R.id.tv_dizhi)
    TextView tv_dizhi;
    @BindView(R.id.tv_huiyuantime)
    TextView tv_huiyuantime;
    @BindView(R.id.tv_zengsong)
    TextView tv_zengsong;
    @BindView(R.id.tv_guige)
    TextView tv_guige;
    @BindView(R.id.tv_xiaoliamg)
    TextView tv_xiaoliamg;
    @BindView(R.id.tv_kucun)
    TextView tv_kucun;
    @BindView(R.id.tv_duihuan)
    ImageView tv_duihuan;
    @BindView(R.id.tv_introduce)
    TextView tv_introduce;
    @BindView(R.id.ll_dainpu)
    LinearLayout ll_dainpu;
    @BindView(R.id.ll_gouwuche)
    ImageView ll_gouwuche;
    @BindView(R.id.lbl_duihuan)
    TextView lbl_duihuan;
    @BindView(R.id.wv_xiangqing)
    TinyWebView wv_xiangqing;
    /**
     * Product id from the goodsid extra, sent as id when loading details and as goodsId when
     * adding to the cart; null when the extra is absent.
     */
    private String goodsid;
    /**
     * Null until the detail request answers; the click handlers check it before reading it.
     */
    MyshopXiangqingBean newsBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_myshop;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Util.setStatusBarHeigh(mContext, tou);
        tou.setVisibility(View.GONE);
        // Cleared on each creation, so onResume finishes this screen only when the flag has been
        // set since it started.
        Public.shouldExit = false;
        al_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The detail request starts only here, once per creation; an absent extra gives a null
        // goodsid that is still put into the request params.
        if (getIntent() != null) {
            goodsid = getIntent().getStringExtra("goodsid");
            loadShoperData();
        }

        rl_gd_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the goodsdetail page only once details have loaded and detailslink is
                // non-null.
                if (newsBean != null && newsBean.json != null && newsBean.json.detailslink != null) {
                    WebViewActivity.skip(MyShopSearchdpActivity.this, newsBean.json.goodsdetail, "商品详情");
                }
            }
        });

        ll_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // startActivity throws when no installed app handles the QQ chat URI; the catch
                // turns that into a toast instead of a crash.
                try {
                    String qq = "123456789";
                    String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq + "&version=1";
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    ToastUtils.showToast("未安装手Q或安装的版本不支持");
                }
            }
        });
        tv_duihuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login is judged by a non-empty Mobile value in shared preferences; without one
                // the user goes to LoginActivty and nothing else happens.
                String userID = (String) SharedPreferencesHelper.getInstance().getData("Mobile", "");
                if (TextUtils.isEmpty(userID)) {
                    startActivity(new Intent(mContext, LoginActivty.class));
                    return;
                }
                if (newsBean == null || newsBean.json == null) {
                    return;
                }
                // Only a stock string of exactly "0" counts as sold out: "0" shows the toast,
                // while "00" or an empty value do not. The dialog is still shown afterwards.
                if (!TextUtils.isEmpty(newsBean.json.stock)) {
                    if (newsBean.json.stock.compareToIgnoreCase("0") == 0) {
                        ToastUtils.showToast("该商品库存不足！");
                    }
                }
                showDialog();
            }
        });

        ll_dainpu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the shop id under index and closes this screen; before any response has
                // set newsBean, a tap does nothing.
                Intent intent = new Intent(mContext, MyShopInfoActivity.class);
                Bundle bundle = new Bundle();
                if (newsBean != null) {
                    bundle.putString("index", newsBean.json.selfShop.id);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                }
            }
        });
        ll_gouwuche.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addgouwuche();
            }
        });
    }

    /**
     * 兑换确认对话框
     */
    public void showDialog() {
        // Called only after the tap handler has checked newsBean and its json, which the image
        // lookup below relies on.
        AlertDialog.Builder dlgBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.dialog_store_duihuan, null, false);
        dlgBuilder.setView(layout);
        final AlertDialog dlg = dlgBuilder.create();
        // The transparent window background lets the inflated layout's own background show instead
        // of the default dialog frame.
        dlg.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        ImageButton btn_close = (ImageButton) layout.findViewById(R.id.btn_close);
        btn_close.setOnTouchListener(Public.onTouch);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });

        Button btn_ok = (Button) layout.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before starting MyShopZFSrarchdpActivity, which receives
                // the whole product json under remen.
                dlg.dismiss();
                Intent intent = new Intent(mContext, MyShopZFSrarchdpActivity.class);
                Bundle bundle = new Bundle();
                if (newsBean != null) {
                    bundle.putSerializable("remen", newsBean.json);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });

        final TextView lbl_price = (TextView) layout.findViewById(R.id.lbl_price);
        final TextView lbl_name = (TextView) layout.findViewById(R.id.lbl_name);
        final ImageView img_goods = (ImageView) layout.findViewById(R.id.img_goods);
        // Reuses the already formatted price text inside the confirmation sentence, so the dialog
        // shows whatever loadShoperData last wrote to tv_gd_price.
        lbl_price.setText(String.format("确认使用%s兑换一份？", tv_gd_price.getText()));
        lbl_name.setText(tv_gd_name.getText());
        // Only the first image is loaded, showing newyear until it arrives and cross-fading over
        // 300 ms; a null or empty list leaves img_goods as inflated.
        if (newsBean.json.imgList != null && newsBean.json.imgList.size() > 0) {
            String imgUrl = newsBean.json.imgList.get(0);
            Glide.with(mContext).load(imgUrl).crossFade(300).placeholder(R.drawable.newyear).into(img_goods);
        }
        dlg.show();
    }


    private void loadShoperData() {
        // The same params map feeds both HttpHeaderUtil.header and the form body, so the headers
        // are built from exactly the values sent; userid is empty when none is stored.
        Map params = new HashMap();
        params.put("id", goodsid);
        params.put("userid", (String) SharedPreferencesHelper.getInstance().getData("UserId", ""));
        PostFormBuilder postFormBuilder = OkHttpUtils.post()
                .headers(HttpHeaderUtil.header("selfShop/selfShopGoodsDetail", params))
                .url("https://shop.example/SbdVoip/selfShop/selfShopGoodsDetail");
        postFormBuilder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure only a log line is written, and the page keeps its inflated texts.
                LogUtils.e("加载分类数据" + e);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("加载分类数据" + response);
                // A body that is not valid JSON or is empty leaves newsBean null and the page as is.
                try {
                    newsBean = new Gson().fromJson(response, MyshopXiangqingBean.class);
                } catch (Exception e) {
                    newsBean = null;
                }
                if (newsBean == null) {
                    return;
                }
                int code = newsBean.errorCode;
                // Any other errorCode keeps the parsed bean in newsBean but fills no views.
                if (code == 2000) {
                    if (newsBean.json != null) {
                        List<String> banners = new ArrayList<>();
                        NumberFormat format = NumberFormat.getNumberInstance();
                        format.setMaximumFractionDigits(2);
                        format.setRoundingMode(RoundingMode.UP);
                        // With no imgList, the banner gets an empty list rather than null.
                        if (newsBean.json.imgList != null) {
                            banners = newsBean.json.imgList;
                        }

                        Util.setBanner(null, banners, mBannerView);
                        if (banners != null) {
                            // With more than one image, the banner's listener passes the tapped
                            // index. Otherwise a plain click listener always sends position 0,
                            // which also covers an empty list: a null imgList gives size 0, and a
                            // tap opens ViewDetailActivity at 0.
                            if (banners.size() > 1) {
                                mBannerView.setOnBannerListener(new OnBannerListener() {
                                    @Override
                                    public void OnBannerClick(int i) {
                                        LogUtils.e("点击图片跳转" + i);
                                        Intent intent = new Intent(mContext, ViewDetailActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("position", i);
                                        bundle.putSerializable("bean", newsBean.json);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                });
                            } else {
                                mBannerView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(mContext, ViewDetailActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("position", 0);
                                        bundle.putSerializable("bean", newsBean.json);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                });
                            }
                        }

                        // Joins derate, the liquan string and price; for example, derate 10 and
                        // price 5 give "10", then the liquan text, then " + 5元". Null fields print
                        // as "null".
                        tv_gd_price.setText(newsBean.json.derate + getString(R.string.liquan) + " + " + newsBean.json.price + "元");
                        // The + "" turns a null goodstext into the text "null" instead of passing
                        // null to setText.
                        tv_gd_name.setText(newsBean.json.goodstext + "");
                        tv_gd_tite.setText(newsBean.json.introduce + "");
                        tv_xiaoliamg.setText("销量:" + newsBean.json.sell);
                        tv_kucun.setText("库存:" + newsBean.json.stock);
                        tv_introduce.setText(newsBean.json.introduce);

                        // A null or empty stock leaves the button as inflated; exactly "0"
                        // disables it and labels it 已兑完; any other value enables it with 立即兑换.
                        if (!TextUtils.isEmpty(newsBean.json.stock)) {
                            if (newsBean.json.stock.compareToIgnoreCase("0") == 0) {
                                tv_duihuan.setImageResource(R.drawable.dengluanniu_disable);
                                lbl_duihuan.setText("已兑完");
                                tv_duihuan.setEnabled(false);
                            } else {
                                tv_duihuan.setImageResource(R.drawable.dengluanniu);
                                lbl_duihuan.setText("立即兑换");
                                tv_duihuan.setEnabled(true);
                            }
                        }
                    }
                }
            }
        });
    }


    private void addgouwuche() {
        Map params = new HashMap();
        params.put("goodsId", goodsid);
        // A tap before details load does nothing.
        if (newsBean == null || newsBean.json == null) {
            return;
        }
        // Cart fields are copied from the loaded product, and number is always "1", so each tap
        // sends its own request for a quantity of one.
        params.put("goodsPic", newsBean.json.showpic);
        params.put("goodsTitle", newsBean.json.goodstext);
        params.put("price", newsBean.json.price);
        params.put("derate", newsBean.json.derate);
        params.put("number", "1");
        params.put("userId", (String) SharedPreferencesHelper.getInstance().getData("UserId", ""));
        LogUtils.e("加载加入数据库" + params);
        PostFormBuilder postFormBuilder = OkHttpUtils.post()
                .headers(HttpHeaderUtil.header("selfShop/inOrderCache", params))
                .url("https://shop.example/SbdVoip/selfShop/inOrderCache");
        postFormBuilder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.e("加载分类数据" + e);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("加载分类数据" + response);
                JSONObject object = null;
                try {
                    // Parse errors are logged and leave object null, which the check below treats
                    // as a failure.
                    object = JSONObject.parseObject(response);
                } catch (Exception e) {
                    LogUtils.e("加载分类数据" + e);
                }
                // A response that is not an object or lacks errorCode counts as a failure.
                if (object == null || object.getInteger("errorCode") == null) {
                    ToastUtils.showToast("加入失败");
                    return;
                }
                // Unboxing is reached only after the null check above, so it cannot throw here.
                int errorCode = object.getInteger("errorCode");
                String data = object.getString("data");
                // Only 2000 counts as success. The cart page is then opened with the stored UserId
                // appended as userid; any other code shows 加入失败.
                if (errorCode == 2000) {
                    Intent intent = new Intent(mContext, ShopWebviewersActivity.class);
                    intent.putExtra("index", "https://shop.example/SbdVoip/mallDetail/shopcar.html?userid=" + SharedPreferencesHelper.getInstance().getData("UserId", ""));
                    startActivity(intent);
                } else {
                    ToastUtils.showToast("加入失败");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initView clears the flag, so this finishes the screen only when the flag has been set
        // since then; each return to the foreground checks it again.
        if (Public.shouldExit) {
            finish();
        }
    }
}
