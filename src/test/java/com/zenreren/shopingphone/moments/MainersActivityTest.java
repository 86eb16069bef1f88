/*
 * Robolectric tests of MainersActivity and of the photo picker and preview screens it opens. Each
 * test taps the photo grid with performItemClick and reads the intent that screen starts through
 * next. answer feeds a picked list back to that intent, as if the other screen had returned it.
 * The picker test reads pictures from the Media provider. The send test checks the row the message
 * leaves in the circle_feedback table.
 */
package com.zenreren.shopingphone.moments;

import static com.zenreren.shopingphone.AreaUi.*;
import static com.zenreren.shopingphone.server.AreaData.str;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.StandIn;
import com.zenreren.shopingphone.moments.intents.PhotoPickerIntent;
import com.zenreren.shopingphone.moments.intents.PhotoPreviewIntent;
import com.zenreren.shopingphone.server.AreaData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainersActivityTest {

    /** The device's pictures for the picker: three of 10 bytes and one of 1 byte. */
    public static class Media extends ContentProvider {
        /**
         * Builds one row per picture with exactly one value per projection column, since
         * MatrixCursor.addRow rejects any other count. The values go by position as path, size,
         * width, height and mime type.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(projection);
            for (String n : new String[]{"p1", "p2", "p3", "tiny"}) {
                // The size column is the body's length, so p1 to p3 report 10 and tiny reports 1.
                String body = n.equals("tiny") ? "x" : "0123456789";
                c.addRow(new Object[]{picture(n + ".jpg", body).getPath(), body.length(), 100, 100, "image/jpeg"});
            }
            return c;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded; the write methods below change
            // nothing and report no rows.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        StandIn.start();
    }

    /** MyShopActivity's 联系客服 starts it without extras. */
    private MainersActivity open() {
        // The shop id saved here is what the sent message must carry as shopid.
        user("2", "13900000000");
        SharedPreferencesHelper.getInstance().saveData("shopId", "1");
        return Robolectric.buildActivity(MainersActivity.class).setup().get();
    }

    private static void answer(Activity a, Intent request, String key, List<String> paths) {
        // The list is copied into an ArrayList because putStringArrayListExtra takes only that
        // type.
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, new Intent().putStringArrayListExtra(key, new ArrayList<>(paths)));
    }

    @Test
    public void e10_photosArePickedUploadedAndSentWithTheMessage() {
        MainersActivity a = open();
        click(a, R.id.btn_send);
        assertEquals("请输入内容或选择图片", toast());
        type(a, R.id.et_content, "门头照片需要更换");
        GridView grid = a.findViewById(R.id.gv_photos);
        grid.performItemClick(null, 0, 0);
        Intent pick = next(a);
        assertEquals(PhotoPickerActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(9, pick.getIntExtra("max_select_count", 0));
        answer(a, pick, PhotoPickerActivity.EXTRA_RESULT, List.of(picture("door1.jpg", "d1").getPath(), picture("door2.jpg", "d2").getPath()));
        // Two picked photos give three grid entries, one more than the photos themselves.
        assertEquals(3, grid.getAdapter().getCount());
        // A tapped photo opens the preview at that photo.
        grid.performItemClick(null, 1, 1);
        assertEquals(1, next(a).getIntExtra("extra_current_item", 0));
        click(a, R.id.btn_send);
        // The send completes later, so the test waits for the activity to finish before reading
        // the toast and the stored row.
        StandIn.waitFor(a::isFinishing);
        assertEquals("发送成功，客服会尽快联系您", toast());
        JsonObject post = AreaData.table("circle_feedback").get(0).getAsJsonObject();
        assertEquals("门头照片需要更换", str(post, "content"));
        assertEquals("1", str(post, "shopid"));
        // Pictures keep the order they were picked in, so index 1 is door2, stored under a name
        // ending in an underscore and its own file name.
        assertTrue(post.getAsJsonArray("pics").get(1).getAsString().endsWith("_door2.jpg"));
    }

    @Test
    public void e10_thePickerReturnsUpToTheMaximumOfTheFilteredPhotos() {
        // Registers Media under the authority media, so the picker's queries land there.
        Robolectric.setupContentProvider(Media.class, "media");
        PhotoPickerIntent intent = new PhotoPickerIntent(RuntimeEnvironment.getApplication());
        intent.setSelectModel(SelectModel.MULTI);
        intent.setMaxTotal(2);
        ImageConfig config = new ImageConfig();
        // With minSize 5, the 1-byte tiny is dropped and the three 10-byte pictures stay.
        config.minSize = 5;
        intent.setImageConfig(config);
        PhotoPickerActivity a = Robolectric.buildActivity(PhotoPickerActivity.class, intent).setup().get();
        GridView grid = a.findViewById(R.id.gv_photos);
        // The 1-byte picture is under the filter's minimum.
        assertEquals(3, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 2, 2);
        // The third click would exceed the maximum of 2, so it is refused with a toast; p1 and p3,
        // at positions 0 and 2, stay picked.
        grid.performItemClick(null, 1, 1);
        assertEquals("最多选择2张图片", toast());
        assertEquals("完成(2/2)", text(a, R.id.btn_done));
        click(a, R.id.btn_done);
        assertEquals(List.of(picture("p1.jpg", "0123456789").getPath(), picture("p3.jpg", "0123456789").getPath()),
                shadowOf(a).getResultIntent().getStringArrayListExtra(PhotoPickerActivity.EXTRA_RESULT));

        // The same intent is reused with only the mode changed, so the maximum and the size filter
        // carry over.
        intent.setSelectModel(SelectModel.SINGLE);
        PhotoPickerActivity single = Robolectric.buildActivity(PhotoPickerActivity.class, intent).setup().get();
        ((GridView) single.findViewById(R.id.gv_photos)).performItemClick(null, 1, 1);
        // In single mode one click ends the picker at once, with a one-path result.
        assertTrue(single.isFinishing());
        assertEquals(1, shadowOf(single).getResultIntent().getStringArrayListExtra(PhotoPickerActivity.EXTRA_RESULT).size());
    }

    @Test
    public void e10_thePreviewRemovesTheShownPhotoAndReturnsTheRest() {
        PhotoPreviewIntent intent = new PhotoPreviewIntent(RuntimeEnvironment.getApplication());
        intent.setPhotoPaths(new ArrayList<>(List.of("/a.jpg", "/b.jpg", "/c.jpg")));
        // Index 1 is the second path, which the title shows one-based as 2/3.
        intent.setCurrentItem(1);
        PhotoPreviewActivity a = Robolectric.buildActivity(PhotoPreviewActivity.class, intent).setup().get();
        assertEquals("2/3", text(a, R.id.tv_title));
        click(a, R.id.tv_delete);
        // Deleting /b.jpg leaves two paths, and the title stays at position 2 of those 2.
        assertEquals("2/2", text(a, R.id.tv_title));
        a.onBackPressed();
        assertEquals(List.of("/a.jpg", "/c.jpg"), shadowOf(a).getResultIntent().getStringArrayListExtra(PhotoPreviewActivity.EXTRA_RESULT));
    }
}
