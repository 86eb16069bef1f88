/*
 * Shows the image from the intent's data in a crop view. On confirm it writes the cropped bitmap
 * as a JPEG into the cache directory and announces the file through RxBus before closing.
 */
package com.zenreren.shopingphone.ui.activity.main;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.sdk.rxbus.RxBus;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.sdk.widgets.headclip.ClipViewLayout;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.rxbus.RxEventHeadBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 裁剪图片：intent 的 data 是要裁的图片；确定后把裁好的图存成文件，RxBus 10001 发回它的 file: Uri。
 */
public class HeadSettingActivity extends BaseCompatActivity {

    Toolbar toolbar;
    ClipViewLayout cvlRect;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_head_setting;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Without intent data no image is set, and the crop view is left empty.
        if (getIntent().getData() != null) {
            cvlRect.setImageSrc(getIntent().getData());
        }
    }

    /**
     * Any view other than tv_ok skips straight to finish, so it acts as cancel.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.tv_ok) {
            Bitmap bitmap = cvlRect.clip();
            // A failed crop or save returns before finish, so the screen stays open for another
            // try.
            if (bitmap == null) {
                ToastUtils.showToast("图片读取失败");
                return;
            }
            // A timestamped name gives each crop a new file instead of overwriting the last one.
            File file = new File(getCacheDir(), "head_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                ToastUtils.showToast("图片保存失败");
                return;
            }
            // Sent only after the stream has been written and closed, so listeners on 10001 get a
            // complete file.
            RxBus.get().send(10001, new RxEventHeadBean(Uri.fromFile(file)));
        }
        finish();
    }
}
