/*
 * Shows a web storefront in a WebView, with a horizontal category strip above it. Tapping a
 * category reloads the WebView with that category's page. initUI starts the category request
 * first, then sets up the WebView and loads the store index with the saved token sent as the
 * SDB-Authorization header. The adapter sAdapter exists only after that request succeeds, and both
 * the strip (rv_shops) and the drop-down grid opened from txt_edit use it, so a pick in either
 * runs the same listener. Links the page follows are consumed by shouldOverrideUrlLoading and sent
 * to login, other activities or an external viewer.
 */
package com.zenreren.shopingphone.ui.fragment.my.child;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.fragment.BaseMVPCompatFragment;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.adapter.GoodesItemAdapter;
import com.zenreren.shopingphone.model.bean.FeileiBean;
import com.zenreren.shopingphone.ui.activity.SanfangWebviewActivity;
import com.zenreren.shopingphone.ui.activity.SharePoliteActivity;
import com.zenreren.shopingphone.ui.activity.ShopWebviewActivity;
import com.zenreren.shopingphone.ui.activity.start.LoginActivty;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zenreren.shopingphone.view.webview.WebViewActivity;
import com.youth.xframe.utils.XEmptyUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import com.zenreren.sdk.utils.Util;

public class WebShopFragment extends BaseMVPCompatFragment implements View.OnClickListener {
    @BindView(R.id.progress_webview)
    WebView webView;
    @BindView(R.id.rv_shops)
    RecyclerView rv_shops;
    @BindView(R.id.txt_edit)
    ImageView txt_edit;
    @BindView(R.id.rl_search_shopping)
    LinearLayout rl_search_shopping;
    @BindView(R.id.iv_kufu_qq)
    ImageView iv_kufu_qq;
    @BindView(R.id.ll_serach)
    LinearLayout ll_serach;
    @BindView(R.id.ll_items)
    LinearLayout ll_items;
    @BindView(R.id.ll_qianwangdenglu)
    LinearLayout ll_qianwangdenglu;
    @BindView(R.id.btn_exit)
    Button btn_exit;
    /**
     * Headers for every loadUrl here. Only SDB-Authorization is put, and it is rewritten with the
     * same token before each load.
     */
    private Map<String, String> extraHeaders;
    /**
     * Categories from the last successful response. It stays null if no response has carried a
     * list, and the adapter is then built with null.
     */
    private List<FeileiBean.JsonBean> listes;
    /**
     * A new popup is created on each tap of txt_edit. The field is null until the first tap, which
     * the selection listener checks for.
     */
    private PopupWindow mPopWindow;
    private ImageView txt_editquxiao;
    private GoodesItemAdapter sAdapter;
    /**
     * Read once in initUI. Later category loads reuse this value even if the stored token changes
     * afterwards.
     */
    private String token = "";
    @Override
    public int getLayoutId() {
        return R.layout.web_fragment;
    }

    /**
     * The category request is asynchronous, so its callback runs after this method returns. The
     * WebView settings, client and header map are all ready before the first loadUrl, so the first
     * page already uses them.
     */
    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        ll_serach.setVisibility(View.VISIBLE);
        ll_items.setVisibility(View.VISIBLE);
        loadNewsDataItem();
        extraHeaders = new HashMap<>();
        if (String.valueOf(SharedPreferencesHelper.getInstance().getData("Tokens", "")) != null){
            token = String.valueOf(SharedPreferencesHelper.getInstance().getData("Tokens", ""));
        }
        setWebViewSettings();
        setWebClient();
        ll_qianwangdenglu.setVisibility(View.GONE);
        extraHeaders.put("SDB-Authorization", token);
        // Contant.PARENTID and the saved user id go into the query. The same index URL is loaded
        // again when the category whose text is 精选 is picked.
        webView.loadUrl("http://store.example/SbdVoip/viewStore2/index?parentid="+Contant.PARENTID+"&userid="+SharedPreferencesHelper.getInstance().getData("UserId",""),extraHeaders);
        txt_edit.setOnClickListener(this);
        iv_kufu_qq.setOnClickListener(this);
        rl_search_shopping.setOnClickListener(this);
        btn_exit.setOnClickListener(this);
    }
    /**
     * Inflates a new popup on each call and shows sAdapter in a grid under the search bar. Before
     * the category request has succeeded, sAdapter is null and the grid is empty. A pick in the
     * grid runs the strip's listener, which loads the page and dismisses this popup.
     */
    private void showPopupWindow() {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popuplayout, null);
        mPopWindow = new PopupWindow(contentView);

        // A touch outside the popup closes it, and txt_editquxiao also closes it through onClick.
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setTouchable(true);
        //设置popupwindow显示的大小
        mPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT); //设置pop窗口宽
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        txt_editquxiao = contentView.findViewById(R.id.txt_editquxiao);
        RecyclerView rv_items = contentView.findViewById(R.id.rv_items);
        // GoodesItemAdapter draws the names white: they stand on red, as on the strip (ll_items).
        rv_items.setBackgroundResource(R.color.money_red);
        //为rv_items设置Adapter
        rv_items.setAdapter(sAdapter);
        //为rv_items设置LayoutManager
        final LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Lays the categories out four to a row, scrolling vertically.
        rv_items.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));

        // Anchored just below ll_serach at full screen width.
        mPopWindow.showAsDropDown(ll_serach);
        txt_editquxiao.setOnClickListener(this);

    }

    /**
     * Turns on JavaScript, DOM storage, script-opened windows and pinch zoom with the zoom buttons
     * hidden. It then registers JsInteraction for page scripts.
     */
    private void setWebViewSettings() {

        WebSettings webSettings = webView.getSettings();
        // 设置与Js交互的权限
        webSettings.setJavaScriptEnabled(true);
        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        //是否阻塞加载网络图片  协议http or https
        webSettings.setBlockNetworkImage(false);
        // 支持通过JS打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true); //将图片调整到适合webView的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        // 与Android交互定义
        webView.setWebChromeClient(new WebChromeClient());
        // Page scripts reach this object as window.Contents. Only its @JavascriptInterface methods
        // are visible to them.
        webView.addJavascriptInterface(new JsInteraction(), "Contents");
        // 不允许 https 页面加载 http 混合内容
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // 反射查找方法
        try {
            // Sets the same file-URL access flag again through reflection. Any lookup or invoke
            // failure is only printed and does not stop setup.
            if (Build.VERSION.SDK_INT >= 16) {
                Class<?> clazz = webView.getSettings().getClass();
                Method method = clazz.getMethod(
                        "setAllowUniversalAccessFromFileURLs", new Class[] { boolean.class });
                if (method != null) {
                    method.invoke(webView.getSettings(), true);
                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call from the page, whatever content it passes, opens SharePoliteActivity.
     */
    public class JsInteraction{
        @JavascriptInterface
        public void newshare(String content){
            startNewActivity(SharePoliteActivity.class);
        }
    }

    private void setWebClient() {

        webView.setWebViewClient(new WebViewClient() {
            // 证书错误时不继续加载
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // 隐藏加载进度框
                webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                // Guarded because the one-second timer started in onPageStarted may already have
                // hidden the dialog.
                if (mWaitPorgressDialog.isShowing()){
                    hideProgressDialog();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Shows the wait dialog and schedules a hide after 1000 ms, so the dialog goes
                // away even if the page never finishes. The "2000" passed to Timer is only the
                // timer thread's name, not a delay.
                mWaitPorgressDialog.show();
                final Timer timer = new Timer("2000");//设定定时器
                timer.schedule(new TimerTask(){
                    @Override
                    public void run() {
                        hideProgressDialog();
                        // Cancelling after the single run ends the timer's thread.
                        timer.cancel();
                    }
                }, 1000);
            }

            // Returns true for every URL, so the WebView never follows these links itself. With no
            // saved Mobile value, every link opens LoginActivty. Otherwise the first matching rule
            // wins: the two wheel paths, credit=card, Sanfang, then a link that Util.isSameOrigin
            // rejects against the current page, and finally same-origin links. For example, a link
            // with dalr/xgjdzp?rebback= does not match dalr/dzp?rebback=, because xgj sits after
            // dalr/, so it takes the second rule.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // 未登录先去登录，否则按链接类型打开对应页面
                if (XEmptyUtils.isEmpty(SharedPreferencesHelper.getInstance().getData("Mobile",""))){
                    startActivity(new Intent(mContext, LoginActivty.class));
                }else {
                    if (url.contains("dalr/dzp?rebback=")){
                        WebViewActivity.skip(mActivity, "https://api.example/SbdVoip/dalr/dzp?userid="+SharedPreferencesHelper.getInstance().getData("UserId","")+"&agentid="+ Contant.PARENTID,"幸运大转盘");
                    }else if (url.contains("dalr/xgjdzp?rebback=")){
                        WebViewActivity.skip(mActivity, "https://api.example/SbdVoip/dalr/xgjdzp?userid="+SharedPreferencesHelper.getInstance().getData("UserId","")+"&agentid="+ Contant.PARENTID,"幸运大转盘");
                    }else if (url.contains("credit=card")){
                        WebViewActivity.skip(mActivity, "https://cards.example/apply/banklist/sign/SIGN_ID/extra/EXTRA_ID?credit=card","信用卡申请");

                    } else if (url.contains("Sanfang")) {
                        Intent intent=new Intent(mContext, SanfangWebviewActivity.class);
                        // Passes the link under the key "index", the same key used for
                        // ShopWebviewActivity below.
                        intent.putExtra("index",url);
                        startActivity(intent);
                    } else if (!Util.isSameOrigin(url, view.getUrl())) {
                        try {
                            // If no installed app handles the URI, ActivityNotFoundException is
                            // swallowed and the tap does nothing.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (ActivityNotFoundException ignored) {
                        }
                    }else {
                        Intent intent=new Intent(mContext, ShopWebviewActivity.class);
                        intent.putExtra("index",url);
                        startActivity(intent);
                    }

                }

                return true;
            }
        });

    }

    /**
     * The fragment has no presenter and makes its network call directly in loadNewsDataItem.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    /**
     * Handles the four bound views plus the popup's txt_editquxiao. Only the search bar checks for
     * a saved Mobile value, while btn_exit always opens login.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_exit:
                startActivity(new Intent(mContext, LoginActivty.class));
                break;
            case R.id.iv_kufu_qq:
                try {
                    // Opens a chat deep link. Any failure, such as no app handling the scheme,
                    // shows a toast instead.
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789&version=1")));
                } catch (Exception e) {
                    ToastUtils.showToast("未安装手Q或安装的版本不支持");
                }
                break;
            case R.id.rl_search_shopping:
                if (XEmptyUtils.isEmpty(SharedPreferencesHelper.getInstance().getData("Mobile",""))){
                    startActivity(new Intent(mContext, LoginActivty.class));
                }else {
                    Intent intent = new Intent(mContext, ShopWebviewActivity.class);
                    intent.putExtra("index","http://store.example/SbdVoip/viewStore2/search.html");
                    startActivity(intent);
                }
                break;
            case R.id.txt_edit:
                showPopupWindow();
                break;
            case R.id.txt_editquxiao:
                // This click can arrive only from a popup that showPopupWindow built, so
                // mPopWindow is already set.
                mPopWindow.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Posts parentid to rTbClassify. The headers come from HttpHeaderUtil for that path and
     * params, plus the saved token. On success it builds sAdapter, attaches the selection listener
     * and installs the adapter in rv_shops as a horizontal list. A network error and any exception
     * while parsing or binding show the same toast.
     */
    private void loadNewsDataItem() {
        Map<String, String> map = new HashMap<>();
        map.put("parentid", Contant.PARENTID);
        Map<String, String> headers = HttpHeaderUtil.header("rebate/rTbClassify", map);
        headers.put("SDB-Authorization",String.valueOf(SharedPreferencesHelper.getInstance().getData("Tokens","")));
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url("https://api.example/SbdVoip/rebate/rTbClassify");
        postFormBuilder.headers(headers).params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showToast("分类加载失败");
            }
            @Override
            public void onResponse(String response, int id) {
                try {
                    FeileiBean bean = new Gson().fromJson(response, FeileiBean.class);
                    // Only an error code of 2000 fills the strip. Any other code leaves it empty
                    // without a message.
                    if (bean.getErrorCode() == 2000) {
                        if (bean.getJson() != null) {
                            listes = bean.getJson();
                        }
                        // If getJson() returned null, listes keeps its earlier value, which is
                        // null on the first load.
                        sAdapter = new GoodesItemAdapter(R.layout.item_newsworld, listes);
                        sAdapter.setUploadListener(new GoodesItemAdapter.UploadListener<FeileiBean.JsonBean>() {
                            @Override
                            public void returnData(FeileiBean.JsonBean jsonBean) {
                                // getAtest() is parsed as the item's position. A non-numeric value
                                // throws during the click, outside this method's try block.
                                int index = Integer.parseInt(jsonBean.getAtest());
                                sAdapter.setSelectedIndex(index);
                                rv_shops.smoothScrollToPosition(index);
                                // Only the text 精选 loads the store index. Any other category loads
                                // Cate_index with its text and id: for id 5 with text X, the URL
                                // has keysWords=X&Cateid=5&has_coupon=true, followed by parentid
                                // and userid.
                                if (jsonBean.getText().equals("精选")){
                                    ll_qianwangdenglu.setVisibility(View.GONE);
                                    extraHeaders.put("SDB-Authorization", token);
                                    webView.loadUrl("http://store.example/SbdVoip/viewStore2/index?parentid="+Contant.PARENTID+"&userid="+ SharedPreferencesHelper.getInstance().getData("UserId",""),extraHeaders);
                                }else{
                                    ll_qianwangdenglu.setVisibility(View.GONE);
                                    extraHeaders.put("SDB-Authorization", token);
                                    webView.loadUrl("http://store.example/SbdVoip/viewStore2/Cate_index.html?SearchEngine=0&keysWords="+jsonBean.getText()+"&Cateid="+jsonBean.getId()+"&has_coupon=true&parentid="+Contant.PARENTID+"&userid="+ SharedPreferencesHelper.getInstance().getData("UserId",""),extraHeaders);
                                }
                                // Closes the popup when the pick came from the grid. mPopWindow is
                                // null until txt_edit has been tapped once.
                                if (mPopWindow != null) {
                                    mPopWindow.setFocusable(true);
                                    if (mPopWindow.isShowing()) {
                                        mPopWindow.dismiss();
                                    }
                                }
                            }
                        });
                        rv_shops.setAdapter(sAdapter);
                        LinearLayoutManager manager = new LinearLayoutManager(mContext);
                        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        rv_shops.setLayoutManager(manager);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast("分类加载失败");
                }
            }
        });
    }
}
