/*
 * Tests the older goods search screen and its PDD counterpart, both of which show results in a
 * ShopingFragment inside vp_search. results() finds that fragment through MallTab.shown and
 * returns its rv_shop list once the fragment has a view. Searches are started with tv_exit after
 * typing in edit_search, and typed words are saved to the same "input" preferences key
 * SearchAllActivity uses.
 */
package com.zenreren.shopingphone.ui.activity.search;

import static com.zenreren.shopingphone.ui.activity.search.SearchAllActivityTest.click;
import static com.zenreren.shopingphone.ui.fragment.shop.MallTab.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.view.View;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.flexbox.FlexboxLayout;
import com.zenreren.shopingphone.*;
import com.zenreren.shopingphone.model.bean.shop.*;
import com.zenreren.shopingphone.model.bean.shop.GoodsBean.JsonBean.CommoditiesBean;
import com.zenreren.shopingphone.ui.fragment.ShopingFragment;
import com.zenreren.shopingphone.ui.fragment.shop.MallTab;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;
import java.util.List;

/** B-08 and B-09: the older goods search (opened by the older shop home's search box) and its PDD twin. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Before
    public void login() {
        MallTab.login();
    }

    /**
     * The fragment can exist before its view does, so the view is checked for null before its list
     * is read.
     */
    static RecyclerView results(SearchActivity a) {
        ShopingFragment page = MallTab.shown(a, ShopingFragment.class);
        StandIn.waitFor(() -> page.getView() != null);
        return page.getView().findViewById(R.id.rv_shop);
    }

    @Test
    public void b08_searchShowsTheGoodsHereAndKeepsTheWord() {
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        FlexboxLayout hot = a.findViewById(R.id.fl_hot);
        // The hot area fills with twelve category chips; tapping one before they arrive would find
        // no child.
        StandIn.waitFor(() -> hot.getChildCount() == 12); // the goods categories
        ((EditText) a.findViewById(R.id.edit_search)).setText("面膜");
        click(a.findViewById(R.id.tv_exit));
        // vp_search holds the results and only becomes visible after a successful search.
        assertEquals(View.VISIBLE, a.findViewById(R.id.vp_search).getVisibility());
        List<CommoditiesBean> goods = data(results(a), 1);
        assertEquals("补水保湿面膜20片", goods.get(0).getName());
        // The typed word is saved under SearchAllActivity's history key, so both screens share one
        // history.
        assertEquals("面膜", RuntimeEnvironment.getApplication().getSharedPreferences("input", Context.MODE_PRIVATE)
                .getString(SearchAllActivity.KEY_SEARCH_HISTORY_KEYWORD, ""));

        ((TextView) hot.getChildAt(10)).performClick(); // 美妆
        StandIn.waitFor(() -> MallTab.<CommoditiesBean>data(results(a), 1).size() == 4);
        // After the typed word and the category tap, two history chips show, so a category tap is
        // saved as a word too.
        assertEquals(2, ((FlexboxLayout) a.findViewById(R.id.fl_history)).getChildCount());
    }

    @Test
    public void b08_emptyWordOnlyWarns() {
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        click(a.findViewById(R.id.tv_exit));
        assertEquals("请输入搜索内容~", ShadowToast.getTextOfLatestToast());
        // An empty word leaves the results pager hidden.
        assertEquals(View.GONE, a.findViewById(R.id.vp_search).getVisibility());
    }

    @Test
    public void b09_pddTwinShowsPddGoods() {
        SearchpddActivity a = Robolectric.buildActivity(SearchpddActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.edit_search)).setText("零食");
        click(a.findViewById(R.id.tv_exit));
        List<GoodPinDDBean.JsonBean> goods = data(results(a), 4);
        for (GoodPinDDBean.JsonBean g : goods) {
            // Every PDD row needs a non-empty name and a goods id starting "32001".
            assertTrue(g.getSkuName().length() > 0 && g.goods_id.startsWith("32001"));
        }
    }
}
