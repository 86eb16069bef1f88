/*
 * Checks the two picture screens, ViewPapgerActivity and ViewPapgersActivity, fed as their feeds
 * start them. pager() packs the tapped position and a serializable bean into the start intent and
 * returns the started screen's ViewPager. The beans come from StandInServer responses: one is read
 * with a plain URL request and Gson, the other through the post() helper.
 */
package com.zenreren.shopingphone.ui.activity;

import static com.zenreren.shopingphone.ui.GoodsSteps.*;
import static org.junit.Assert.*;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.JingxuanQuanBean;
import com.zenreren.shopingphone.model.bean.jingxuandanpinBean;
import com.zenreren.shopingphone.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** D2-38, D2-39: the pictures of a selected item and of a choice post, opened from their feeds' photos. */
@RunWith(RobolectricTestRunner.class)
public class ViewPapgerActivityTest {

    static ViewPager pager(Class<? extends android.app.Activity> screen, int position, java.io.Serializable bean) {
        // Position and bean share one Bundle under the keys "position" and "bean".
        Bundle b = new Bundle();
        b.putInt("position", position);
        b.putSerializable("bean", bean);
        return Robolectric.buildActivity(screen, new android.content.Intent(RuntimeEnvironment.getApplication(), screen).putExtras(b))
                .setup().get().findViewById(R.id.vp);
    }

    @Test
    public void d2_38_opensAtTheTappedPictureAndATapCloses() throws Exception {
        user("1");
        JingxuanQuanBean feed;
        // The feed is fetched directly, with apikey and min_id in the query, and parsed into
        // JingxuanQuanBean.
        try (InputStream in = new URL(StandInServer.shared().baseUrl() + "/selected_item?apikey=k&min_id=1").openStream()) {
            feed = new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JingxuanQuanBean.class);
        }
        ViewPager vp = pager(ViewPapgerActivity.class, 2, feed.data.get(0));
        assertEquals(3, vp.getAdapter().getCount());
        // The first item has three pictures, and position 2 opens on the last of them.
        assertEquals(2, vp.getCurrentItem());
        vp.getChildAt(0).performClick();
        // The pager's context is the screen holding it, so its finishing shows the tap closed that
        // screen.
        assertTrue(((android.app.Activity) vp.getContext()).isFinishing());
    }

    @Test
    public void d2_39_showsAllPicturesOfAChoicePost() throws Exception {
        user("1");
        jingxuandanpinBean feed = post("rebate/choiceNew", "parentId=1000&userId=1&curPage=1", jingxuandanpinBean.class);
        // Here the bean is the first choice goods' image list itself, opened at position 0.
        ViewPager vp = pager(ViewPapgersActivity.class, 0, feed.json.choiceGoods.get(0).images);
        assertEquals(3, vp.getAdapter().getCount());
    }
}
