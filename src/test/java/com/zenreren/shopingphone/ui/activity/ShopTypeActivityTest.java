/*
 * Checks that the shop type list shown to a logged-in user opens the goods of a tapped type. The
 * first entry is read from the recycler's data, its row is clicked, and the started ShopActivity
 * intent must carry that type's name as its category extra.
 */
package com.zenreren.shopingphone.ui.activity;

import static com.zenreren.shopingphone.ui.fragment.shop.MallTab.*;
import static org.junit.Assert.*;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.shop.ShopTypeBean.InfoBean;
import com.zenreren.shopingphone.model.bean.shop.ShopTypeBean;
import com.zenreren.shopingphone.ui.fragment.shop.MallTab;
import com.zenreren.shopingphone.ui.fragment.shop.child.ShopActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import java.util.List;

/** B-39: the more-types page of the older shop home (no extras). */
@RunWith(RobolectricTestRunner.class)
public class ShopTypeActivityTest {

    @Test
    public void b39_shopTypesOfTheAgentOpenTheirGoods() {
        MallTab.login();
        ShopTypeActivity a = Robolectric.buildActivity(ShopTypeActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_shop_type);
        // data, row, click and opens come from the MallTab static import; the first entry's name
        // is what the click below must pass on.
        List<InfoBean> types = data(rv, 4);
        assertEquals("天猫", types.get(0).name);
        click(row(rv, 0));
        Intent list = opens(a, ShopActivity.class);
        assertEquals("天猫", list.getStringExtra("category"));
    }
}
