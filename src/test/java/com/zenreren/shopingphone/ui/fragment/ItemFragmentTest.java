package com.zenreren.shopingphone.ui.fragment;

import static com.zenreren.shopingphone.ui.fragment.shop.MallTab.*;
import static org.junit.Assert.*;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.zenreren.shopingphone.*;
import com.zenreren.shopingphone.model.bean.shop.GoodsshopBean.JsonBean.CommoditiesBean;
import com.zenreren.shopingphone.model.bean.shop.GoodsshopBean;
import com.zenreren.shopingphone.ui.activity.OldPagesActivity;
import com.zenreren.shopingphone.ui.activity.detail.ShopParticularesActivity;
import com.zenreren.shopingphone.ui.fragment.shop.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import java.util.List;

/** the Taobao tab of the older shopping home: women's wear (cat 16) by price, paged. */
@RunWith(RobolectricTestRunner.class)
public class ItemFragmentTest {

    @Test
    public void a14_pagedTaobaoGoodsByPriceOpenTheDetail() {
        MallTab.login();
        OldPagesActivity a = Robolectric.buildActivity(OldPagesActivity.class).setup().get();
        ItemFragment tab = shown(a, ItemFragment.class);
        StandIn.waitFor(() -> tab.getView() != null);
        RecyclerView rv = tab.getView().findViewById(R.id.rv_shop);
        List<CommoditiesBean> goods = data(rv, 4);
        for (int i = 0; i < goods.size(); i++) {
            assertTrue(goods.get(i).getCategory().startsWith("女装"));
            assertTrue(i == 0 || Double.parseDouble(goods.get(i - 1).getMoney()) <= Double.parseDouble(goods.get(i).getMoney()));
        }
        click(row(rv, 0));
        Intent detail = opens(a, ShopParticularesActivity.class);
        assertEquals(goods.get(0).getTmid(), detail.getStringExtra("goods_id"));
    }
}
