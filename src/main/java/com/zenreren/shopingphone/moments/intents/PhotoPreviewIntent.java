/*
 * Builds the explicit intent that opens PhotoPreviewActivity with a list of photo paths and the
 * index to show first, each stored as an extra under a fixed key.
 */
package com.zenreren.shopingphone.moments.intents;

import android.content.Context;
import android.content.Intent;

import com.zenreren.shopingphone.moments.PhotoPreviewActivity;

import java.util.ArrayList;

public class PhotoPreviewIntent extends Intent {
    public PhotoPreviewIntent(Context packageContext) {
        super(packageContext, PhotoPreviewActivity.class);
    }

    public void setPhotoPaths(ArrayList<String> photoPaths) {
        putStringArrayListExtra("extra_photos", photoPaths);
    }

    public void setCurrentItem(int curretnItem) {
        this.putExtra("extra_current_item", curretnItem);
    }
}
