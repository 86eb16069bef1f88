/*
 * Same shape as the preview intent but targets PhotoPreviewOneActivity, reusing the keys
 * "extra_photos" and "extra_current_item", so paths and start index are passed the same way.
 */
package com.zenreren.shopingphone.moments.intents;

import android.content.Context;
import android.content.Intent;

import com.zenreren.shopingphone.moments.PhotoPreviewOneActivity;

import java.util.ArrayList;

public class PhotoPreviewoneIntent extends Intent {

    public PhotoPreviewoneIntent(Context packageContext) {
        super(packageContext, PhotoPreviewOneActivity.class);
    }

    public void setPhotoPaths(ArrayList<String> photoPaths) {
        putStringArrayListExtra("extra_photos", photoPaths);
    }

    public void setCurrentItem(int currentItem) {
        this.putExtra("extra_current_item", currentItem);
    }
}
