/*
 * Builds the explicit intent that opens PhotoPickerActivity, storing each picker option as an
 * extra under a fixed string key; callers create it, call whichever setters they need, then start
 * it.
 */
package com.zenreren.shopingphone.moments.intents;

import android.content.Context;
import android.content.Intent;

import com.zenreren.shopingphone.moments.ImageConfig;
import com.zenreren.shopingphone.moments.PhotoPickerActivity;
import com.zenreren.shopingphone.moments.SelectModel;

import java.util.ArrayList;

public class PhotoPickerIntent extends Intent {

    public PhotoPickerIntent(Context context) {
        super(context, PhotoPickerActivity.class);
    }

    public void setShowCarema(boolean showCarema) {
        this.putExtra("show_camera", showCarema);
    }

    public void setMaxTotal(int maxTotal) {
        this.putExtra("max_select_count", maxTotal);
    }

    public void setSelectModel(SelectModel mode) {
        // The mode's toString() must be a decimal integer string, because it is parsed and stored
        // as an int extra; any other text makes parseInt throw NumberFormatException.
        this.putExtra("select_count_mode", Integer.parseInt(mode.toString()));
    }

    /**
     * 设置已经选中的图片
     *
     * @param paths
     */
    public void setSelectedPaths(ArrayList<String> paths) {
        this.putStringArrayListExtra("default_result", paths);
    }

    public void setImageConfig(ImageConfig imageConfig) {
        this.putExtra("image_config", imageConfig);
    }
}
