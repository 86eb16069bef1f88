/*
 * Thin wrappers over the Universal Image Loader singleton: one shared option set for photos, plus
 * two displayImage overloads that forward to the loader.
 */
package com.zenreren.shopingphone.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zenreren.shopingphone.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class ImageLoaderUtil {


    public static ImageLoader getImageLoader(final Context context) {

        // The context is not used. The singleton must already be initialised with a configuration
        // before any display call.
        return ImageLoader.getInstance();
    }

    public static DisplayImageOptions getPhotoImageOption() {
        Integer downloaderExtra = 1;
        // Caches in memory and on disk, and shows the same default image while loading, on failure
        // and for an empty URL. RGB_565 uses two bytes per pixel instead of four and has no alpha.
        // The extra value is handed to the configured downloader as it is.
        DisplayImageOptions option = new DisplayImageOptions.Builder() //
                .cacheInMemory(true).cacheOnDisk(true) //
                .showImageForEmptyUri(R.mipmap.img_default_movie)
                .showImageOnFail(R.mipmap.img_default_movie)
                .showImageOnLoading(R.mipmap.img_default_movie)
                .extraForDownloader(downloaderExtra)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        return option;
    }

    /**
     * 使用ImageLoader显示网络图片
     * @param context
     * @param iv
     * @param imgUrl
     * @param options
     */
    public static void displayImage(final Context context, ImageView iv,
                                    final String imgUrl, DisplayImageOptions options) {
        getImageLoader(context).displayImage(imgUrl, iv, options);
    }


    public static void displayImage(final Context context, ImageView iv,
                                    final String imgUrl, DisplayImageOptions options, ImageLoadingListener listener) {
        getImageLoader(context).displayImage(imgUrl, iv, options, listener);
    }

}
