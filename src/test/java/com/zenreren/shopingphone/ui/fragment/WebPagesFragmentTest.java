package com.zenreren.shopingphone.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.MoneyState;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.StandIn;
import com.zenreren.shopingphone.server.MineState;
import com.zenreren.shopingphone.ui.MainActivity;
import com.zenreren.shopingphone.ui.activity.OldPagesActivity;
import com.zenreren.shopingphone.ui.activity.ShopWebviewActivity;
import com.zenreren.shopingphone.ui.activity.order.NewMyOrderActivity;
import com.zenreren.shopingphone.ui.activity.start.LoginActivty;
import com.zenreren.shopingphone.ui.fragment.my.child.WebFragment;
import com.zenreren.shopingphone.ui.fragment.my.child.WebShopFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** the web page fragments, on MainActivity's pages without a tab or in the host of the older pages. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesFragmentTest {

    private OldPagesActivity host;

    @Before
    public void setUp() {
        MoneyState.login("1");
        SharedPreferencesHelper.getInstance().saveData("Tokens", "tk");
    }

    /** The host of the older pages started on one of them (its extra "page"): that page's web view. */
    private WebView show(String page) {
        host = (OldPagesActivity) MineState.<Fragment>page(page).getActivity();
        StandIn.waitFor(() -> true);
        return host.findViewById(R.id.progress_webview);
    }

    @Test
    public void a38_nearbyStoresWithTheLocationAndItsLinksBehindTheLogin() {
        WebView web = show("web");
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith(
                "viewStore2/index2?userid=1&parentid=1000&jd=120.175638&wd=30.316569&cs=杭州"));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://store.example/SbdVoip/viewStore2/shop?id=1");
        Intent link = shadowOf(host).getNextStartedActivity();
        assertEquals(ShopWebviewActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("https://store.example/SbdVoip/viewStore2/shop?id=1", link.getStringExtra("index"));
        Object bridge = shadowOf(web).getJavascriptInterface("Contents");
        ((WebFragment.JsInteraction) bridge).orderclick();
        Intent orders = shadowOf(host).getNextStartedActivity();
        assertEquals(NewMyOrderActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals("2", orders.getStringExtra("type"));

        SharedPreferencesHelper.getInstance().saveData("Mobile", "");
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://store.example/SbdVoip/viewStore2/shop?id=1");
        assertEquals(LoginActivty.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void a39_mallWithTheTokenItsCategoryTabsAndSearch() {
        WebView web = show("webshop");
        WebShopFragment f = (WebShopFragment) host.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("viewStore2/index?parentid=1000&userid=1"));
        assertEquals("tk", shadowOf(web).getLastAdditionalHttpHeaders().get("SDB-Authorization"));
        RecyclerView tabs = f.getView().findViewById(R.id.rv_shops);
        StandIn.waitFor(() -> tabs.getAdapter() != null && tabs.getChildCount() > 1);
        // the names are white: the strip under them is not
        int strip = ((ColorDrawable) f.getView().findViewById(R.id.ll_items).getBackground()).getColor();
        assertEquals(Color.WHITE, ((TextView) tabs.getChildAt(0).findViewById(R.id.tv_goods_title)).getCurrentTextColor());
        assertNotEquals(Color.WHITE, strip);
        // 全部分类: the same white names, on the popup's list
        f.getView().findViewById(R.id.txt_edit).performClick();
        RecyclerView all = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_items);
        assertEquals(strip, ((ColorDrawable) all.getBackground()).getColor());
        tabs.getChildAt(1).findViewById(R.id.ll_item).performClick();
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("viewStore2/Cate_index.html?SearchEngine=0"));
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("&has_coupon=true&parentid=1000&userid=1"));
        f.getView().findViewById(R.id.rl_search_shopping).performClick();
        Intent search = shadowOf(host).getNextStartedActivity();
        assertTrue(search.getStringExtra("index").endsWith("viewStore2/search.html"));
    }

    @Test
    public void a39_mallLinksToOtherSitesLeaveAndNoMixedContent() {
        WebView web = show("webshop");
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://other.example/x");
        assertEquals(Intent.ACTION_VIEW, shadowOf(host).getNextStartedActivity().getAction());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, web.getUrl() + "&p=2");
        assertEquals(ShopWebviewActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void a40_thePlainPageLoadsItsAddress() {
        assertEquals("https://www.baidu.com/", shadowOf(show("webview")).getLastLoadedUrl());
        // logged in: no login bar over the page
        assertEquals(View.GONE, host.findViewById(R.id.ll_qianwangdenglu).getVisibility());
    }

    @Test
    public void a09_partnerMallPagesAndTheBackKeyStepsBackInsideThemFirst() {
        HuiShengHuoFragment life = (HuiShengHuoFragment) MineState.mainPage(2);
        WebView web = life.getView().findViewById(R.id.webview);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://life.example/Shopping/User/AppLogin?enterpriseId="));
        assertFalse(life.canBack());
        web.loadUrl("http://life.example/Shopping/goods?id=1");
        MainActivity main = (MainActivity) life.getActivity();
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(life.canBack());
        assertFalse(main.isFinishing());

        HuiShengHuo2Fragment quan = (HuiShengHuo2Fragment) MineState.mainPage(9);
        WebView web2 = quan.getView().findViewById(R.id.webview);
        assertTrue(shadowOf(web2).getLastLoadedUrl().startsWith("https://quan.example/h5/index.html?appkey="));
        assertTrue(shadowOf(web2).getLastLoadedUrl().contains("&userid=1&sign="));
        assertFalse(quan.canBack());
        assertEquals(View.INVISIBLE, quan.getView().findViewById(R.id.btn_back).getVisibility());
    }
}
