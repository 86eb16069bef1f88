/*
 * Loads the image at the "url" extra into a zoomable PhotoView through Glide and hides the
 * progress bar on success or failure. The save button draws whatever drawable the view holds at
 * that moment onto a new bitmap. It writes the bitmap as a JPEG with a timestamped name into the
 * public Pictures/shopingphone folder, then asks the media scanner to index the file so the
 * gallery lists it.
 */
package com.zenreren.shopingphone.ui.activity.pic;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.shopingphone.R;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 查看大图: one image (extra url) that zooms with two fingers or a double tap; the button saves it
 * to the gallery (Pictures/shopingphone).
 */
public class ImageBrowseActivity extends BaseCompatActivity {
    PhotoView pvPic;
    Toolbar toolbar;
    ProgressBar pbPicBrowse;

    private String url;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_browse;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        toolbar.setTitle("查看大图");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pvPic.enable();
        url = getIntent().getStringExtra("url");
        Glide.with(this).load(url).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                pbPicBrowse.setVisibility(View.GONE);
                ToastUtils.showToast("图片加载失败");
                // Returning false leaves Glide's default handling in place; only the progress bar
                // and the toast are added.
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                pbPicBrowse.setVisibility(View.GONE);
                return false;
            }
        }).into(pvPic);
    }

    public void onClick(View view) {
        //保存图片
        Drawable drawable = pvPic.getDrawable();
        // With no drawable, or a width that is not positive, there is nothing to copy yet.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0) {
            ToastUtils.showToast("图片还没有加载完成");
            return;
        }
        // A full-size copy at the drawable's own size, 4 bytes per pixel. A 1080×1920 image takes
        // 1080·1920·4 = 8,294,400 bytes.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds are set to the whole canvas so the drawable fills the bitmap instead of drawing
        // at its previous bounds.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "shopingphone");
        // The millisecond timestamp gives each save its own name, so repeated saves don't
        // overwrite one another.
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try {
            // The result of mkdirs is not checked. If the folder can't be made, opening the stream
            // throws and 保存失败 is shown.
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                // JPEG at quality 100; the bitmap's transparency is not kept in this format.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            // Without the scan, the new file would not appear in the gallery until the media store
            // indexed it by some other route.
            MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, null, null);
            ToastUtils.showToast("图片已保存到相册");
        } catch (Exception e) {
            ToastUtils.showToast("保存失败");
        }
    }
}
