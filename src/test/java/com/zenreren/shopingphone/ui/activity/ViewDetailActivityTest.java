/*
 * Starts ViewDetailActivity as a goods banner would, with a tapped position and a goods bean, and
 * checks the full-screen pager.
 */
package com.zenreren.shopingphone.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.MyshopXiangqingBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ViewDetailActivityTest {

    @Test
    public void d2_37_theGoodsImagesOpenFullScreenAtTheTappedOneAndATapCloses() {
        // As MyShopSearchdpActivity's banner starts it: the tapped position and the goods.
        MyshopXiangqingBean.JsonBean goods = new MyshopXiangqingBean.JsonBean();
        goods.imgList = Arrays.asList("/res/g1.png", "/res/g2.png", "/res/g3.png");
        Intent intent = new Intent().putExtra("position", 1).putExtra("bean", goods);
        ViewDetailActivity a = Robolectric.buildActivity(ViewDetailActivity.class, intent).setup().get();

        ViewPager vp = a.findViewById(R.id.vp);
        // Three image paths give three pages, and the pager opens on the passed position 1, the
        // second image.
        assertEquals(3, vp.getAdapter().getCount());
        assertEquals(1, vp.getCurrentItem());
        // The first attached page is tapped, and a tap on a page closes the screen.
        vp.getChildAt(0).performClick();
        assertTrue(a.isFinishing());
    }
}
