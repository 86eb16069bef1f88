/*
 * Builds one full-screen zoomable PhotoView for each image on demand, loads it through Glide and
 * adds it to the pager container. destroyItem removes the view again. A tap on any page finishes
 * the hosting activity.
 */
package com.zenreren.shopingphone.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.zenreren.shopingphone.view.webview.MultiplexImage;

import java.util.List;

/**
 * 图片浏览: one zoomable page per image (a gif is loaded as a gif); a tap on a page closes the viewer.
 */
public class PickPhotoAdapter extends PagerAdapter {
    private final Activity activity;
    private final List<MultiplexImage> images;

    public PickPhotoAdapter(Activity activity, List<MultiplexImage> images) {
        this.activity = activity;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The object handed back by instantiateItem is the PhotoView itself, so identity
        // comparison is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(activity);
        // Pinch zoom is off until enable is called.
        photoView.enable();
        MultiplexImage image = images.get(position);
        // Gif entries are loaded with asGif so they animate; other types load as still images.
        if (image.getType() == MultiplexImage.GIF) {
            Glide.with(activity).load(image.getImagePath()).asGif().into(photoView);
        } else {
            Glide.with(activity).load(image.getImagePath()).into(photoView);
        }
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a page closes the whole viewer activity.
                activity.finish();
            }
        });
        // The view has to be added to the container here, because the pager displays only views
        // that instantiateItem has attached.
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page object is the view that was added, so removing it undoes instantiateItem.
        container.removeView((View) object);
    }
}
