/*
 * Lets the user write a message, attach photos through a grid and send both. A grid tap opens
 * either the picker or the preview for a photo, and their results replace the paths list. Send
 * then uploads the photos strictly one after another, collecting each returned value in uploaded,
 * before a single form post carries the text and the joined values. Each network step can stop the
 * chain, and the progress dialog is hidden on every error and after the final reply.
 */
package com.zenreren.shopingphone.moments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.discover.NewsBean;
import com.zenreren.shopingphone.model.bean.photoBean;
import com.zenreren.shopingphone.moments.intents.PhotoPickerIntent;
import com.zenreren.shopingphone.moments.intents.PhotoPreviewIntent;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 联系客服: a message with up to 9 photos from my store to the service. The photos are picked with
 * PhotoPickerActivity, previewed (and removed) with PhotoPreviewActivity, uploaded one by one, then
 * the message is sent with their addresses.
 */
public class MainersActivity extends BaseCompatActivity {

    /**
     * Request codes that tell onActivityResult which result extra to read. REQUEST_PICK selects
     * the picker's key, and any other code falls through to the preview's key.
     */
    private static final int REQUEST_PICK = 10;
    private static final int REQUEST_PREVIEW = 20;
    /**
     * Caps both the grid and the picker. At 9 photos the add tile disappears.
     */
    private static final int MAX = 9;

    /**
     * Not final, because a picker or preview result replaces the whole list rather than editing it
     * in place.
     */
    private ArrayList<String> paths = new ArrayList<>();
    /**
     * Holds upload results in the same order as paths. Its size doubles as the index of the next
     * file to upload.
     */
    private final List<String> uploaded = new ArrayList<>();
    private EditText et_content;
    private BaseAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mainers;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        et_content = findViewById(R.id.et_content);
        findViewById(R.id.al_my_break).setOnClickListener(v -> finish());
        findViewById(R.id.btn_send).setOnClickListener(v -> send());
        GridView grid = findViewById(R.id.gv_photos);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                // One extra cell for the add tile while there is room. With 3 paths this gives 4
                // cells, and with 9 paths it gives exactly 9, all photos.
                return paths.size() < MAX ? paths.size() + 1 : MAX;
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
                // The cell just past the last photo is the add tile, which only exists while fewer
                // than MAX photos are chosen.
                if (position == paths.size()) {
                    iv.setImageResource(R.drawable.photo_add);
                } else {
                    Glide.with(MainersActivity.this).load(new File(paths.get(position))).into(iv);
                }
                view.findViewById(R.id.tv_check).setVisibility(View.GONE);
                return view;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> {
            // Same test as getView, so tapping the add tile opens the picker and tapping a photo
            // opens the preview at that index.
            if (position == paths.size()) {
                PhotoPickerIntent intent = new PhotoPickerIntent(this);
                intent.setSelectModel(SelectModel.MULTI);
                intent.setShowCarema(true);
                intent.setMaxTotal(MAX);
                // Hands over the current list so the picker can start from it. The picker's result
                // then replaces paths wholesale rather than being appended.
                intent.setSelectedPaths(paths);
                startActivityForResult(intent, REQUEST_PICK);
            } else {
                PhotoPreviewIntent intent = new PhotoPreviewIntent(this);
                intent.setPhotoPaths(paths);
                intent.setCurrentItem(position);
                startActivityForResult(intent, REQUEST_PREVIEW);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Leaving the picker through its back button gives no result, so paths stays as it was.
        // The preview always returns RESULT_OK.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        ArrayList<String> list = data.getStringArrayListExtra(requestCode == REQUEST_PICK
                ? PhotoPickerActivity.EXTRA_RESULT : PhotoPreviewActivity.EXTRA_RESULT);
        if (list != null) {
            paths = list;
            adapter.notifyDataSetChanged();
        }
    }

    private void send() {
        // Text alone, photos alone, or both are all enough to send. Only the case where both are
        // empty is refused.
        if (TextUtils.isEmpty(et_content.getText().toString().trim()) && paths.isEmpty()) {
            ToastUtils.showToast("请输入内容或选择图片");
            return;
        }
        showProgressDialog("发送中...");
        // Cleared so a retry after a failed upload starts again from the first photo.
        uploaded.clear();
        uploadNext();
    }

    /** Uploads the photos in turn; after the last one the message goes out. */
    private void uploadNext() {
        // Once every path has a result, the message goes out. With no photos this is 0 == 0, so
        // send posts at once. With 3 photos, uploads run for indexes 0, 1 and 2, then the size
        // reaches 3 and post runs.
        if (uploaded.size() == paths.size()) {
            post();
            return;
        }
        File file = new File(paths.get(uploaded.size()));
        OkHttpUtils.post().headers(HttpHeaderUtil.header("file/uploadFile", null))
                .url("https://shop-api.example/SbdVoip/file/uploadFile").addFile("file", file.getName(), file)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideProgressDialog();
                        ToastUtils.showToast("上传失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        photoBean bean = new Gson().fromJson(response, photoBean.class);
                        // Only code 2000 counts as success. Any other code, like a network error,
                        // ends the chain with the dialog hidden and nothing posted.
                        if (bean.getErrorCode() == 2000) {
                            // Adding before recursing moves the index forward, so the next call
                            // uploads the following path.
                            uploaded.add(bean.getJson());
                            uploadNext();
                        } else {
                            hideProgressDialog();
                            ToastUtils.showToast("上传失败");
                        }
                    }
                });
    }

    private void post() {
        Map<String, String> params = new HashMap<>();
        params.put("userid", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")));
        params.put("parentid", Contant.PARENTID);
        params.put("shopid", String.valueOf(SharedPreferencesHelper.getInstance().getData("shopId", "")));
        params.put("content", et_content.getText().toString().trim());
        // Comma-joined in upload order, for example two results a and b become "a,b". An empty
        // list gives an empty string.
        params.put("pics", TextUtils.join(",", uploaded));
        OkHttpUtils.post().headers(HttpHeaderUtil.header("app/addCircleFeedback", params))
                .url("https://shop-api.example/SbdVoip/app/addCircleFeedback")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideProgressDialog();
                        ToastUtils.showToast("发送失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideProgressDialog();
                        // NewsBean is reused only to read errorCode and data from the reply.
                        NewsBean bean = new Gson().fromJson(response, NewsBean.class);
                        // The server's data text is shown whatever the code. Only 2000 closes the
                        // screen, so on failure the user stays and can send again.
                        ToastUtils.showToast(bean.getData());
                        if (bean.getErrorCode() == 2000) {
                            finish();
                        }
                    }
                });
    }
}
