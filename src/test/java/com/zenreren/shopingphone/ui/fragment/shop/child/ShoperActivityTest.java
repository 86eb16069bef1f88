/*
 * Opens the older JD list for category 京东 and waits for its first page of ten. It sorts by
 * discount until the row with the largest saving leads, then switches back to 综合 until that row no
 * longer leads. Finally it opens the first row in the JD detail screen.
 */
package com.zenreren.shopingphone.ui.fragment.shop.child;

import static com.zenreren.shopingphone.ui.fragment.shop.MallTab.*;
import static org.junit.Assert.*;

import androidx.recyclerview.widget.RecyclerView;
import com.zenreren.shopingphone.*;
import com.zenreren.shopingphone.model.bean.shop.GoodesBean;
import com.zenreren.shopingphone.ui.activity.detail.ShopJDDtailesActivity;
import com.zenreren.shopingphone.ui.fragment.shop.MallTab;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** B-41: the older JD list (category 京东) with its 综合 / discount / price / sales sorts. */
@RunWith(RobolectricTestRunner.class)
public class ShoperActivityTest {

    @Test
    public void b41_jdListBiggestDiscountFirstOpensTheJdDetail() {
        MallTab.login();
        ShoperActivity a = ShopActivityTest.open(ShoperActivity.class, "京东");
        RecyclerView rv = a.findViewById(R.id.rv_shoping);
        // The first page is read before the sort, so the waits below see a reload rather than the
        // first load.
        data(rv, 10);
        click(a.findViewById(R.id.rl_discount));
        StandIn.waitFor(() -> MallTab.<GoodesBean.JsonBean>data(rv, 1).get(0).getSkuName().equals("富安娜四件套")); // 80 off
        click(a.findViewById(R.id.rl_zonghe));
        // The wait ends only when 综合 has reordered the list, so the click that follows opens a row
        // from the 综合 order.
        StandIn.waitFor(() -> !MallTab.<GoodesBean.JsonBean>data(rv, 1).get(0).getSkuName().equals("富安娜四件套"));
        click(row(rv, 0));
        opens(a, ShopJDDtailesActivity.class);
    }
}
