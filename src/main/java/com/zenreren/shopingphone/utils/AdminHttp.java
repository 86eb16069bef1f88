/*
 * Static helpers shared by the steward screens. post() sends a signed form post and hands the
 * Gson-parsed reply to a callback, and adminId() reads the stored steward id. pickImage() and
 * upload() cover choosing a gallery picture and sending it. Failures are reported only through
 * toasts, and each callback runs only when there is a parsed result to hand over.
 */
package com.zenreren.shopingphone.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zenreren.sdk.utils.AppUtils;
import com.zenreren.sdk.utils.FileUtils;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.shopingphone.model.bean.photoBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.Map;
import java.util.function.Consumer;

import okhttp3.Call;

/**
 * The steward (管家) screens' calls: signed posts to SbdVoip read as Gson beans, the signed-in
 * admin's id, and picking + uploading a picture.
 */
public final class AdminHttp {

    private static final String HOST = "https://voip.example/SbdVoip/";

    private AdminHttp() {
    }

    /** The id the steward login stored. */
    public static String adminId() {
        // String.valueOf turns whatever is stored into a string; when nothing is stored, the empty
        // default is returned.
        return String.valueOf(SharedPreferencesHelper.getInstance().getData("adminUserId", ""));
    }

    public static <T> void post(String path, Map<String, String> params, Class<T> type, Consumer<T> onReply) {
        // The signature header is computed from the same path and params that are posted.
        OkHttpUtils.post().headers(HttpHeaderUtil.header(path, params)).url(HOST + path).params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast("网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // Only a JSON parse failure is caught here. The callback receives the
                            // bean whatever error code it contains, so callers must check that
                            // code themselves.
                            onReply.accept(new Gson().fromJson(response, type));
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            ToastUtils.showToast("数据异常");
                        }
                    }
                });
    }

    /** Opens the gallery; the picked picture comes back to onActivityResult with this code. */
    public static void pickImage(Activity activity, int requestCode) {
        // The pick intent is wrapped in a chooser titled 请选择图片, and the result comes back under
        // requestCode.
        activity.startActivityForResult(Intent.createChooser(
                new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), "请选择图片"), requestCode);
    }

    /** Uploads the picked picture (file/uploadFile); onUrl gets the address the server answers. */
    public static void upload(Uri uri, Consumer<String> onUrl) {
        // A null uri, an unresolved path and a missing file all end with a toast and no callback.
        String path = uri == null ? null : FileUtils.getRealFilePathFromUri(AppUtils.getContext(), uri);
        if (path == null || !new File(path).exists()) {
            ToastUtils.showToast("图片不存在");
            return;
        }
        File file = new File(path);
        // The header is computed with null params, and the file is sent as a multipart part named
        // file under its own name.
        OkHttpUtils.post().headers(HttpHeaderUtil.header("file/uploadFile", null))
                .url(HOST + "file/uploadFile").addFile("file", file.getName(), file)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast("上传失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        photoBean bean = new Gson().fromJson(response, photoBean.class);
                        // 2000 means success, and json holds the address passed to onUrl. Any
                        // other code shows 上传失败, the same message as a network error.
                        if (bean.getErrorCode() == 2000) {
                            onUrl.accept(bean.getJson());
                        } else {
                            ToastUtils.showToast("上传失败");
                        }
                    }
                });
    }
}
