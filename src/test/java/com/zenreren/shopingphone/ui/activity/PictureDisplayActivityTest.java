/*
 * Opens the gallery with three MultiplexImage entries, one of them a GIF, starting at position 1.
 * The test checks that the hint label reads current position plus one over the list size as pages
 * change, and that tapping a picture closes the screen.
 */
package com.zenreren.shopingphone.ui.activity;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.view.webview.MultiplexImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** D2-09: the swipe gallery with its n/total label, as a goods detail's photo opens it. */
@RunWith(RobolectricTestRunner.class)
public class PictureDisplayActivityTest {

    @Test
    public void d2_09_galleryOpensAtTheTappedImageAndCounts() {
        ArrayList<MultiplexImage> images = new ArrayList<>();
        images.add(new MultiplexImage("https://img.example/1.jpg", MultiplexImage.NORMAL));
        images.add(new MultiplexImage("https://img.example/2.gif", MultiplexImage.GIF));
        images.add(new MultiplexImage("https://img.example/3.jpg", MultiplexImage.NORMAL));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureDisplayActivity.class)
                .putParcelableArrayListExtra("images", images).putExtra("position", 1);
        PictureDisplayActivity a = Robolectric.buildActivity(PictureDisplayActivity.class, intent).setup().get();
        TextView hint = a.findViewById(R.id.hint);
        assertEquals("2/3", hint.getText().toString());
        ViewPager vp = a.findViewById(R.id.viewPager);
        // The label updates without waiting: page 2 of 3 entries gives "3/3".
        vp.setCurrentItem(2);
        assertEquals("3/3", hint.getText().toString());
        // Child 0 is the first page view the pager holds, which is not necessarily the current
        // page.
        vp.getChildAt(0).performClick(); // a tap on a picture closes the gallery
        assertTrue(a.isFinishing());
    }
}
