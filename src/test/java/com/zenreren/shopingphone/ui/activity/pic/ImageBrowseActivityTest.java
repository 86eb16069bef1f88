/*
 * Checks saving the full-screen picture: with nothing loaded the save button only answers with a
 * toast, and once the PhotoView holds a bitmap a save writes one non-empty file in the
 * shopingphone folder under the public Pictures directory. It drives the screen through the static
 * GoodsSteps helpers open, waitFor, click and toast.
 */
package com.zenreren.shopingphone.ui.activity.pic;

import static com.zenreren.shopingphone.ui.GoodsSteps.*;
import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;

import com.bm.library.PhotoView;
import com.zenreren.shopingphone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** C-53: one picture full screen, saved to the gallery (opened from the detail photo list, extra url). */
@RunWith(RobolectricTestRunner.class)
public class ImageBrowseActivityTest {

    @Test
    public void c53_savesTheShownPictureAndRefusesBeforeItArrived() {
        ImageBrowseActivity a = open(ImageBrowseActivity.class, "url", "https://img.example/mall/101_d1.jpg");
        // The load-failure toast marks that loading ended with no picture, so the first save meets
        // an empty view.
        waitFor(() -> "图片加载失败".equals(toast())); // img.example can't be reached here
        click(a, R.id.fab_save_pic);
        assertEquals("图片还没有加载完成", toast());

        // Any bitmap will do; its 40 by 30 size just gives the saved file content.
        Bitmap shown = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        ((PhotoView) a.findViewById(R.id.pv_pic)).setImageDrawable(new BitmapDrawable(a.getResources(), shown)); // as Glide sets it
        click(a, R.id.fab_save_pic);
        assertEquals("图片已保存到相册", toast());
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "shopingphone").listFiles();
        // Exactly one file: the refused save wrote nothing and the second wrote once.
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }
}
