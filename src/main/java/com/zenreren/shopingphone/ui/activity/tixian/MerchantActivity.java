/*
 * initDate fills six spinners with fixed choices. An avatar picked with the system picker is
 * uploaded right away in onActivityResult, and the value the server returns is kept in pic. add
 * checks the name and password, refuses while an upload is pending, then posts every field plus
 * pic to wapadmin/addMerchant and closes the screen on success. The upload callbacks and add share
 * pending and pic; pending marks the newest upload, so responses from an earlier pick are ignored.
 */
package com.zenreren.shopingphone.ui.activity.tixian;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.zenreren.sdk.utils.FileUtils;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.photoBean;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Adds a merchant (promotion) account under this user: name, password, ad id, pid, fee rate,
 * search engine, payment and profit-share settings, the person in charge and an avatar picture.
 */
public class MerchantActivity extends BaseActivity {

    /**
     * Request code that ties the picker's result back to onActivityResult.
     */
    private static final int PICK_PHOTO = 8801;

    ImageView tou;
    RelativeLayout order_back;
    Spinner sp_feilv;
    Spinner sp_yinqing;
    EditText ed_names;
    EditText et_userpward;
    EditText et_adid;
    EditText et_pid;
    EditText et_fenrun;
    Spinner Spinnerzhifu;
    Spinner Spinnerfenrun;
    Spinner Spinnerxiaji;
    EditText et_fenrunbl;
    Spinner Spinnerzhifufenrun;
    TextView tv_touxiangwenjian;
    Button btn_photo;
    EditText et_fuzeren;
    Button btn_add;

    /**
     * Value returned by a successful avatar upload. It stays "" when nothing was uploaded or the
     * upload failed, and add sends it as it is.
     */
    private String pic = "";
    /**
     * The file whose upload is in flight, or null when there is none. add refuses to submit while
     * it is non-null.
     */
    private File pending;

    @Override
    protected int getLayout() {
        return R.layout.activity_merchant;
    }

    @Override
    protected void initDate() {
        Util.setStatusBarHeigh(mContext, tou);
        // add sends the selected item's text itself, so these labels are exactly what the server
        // receives.
        fill(sp_feilv, "0.38%", "0.45%", "0.60%");
        fill(sp_yinqing, "搜狗", "百度", "360");
        fill(Spinnerzhifu, "支付宝", "微信");
        fill(Spinnerfenrun, "按比例", "按金额");
        fill(Spinnerxiaji, "一级", "二级", "三级");
        fill(Spinnerzhifufenrun, "开启", "关闭");
    }

    /**
     * Builds an adapter over the given strings; each spinner starts on its first item.
     */
    private void fill(Spinner spinner, String... items) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.al_back:
                finish();
                break;
            case R.id.btn_photo:
                startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), PICK_PHOTO);
                break;
            case R.id.btn_add:
                add();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, cancelled picks and results that carry no Uri.
        if (requestCode != PICK_PHOTO || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        String path = FileUtils.getRealFilePathFromUri(this, uri);
        // Falls back to the Uri's own path when no real file path can be resolved.
        File file = new File(path == null ? uri.getPath() : path);
        final File picked = file;
        // Marking this file as pending and clearing pic makes the result of any earlier upload
        // stale, so a second pick made before the first upload finishes wins.
        pending = picked;
        pic = "";
        tv_touxiangwenjian.setText(file.getName());
        // The header builder gets a null map because this request carries only the file part, with
        // no form params.
        OkHttpUtils.post().headers(HttpHeaderUtil.header("file/uploadFile", null))
                .url("https://voip.example/SbdVoip/file/uploadFile")
                .addFile("file", file.getName(), file).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A callback for a file that is no longer pending belongs to a superseded pick and
                // is dropped, so it can neither clear the label nor set pic. For example, after
                // picking A then B, A's response sees pending == B and returns.
                if (pending != picked) {
                    return;
                }
                pending = null;
                tv_touxiangwenjian.setText("");
                ToastUtils.showToast("上传失败");
            }

            @Override
            public void onResponse(String response, int id) {
                if (pending != picked) {
                    return;
                }
                // pending is cleared before parsing, so add stops being blocked whether or not the
                // upload succeeded.
                pending = null;
                photoBean photo = new Gson().fromJson(response, photoBean.class);
                if (photo.getErrorCode() == 2000) {
                    pic = photo.getJson();
                } else {
                    // On failure the label is cleared and pic stays "".
                    tv_touxiangwenjian.setText("");
                    ToastUtils.showToast("上传失败");
                }
            }
        });
    }

    private void add() {
        String name = ed_names.getText().toString().trim();
        String pwd = et_userpward.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("商户名称不能为空");
            return;
        } else if (pwd.length() < 6) {
            ToastUtils.showToast("密码不能少于6位");
            return;
        } else if (pending != null) {
            ToastUtils.showToast("头像上传中，请稍候");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userid", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")));
        map.put("name", name);
        map.put("pwd", pwd);
        // The remaining fields are sent even when empty; only the name and password are checked.
        map.put("adid", et_adid.getText().toString().trim());
        map.put("pid", et_pid.getText().toString().trim());
        map.put("feilv", String.valueOf(sp_feilv.getSelectedItem()));
        map.put("yinqing", String.valueOf(sp_yinqing.getSelectedItem()));
        map.put("zhifu", String.valueOf(Spinnerzhifu.getSelectedItem()));
        map.put("fenrun", et_fenrun.getText().toString().trim());
        map.put("fenruntype", String.valueOf(Spinnerfenrun.getSelectedItem()));
        map.put("fenrunbl", et_fenrunbl.getText().toString().trim());
        map.put("xiaji", String.valueOf(Spinnerxiaji.getSelectedItem()));
        map.put("zhifufenrun", String.valueOf(Spinnerzhifufenrun.getSelectedItem()));
        map.put("fuzeren", et_fuzeren.getText().toString().trim());
        map.put("pic", pic);
        // Disabling the button blocks duplicate submissions. Both callbacks re-enable it.
        btn_add.setEnabled(false);
        OkHttpUtils.post().headers(HttpHeaderUtil.header("wapadmin/addMerchant", map))
                .url("https://api.example/SbdVoip/wapadmin/addMerchant")
                .params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                btn_add.setEnabled(true);
                ToastUtils.showToast("请检查您的网络");
            }

            @Override
            public void onResponse(String response, int id) {
                btn_add.setEnabled(true);
                JSONObject object = JSONObject.parseObject(response);
                // The server's data text is toasted for either outcome; the screen closes only on
                // 2000.
                ToastUtils.showToast(object.getString("data"));
                if (object.getIntValue("errorCode") == 2000) {
                    finish();
                }
            }
        });
    }
}
