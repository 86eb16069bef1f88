/*
 * Builds the discover page. initUI wires a vertical news list, a horizontal shop strip and a
 * four-column module grid. onLazyInitView sends one request body (parentId, userId, page 1) to two
 * DiscoverModel calls. The dynamic-list reply fills the banner, the rolling notices and the news;
 * the shop-list reply fills the shop and module adapters. Taps on shops and modules both go
 * through openModule, and both subscriptions live in a CompositeDisposable that onDestroy
 * disposes.
 */
package com.zenreren.shopingphone.ui.fragment.discover.child;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.fragment.BaseMVPCompatFragment;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.adapter.NewsAdapter;
import com.zenreren.shopingphone.adapter.ShopModelAdapter;
import com.zenreren.shopingphone.model.bean.FaxianBean;
import com.zenreren.shopingphone.model.bean.banner.BannerBean;
import com.zenreren.shopingphone.model.bean.detail.DynamicBean;
import com.zenreren.shopingphone.model.discover.DiscoverModel;
import com.zenreren.shopingphone.ui.activity.ContactsActivity;
import com.zenreren.shopingphone.ui.activity.PhoneContactsActivity;
import com.zenreren.shopingphone.ui.activity.SharePoliteActivity;
import com.zenreren.shopingphone.ui.activity.ShopWebviewersActivity;
import com.zenreren.shopingphone.ui.activity.partner.PartnerLoginActivity;
import com.zenreren.shopingphone.ui.activity.recharge.RechargeActivity;
import com.zenreren.shopingphone.view.BannersLayout;
import com.zenreren.shopingphone.view.layoutmanager.VerticalScrollLayout;
import com.zenreren.shopingphone.view.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 发现: the banner, the rolling notices and the daily news (DiscoverModel.getDynamicList), the
 * shops and the modules (getShoperList; a module whose url is a number opens an in-app screen),
 * customer service and the browsing history.
 */
public class DiscoverFragment extends BaseMVPCompatFragment {

    AppBarLayout appBar;
    BannersLayout bannerDiscover;
    RelativeLayout imgHistory;
    ImageView ivKefu;
    LinearLayout messageContainer;
    RecyclerView rvNews;
    RecyclerView rvShoper;
    RecyclerView rv_modeles;
    VerticalScrollLayout scroll_layout;
    Toolbar toolbar;

    /**
     * Holds both network subscriptions so onDestroy can dispose them, and their callbacks then no
     * longer reach the views.
     */
    private final CompositeDisposable calls = new CompositeDisposable();
    private NewsAdapter newsAdapter;
    private ShopModelAdapter shopAdapter;
    private ShopModelAdapter moduleAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_discover;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        toolbar.setTitle("发现");
        newsAdapter = new NewsAdapter(R.layout.item_news);
        rvNews.setLayoutManager(new LinearLayoutManager(mContext));
        // With nested scrolling off, the news list moves with its scrolling parent instead of
        // scrolling on its own.
        rvNews.setNestedScrollingEnabled(false);
        rvNews.setAdapter(newsAdapter);
        shopAdapter = new ShopModelAdapter(R.layout.item_discover_shop);
        rvShoper.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvShoper.setAdapter(shopAdapter);
        moduleAdapter = new ShopModelAdapter(R.layout.item_discover_module);
        // Both adapters share openModule, so a shop and a module with the same url open the same
        // thing.
        moduleAdapter.setUploadListener(this::openModule);
        shopAdapter.setUploadListener(this::openModule);
        rv_modeles.setLayoutManager(new GridLayoutManager(mContext, 4));
        rv_modeles.setNestedScrollingEnabled(false);
        rv_modeles.setAdapter(moduleAdapter);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        JSONObject body = new JSONObject();
        body.put("parentId", Contant.PARENTID);
        // The same body is serialised separately for each of the two requests below.
        body.put("userId", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")));
        body.put("page", 1);
        DiscoverModel model = DiscoverModel.newInstance();
        // A failed dynamic request shows a network toast, while a failed shop request is silently
        // ignored and leaves the shop and module lists as they were.
        calls.add(model.getDynamicList(body.toJSONString()).subscribe(this::showDynamic, e -> ToastUtils.showToast("网络异常，请检查网络~")));
        calls.add(model.getShoperList(body.toJSONString()).subscribe(this::showShops, e -> { }));
    }

    private void showDynamic(DynamicBean bean) {
        // Any errorCode other than 2000, or a missing json, shows the server's data text and
        // leaves banner, notices and news unchanged.
        if (bean.errorCode != 2000 || bean.json == null) {
            ToastUtils.showToast(bean.data);
            return;
        }
        // A null banner list becomes an empty one, so getItemCount returns 0 instead of failing.
        final List<BannerBean.JsonBean> banner = bean.json.banner == null ? new ArrayList<>() : bean.json.banner;
        bannerDiscover.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Each page is a plain ImageView created in code, filling the pager and
                // center-cropped.
                ImageView image = new ImageView(parent.getContext());
                image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final BannerBean.JsonBean one = banner.get(position);
                String path = one.getPath() == null ? "" : one.getPath();
                // A path containing http is loaded as given; any other is prefixed with
                // Contant.URL_IMAGE, so a path of a.png loads URL_IMAGE + a.png, and a null path
                // becomes "" and loads the prefix alone.
                Glide.with(mContext).load(path.contains("http") ? path : Contant.URL_IMAGE + path)
                        .placeholder(R.drawable.mine_pic).into((ImageView) holder.itemView);
                // Each banner tap opens the item's url in WebViewActivity with an empty title
                // argument.
                holder.itemView.setOnClickListener(v -> WebViewActivity.skip(mContext, one.getUrl(), ""));
            }

            @Override
            public int getItemCount() {
                return banner.size();
            }
        });
        List<String> notice = bean.json.notice == null ? new ArrayList<>() : bean.json.notice;
        // The notice strip is hidden entirely when there are no notices.
        messageContainer.setVisibility(notice.isEmpty() ? View.GONE : View.VISIBLE);
        scroll_layout.setAdapter(new ArrayAdapter<>(mContext, R.layout.item_notice, notice));
        newsAdapter.setNewData(bean.json.news);
    }

    private void showShops(FaxianBean bean) {
        // A reply with no json leaves both lists as they were.
        if (bean.getJson() != null) {
            shopAdapter.setNewData(bean.getJson().getFindShop());
            moduleAdapter.setNewData(bean.getJson().getFindPic());
        }
    }

    /** Modules whose url is a number are screens of the app. */
    private void openModule(FaxianBean.JsonBean.FindPicBean item) {
        Class<?> screen;
        // A switch on a String calls equals on the value, so the url must be non-null here.
        switch (item.getUrl()) {
            case "10":
                screen = PhoneContactsActivity.class;
                break;
            case "11":
                screen = ContactsActivity.class;
                break;
            case "12":
                screen = RechargeActivity.class;
                break;
            case "13":
                screen = SharePoliteActivity.class;
                break;
            case "14":
                screen = PartnerLoginActivity.class;
                break;
            // Any other url returns early: one starting with http opens in WebViewActivity,
            // anything else only gets a not-yet-open toast, so startNewActivity below runs only
            // for 10 to 14.
            default:
                if (item.getUrl().startsWith("http")) {
                    WebViewActivity.skip(mContext, item.getUrl(), "");
                } else {
                    ToastUtils.showToast("该功能暂未开放，敬请期待");
                }
                return;
        }
        startNewActivity(screen);
    }

    /**
     * Handles the customer-service and history views; any other id does nothing.
     */
    public void onViewClicked(View clickedView) {
        switch (clickedView.getId()) {
            case R.id.iv_kefu:
                // If no installed app handles the chat URI built from Contant.KefuQQ,
                // startActivity throws and the catch shows a toast instead.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + Contant.KefuQQ + "&version=1")));
                } catch (Exception e) {
                    ToastUtils.showToast("未安装手Q或安装的版本不支持");
                }
                break;
            case R.id.img_history:
                Intent intent = new Intent(mContext, ShopWebviewersActivity.class);
                // The history page opens inside ShopWebviewersActivity through the index extra,
                // with the parent id and the stored UserId as query parameters.
                intent.putExtra("index", "https://api.shop.example/voip/record/browhistory.html?parentId=" + Contant.PARENTID
                        + "&uId=" + SharedPreferencesHelper.getInstance().getData("UserId", ""));
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Disposing before super stops pending replies from updating views of a fragment being
        // destroyed.
        calls.dispose();
        super.onDestroy();
    }
}
