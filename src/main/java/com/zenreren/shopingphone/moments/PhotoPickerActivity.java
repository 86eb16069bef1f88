/*
 * Lists device images from MediaStore, newest first, and lets the user choose one or several of
 * them, or take a new photo. Intent extras set the camera tile, the maximum count, single or
 * multiple mode, any preselected paths and a size/type filter. The selected list drives the check
 * marks, the done button's label and the returned result. done() always ends the screen with
 * RESULT_OK and the current selection under EXTRA_RESULT.
 */
package com.zenreren.shopingphone.moments;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.moments.intents.PhotoPreviewoneIntent;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Picks pictures from the device's images (newest first), as PhotoPickerIntent sets it up; the
 * chosen paths go back under EXTRA_RESULT.
 */
public class PhotoPickerActivity extends BaseCompatActivity {

    /**
     * Key that callers read the chosen paths from.
     */
    public static final String EXTRA_RESULT = "select_result";
    private static final int REQUEST_CAMERA = 1;

    private final List<String> photos = new ArrayList<>();
    /**
     * Replaced by a copy of default_result when one is given, so toggling here never changes the
     * caller's list.
     */
    private ArrayList<String> selected = new ArrayList<>();
    private boolean showCamera;
    private boolean multi;
    private int max;
    private File cameraFile;
    private Button btn_done;
    private BaseAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_picker;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent in = getIntent();
        showCamera = in.getBooleanExtra("show_camera", false);
        // Defaults apply when the extra is absent: up to 9 photos, and mode 1, which is multi. Any
        // other mode value means single.
        max = in.getIntExtra("max_select_count", 9);
        multi = in.getIntExtra("select_count_mode", 1) == 1;
        if (in.getStringArrayListExtra("default_result") != null) {
            selected = new ArrayList<>(in.getStringArrayListExtra("default_result"));
        }
        // A missing image_config arrives as null, and loadImages then keeps every existing image.
        loadImages((ImageConfig) in.getSerializableExtra("image_config"));

        btn_done = findViewById(R.id.btn_done);
        // Single mode has no done button, because a tap returns at once.
        btn_done.setVisibility(multi ? View.VISIBLE : View.GONE);
        btn_done.setOnClickListener(v -> done());
        findViewById(R.id.al_my_break).setOnClickListener(v -> finish());
        // Previews the current selection without delete and without a result, so nothing changes
        // here afterward.
        findViewById(R.id.tv_preview).setOnClickListener(v -> {
            if (selected.isEmpty()) {
                return;
            }
            PhotoPreviewoneIntent preview = new PhotoPreviewoneIntent(this);
            preview.setPhotoPaths(selected);
            preview.setCurrentItem(0);
            startActivity(preview);
        });
        GridView grid = findViewById(R.id.gv_photos);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                // With the camera tile, every photo shifts by one. For example, 20 photos give 21
                // cells, and cell 5 shows photos[4].
                return photos.size() + (showCamera ? 1 : 0);
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View view, ViewGroup parent) {
                if (view == null) {
                    view = getLayoutInflater().inflate(R.layout.item_photo_picker, parent, false);
                }
                ImageView iv = view.findViewById(R.id.iv_photo);
                TextView check = view.findViewById(R.id.tv_check);
                if (showCamera && position == 0) {
                    iv.setImageResource(R.drawable.photo_camera);
                    check.setVisibility(View.GONE);
                } else {
                    String path = photos.get(position - (showCamera ? 1 : 0));
                    Glide.with(PhotoPickerActivity.this).load(new File(path)).into(iv);
                    // Check marks appear only in multi mode. In single mode a tap ends the screen
                    // before any mark matters.
                    check.setVisibility(multi && selected.contains(path) ? View.VISIBLE : View.GONE);
                }
                return view;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> {
            if (showCamera && position == 0) {
                openCamera();
            } else {
                choose(photos.get(position - (showCamera ? 1 : 0)));
            }
        });
        // Must come after btn_done is found, since updateDone writes to it.
        updateDone();
    }

    /** The device's pictures that pass the filter, newest first. */
    private void loadImages(ImageConfig config) {
        // The projection order fixes the column indexes read below: 0 path, 1 size, 2 width, 3
        // height, 4 mime type.
        Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.WIDTH,
                        MediaStore.Images.Media.HEIGHT, MediaStore.Images.Media.MIME_TYPE},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (c == null) {
            return;
        }
        while (c.moveToNext()) {
            String path = c.getString(0);
            // Skips index rows whose file no longer exists, so every listed path can be loaded and
            // returned.
            if (path == null || !new File(path).exists()) {
                continue;
            }
            // && binds tighter than ||, so the mime test runs only when mimeType is set. For
            // example, with minWidth 300, an image 200 wide is skipped.
            if (config != null && (c.getLong(1) < config.minSize || c.getInt(2) < config.minWidth
                    || c.getInt(3) < config.minHeight
                    || config.mimeType != null && !Arrays.asList(config.mimeType).contains(c.getString(4)))) {
                continue;
            }
            photos.add(path);
        }
        c.close();
    }

    private void choose(String path) {
        // Single mode replaces the selection with this one path and returns it immediately.
        if (!multi) {
            selected.clear();
            selected.add(path);
            done();
            return;
        }
        // Tapping a selected photo always deselects it, even at the limit. With max 9 and 9
        // chosen, tapping a chosen one leaves 8, while tapping a new one only shows the toast.
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() >= max) {
            ToastUtils.showToast("最多选择" + max + "张图片");
            return;
        } else {
            selected.add(path);
        }
        adapter.notifyDataSetChanged();
        updateDone();
    }

    private void updateDone() {
        btn_done.setText("完成(" + selected.size() + "/" + max + ")");
        // The label reads, for example, "完成(2/9)". The button stays disabled while nothing is
        // chosen.
        btn_done.setEnabled(!selected.isEmpty());
    }

    private void openCamera() {
        // Falls back to internal cache when external storage is unavailable.
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        cameraFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        // As the other camera screens do: the target is registered with MediaStore, not handed out as a file: uri.
        ContentValues values = new ContentValues(1);
        values.put(MediaStore.Images.Media.DATA, cameraFile.getAbsolutePath());
        // The camera app writes to the MediaStore Uri returned here. The file's existence is
        // checked again on return.
        Uri out = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, out), REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requires the file to exist, so a cancelled or failed capture changes nothing.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && cameraFile != null && cameraFile.exists()) {
            if (!multi) {
                selected.clear();
            }
            // The new photo is added only if there is room. With 9 of 9 chosen, it is dropped, but
            // done still returns the existing selection.
            if (selected.size() < max) {
                selected.add(cameraFile.getAbsolutePath());
            }
            done();
        }
    }

    private void done() {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, selected));
        finish();
    }
}
