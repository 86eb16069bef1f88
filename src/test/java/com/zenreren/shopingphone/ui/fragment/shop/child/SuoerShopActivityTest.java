/*
 * Opens the category list that ShoppingFragment uses for its other categories, with its four
 * extras set. It then checks that the title shows the Name extra and that each of the first three
 * goods belongs to that category.
 */
package com.zenreren.shopingphone.ui.fragment.shop.child;

import static com.zenreren.shopingphone.ui.fragment.shop.MallTab.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.TextView;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.shop.GoodsshopBean.JsonBean.CommoditiesBean;
import com.zenreren.shopingphone.model.bean.shop.GoodsshopBean;
import com.zenreren.shopingphone.ui.fragment.shop.MallTab;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** The category list that ShoppingFragment opens for its other categories (type, Name, SearchType). */
@RunWith(RobolectricTestRunner.class)
public class SuoerShopActivityTest {

    @Test
    public void a12_otherCategoryListsTheGoodsOfItsName() {
        MallTab.login();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SuoerShopActivity.class);
        // The list reads type, Name, typeName and SearchType. Name is both the title shown and the
        // category the goods must carry.
        i.putExtra("type", 1);
        i.putExtra("Name", "零食");
        i.putExtra("typeName", "");
        i.putExtra("SearchType", 0);
        SuoerShopActivity a = Robolectric.buildActivity(SuoerShopActivity.class, i).setup().get();
        assertEquals("零食", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        // Each of the first three rows must have a category starting with the Name sent, 零食.
        for (CommoditiesBean g : MallTab.<CommoditiesBean>data(a.findViewById(R.id.rv_shoping), 3)) {
            assertTrue(g.getCategory().startsWith("零食"));
        }
    }
}
