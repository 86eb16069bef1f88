/*
 * Opens the older limited-time sale with no extras and waits for its first ten goods. It then
 * sorts by discount until the leading row's discount is "60". It checks the rest of the list:
 * every later row has a positive discount and none is larger than the row before it.
 */
package com.zenreren.shopingphone.ui.fragment.shop.child;

import static com.zenreren.shopingphone.ui.fragment.shop.MallTab.*;
import static org.junit.Assert.*;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.zenreren.shopingphone.*;
import com.zenreren.shopingphone.model.bean.shop.GoodsBean.JsonBean.HotsBean;
import com.zenreren.shopingphone.model.bean.shop.GoodsBean;
import com.zenreren.shopingphone.ui.fragment.shop.MallTab;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import java.util.List;

/** B-43: the older limited-time sale (opened with no extras): discounted goods only. */
@RunWith(RobolectricTestRunner.class)
public class ShopxianshiActivityTest {

    @Test
    public void b43_limitedTimeSaleListsDiscountedGoodsBiggestFirst() {
        MallTab.login();
        // The activity is started with a bare Intent, because this list reads no category extra.
        ShopxianshiActivity a = Robolectric.buildActivity(ShopxianshiActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopxianshiActivity.class)).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_shoping);
        data(rv, 10);
        click(a.findViewById(R.id.rl_discount));
        StandIn.waitFor(() -> MallTab.<HotsBean>data(rv, 1).get(0).getDiscount().equals("60"));
        List<HotsBean> goods = data(rv, 10);
        // The loop starts at 1 so each row is compared with the one before it. Row 0 is covered by
        // the "60" wait and by the first comparison.
        for (int i = 1; i < goods.size(); i++) {
            assertTrue(Double.parseDouble(goods.get(i).getDiscount()) > 0);
            assertTrue(Double.parseDouble(goods.get(i - 1).getDiscount()) >= Double.parseDouble(goods.get(i).getDiscount()));
        }
    }
}
