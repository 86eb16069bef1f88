package com.zenreren.shopingphone.ui.activity.detail;

import static com.zenreren.shopingphone.ui.GoodsSteps.*;
import static org.junit.Assert.*;

import androidx.recyclerview.widget.RecyclerView;

import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.ui.activity.pic.ImageBrowseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** C-16: the detail photos of a goods (from the mall goods' detail row); a photo opens full screen. */
@RunWith(RobolectricTestRunner.class)
public class ShopxiangqingActivityTest {

    @Test
    public void c16_photoListAndAPhotoFullScreen() {
        user("1");
        RecyclerView rv = open(ShopxiangqingActivity.class, "goods_id", "101").findViewById(R.id.rv_shop);
        waitFor(() -> count(rv) == 2);
        row(rv, 1, 0).performClick();
        assertEquals("https://img.example/mall/101_d2.jpg", next(ImageBrowseActivity.class).getStringExtra("url"));
    }
}
