/*
 * Edits the user's profile. initView fills the header from the info extra, loadPersonal fetches
 * the stored profile, and save posts all fields back. The head and background pictures share one
 * flow. A click records the target in pickBackground and starts mPresenter.btnHeadClicked, and the
 * popup's items and the activity results go back to the presenter. gotoHeadSettingActivity opens
 * the crop screen, and the cropped file arrives on RxBus, is uploaded, and its returned path
 * replaces pic or bgpic. The cache row shows and clears the app cache directory.
 */
package com.zenreren.shopingphone.ui.activity.detail;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.activity.BaseMVPCompatActivity;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.rxbus.RxBus;
import com.zenreren.sdk.rxbus.Subscribe;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.contract.main.PersonalContract;
import com.zenreren.shopingphone.model.bean.Ceshi;
import com.zenreren.shopingphone.model.bean.UserInfoBean;
import com.zenreren.shopingphone.model.bean.photoBean;
import com.zenreren.shopingphone.model.bean.rxbus.RxEventHeadBean;
import com.zenreren.shopingphone.presenter.main.PersonalUpperPresenter;
import com.zenreren.shopingphone.ui.VerificationActivity;
import com.zenreren.shopingphone.ui.activity.main.HeadSettingActivity;
import com.zenreren.shopingphone.ui.fragment.login.ChangePwdActivity;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zenreren.shopingphone.widgets.PersonalPopupWindow;
import com.zenreren.shopingphone.widgets.XCRoundRectImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 个人资料（设置）：头像、背景、生日、性别、邮箱、微信、国家；修改密码；商家登录；缓存大小与清除。
 * Extra "info": the UserInfoBean of the Mine page.
 */
public class PersonalDataActivity extends BaseMVPCompatActivity<PersonalContract.PersonalUpperPresenter, PersonalContract.IPersonalUpperModel>
        implements PersonalContract.IPersonalUpperView {

    RelativeLayout rr_introduction;
    RelativeLayout alBack;
    XCRoundRectImageView civHead;
    XCRoundRectImageView civHeads;
    LinearLayout llHeadIcon;
    LinearLayout llBackground;
    LinearLayout llDay;
    LinearLayout llMyWeack;
    TextView tvDay;
    TextView tvMyPhone;
    LinearLayout llMyPhone;
    TextView editMyBirth;
    LinearLayout llMyBirth;
    TextView tvMyGender;
    LinearLayout llMyGender;
    EditText editMyEmail;
    LinearLayout llMyEmail;
    TextView tvMyCountry;
    LinearLayout llMyCountry;
    TextView tvMyShoper;
    LinearLayout llMyShoper;
    ImageView tou;
    TextView tv_number;
    EditText edit_my_wechack;
    TextView tv_neicun;
    LinearLayout llChangePwd;

    private static final String[] GENDERS = {"男", "女"};
    private static final String[] COUNTRIES = {"中国", "中国香港", "中国澳门", "中国台湾", "其他"};

    private PersonalPopupWindow popupWindow;
    private String mobile;
    /**
     * These hold the server paths of the head and background pictures; save sends them back
     * unchanged unless an upload has replaced them.
     */
    private String pic = "";
    private String bgpic = "";
    /** true once the stored profile has been loaded into the fields. */
    private boolean personalLoaded;
    /** true while a background picture is being picked, false for the head picture. */
    private boolean pickBackground;

    @Override
    public BasePresenter initPresenter() {
        return PersonalUpperPresenter.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_data;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registering lets the 10001 event reach rxBusEvent; onDestroy unregisters this activity.
        RxBus.get().register(this);
        Util.setStatusBarHeigh(mContext, tou);
        // The stored mobile is the fallback; the info extra's user mobile replaces it when
        // present, and this value identifies the user in loadPersonal and save.
        mobile = String.valueOf(SharedPreferencesHelper.getInstance().getData("Mobile", ""));
        UserInfoBean info = (UserInfoBean) getIntent().getSerializableExtra("info");
        if (info != null && info.getJson() != null) {
            tvDay.setText(info.getJson().getTime());
            if (info.getJson().getInfo() != null) {
                UserInfoBean.JsonBean.InfoBean user = info.getJson().getInfo();
                mobile = user.getMobile();
                tv_number.setText(user.getInvitecode());
                showImage(civHead, user.getPic());
            }
        }
        tvMyPhone.setText(mobile);
        // Clearing removes everything inside the cache directory but keeps the directory itself,
        // then recomputes the size shown.
        rr_introduction.setOnClickListener(v -> new AlertDialog.Builder(this).setTitle("提示").setMessage("是否清除缓存")
                .setPositiveButton("确定", (d, w) -> {
                    delete(getCacheDir());
                    tv_neicun.setText(cacheSize());
                    ToastUtils.showToast("清除成功");
                }).setNegativeButton("取消", null).show());
        initPopupView();
        // The fields can be edited before the reply arrives, but save refuses until the load has
        // succeeded.
        loadPersonal();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputed on each resume, so the size is current after returning from other screens.
        tv_neicun.setText(cacheSize());
        String shoper = String.valueOf(SharedPreferencesHelper.getInstance().getData("ShoperName", ""));
        // An empty stored merchant name shows "未登录".
        tvMyShoper.setText(TextUtils.isEmpty(shoper) ? "未登录" : shoper);
    }

    @Override
    protected void onDestroy() {
        RxBus.get().unRegister(this);
        super.onDestroy();
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.al_back:
                finish();
                break;
            case R.id.civ_head:
            case R.id.ll_head_background:
                // Both targets start the same presenter flow; this flag later decides which
                // preview and which path field the upload result goes to.
                pickBackground = v.getId() == R.id.ll_head_background;
                mPresenter.btnHeadClicked();
                break;
            case R.id.edit_my_birth:
            case R.id.ll_my_birth:
                Calendar c = Calendar.getInstance();
                // DatePicker months are 0-based, hence m + 1; year 1990, month 4 and day 5 give
                // "1990-05-05". The dialog opens on the date twenty years before today.
                new DatePickerDialog(this, (p, y, m, d) -> editMyBirth.setText(String.format("%d-%02d-%02d", y, m + 1, d)),
                        c.get(Calendar.YEAR) - 20, c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.ll_my_gender:
                // The chosen text itself, not its index, is what save sends.
                new AlertDialog.Builder(this).setTitle("性别").setItems(GENDERS, (d, w) -> tvMyGender.setText(GENDERS[w])).show();
                break;
            case R.id.ll_my_email:
                editMyEmail.requestFocus();
                break;
            case R.id.ll_my_country:
                new AlertDialog.Builder(this).setTitle("国家/地区").setItems(COUNTRIES, (d, w) -> tvMyCountry.setText(COUNTRIES[w])).show();
                break;
            case R.id.ll_my_shoper:
                startNewActivity(VerificationActivity.class);
                break;
            case R.id.ll_change_pwd:
                startNewActivity(ChangePwdActivity.class);
                break;
            case R.id.tv_right:
                save();
                break;
            default:
                break;
        }
    }

    /**
     * Mobile and parent id identify the user for both loading and saving.
     */
    private Map<String, String> userParams() {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("parentId", Contant.PARENTID);
        return params;
    }

    private void loadPersonal() {
        Map<String, String> params = userParams();
        OkHttpUtils.post().headers(HttpHeaderUtil.header("userInfo/getPersonal", params))
                .url("https://voip-api.example/SbdVoip/userInfo/getPersonal").params(params).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast("加载失败，请检查您的网络");
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        JSONObject json = JSONObject.parseObject(s);
                        // Any errorCode other than 2000 leaves personalLoaded false, so save keeps
                        // refusing.
                        if (json.getIntValue("errorCode") != 2000) {
                            ToastUtils.showToast(json.getString("data"));
                            return;
                        }
                        JSONObject p = json.getJSONObject("json");
                        // The server paths are kept so that a save without a new upload sends the
                        // same pictures back.
                        pic = p.getString("pic");
                        bgpic = p.getString("bgpic");
                        showImage(civHead, pic);
                        showImage(civHeads, bgpic);
                        editMyBirth.setText(p.getString("birthday"));
                        tvMyGender.setText(p.getString("gender"));
                        editMyEmail.setText(p.getString("email"));
                        edit_my_wechack.setText(p.getString("wechat"));
                        tvMyCountry.setText(p.getString("country"));
                        // Set only after every field has been filled from the server.
                        personalLoaded = true;
                    }
                });
    }

    private void save() {
        // Saving before the load would post the empty fields over the stored profile, so it
        // retries the load instead.
        if (!personalLoaded) {
            ToastUtils.showToast("加载失败，请检查您的网络");
            loadPersonal();
            return;
        }
        Map<String, String> params = userParams();
        params.put("pic", pic);
        params.put("bgpic", bgpic);
        // Birthday, gender and country are sent exactly as displayed; only email and WeChat are
        // trimmed.
        params.put("birthday", editMyBirth.getText().toString());
        params.put("gender", tvMyGender.getText().toString());
        params.put("email", editMyEmail.getText().toString().trim());
        params.put("wechat", edit_my_wechack.getText().toString().trim());
        params.put("country", tvMyCountry.getText().toString());
        OkHttpUtils.post().headers(HttpHeaderUtil.header("userInfo/upPersonal", params))
                .url("https://voip-api.example/SbdVoip/userInfo/upPersonal").params(params).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast("保存失败，请检查您的网络");
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        ToastUtils.showToast(new Gson().fromJson(s, Ceshi.class).getData());
                    }
                });
    }

    /** The cropped picture (RxBus 10001 from HeadSettingActivity): upload it and show it. */
    @Subscribe(code = 10001)
    public void rxBusEvent(RxEventHeadBean bean) {
        // Events without a file path are ignored.
        if (bean.getUri() == null || bean.getUri().getPath() == null) {
            return;
        }
        File file = new File(bean.getUri().getPath());
        // Uploads as a multipart field named file with the file's own name; the header is built
        // with no params.
        OkHttpUtils.post().headers(HttpHeaderUtil.header("file/uploadFile", null))
                .url("https://voip.example/SbdVoip/file/uploadFile")
                .addFile("file", file.getName(), file).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast("上传失败");
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        photoBean photo = new Gson().fromJson(s, photoBean.class);
                        if (photo.getErrorCode() != 2000) {
                            ToastUtils.showToast("上传失败");
                        } else if (pickBackground) {
                            bgpic = photo.getJson();
                            showImage(civHeads, bgpic);
                        } else {
                            pic = photo.getJson();
                            showImage(civHead, pic);
                        }
                    }
                });
    }

    private void showImage(ImageView view, String path) {
        if (!TextUtils.isEmpty(path)) {
            // Paths starting with http load as they are; any other path gets Contant.URL_IMAGE
            // prepended, so "/img/a.jpg" becomes URL_IMAGE + "/img/a.jpg". An empty path keeps the
            // current image.
            Glide.with(this).load(path.startsWith("http") ? path : Contant.URL_IMAGE + path)
                    .placeholder(R.drawable.indivicenter_default_portrait).into(view);
        }
    }

    /**
     * Recursive total of the file lengths; a directory that cannot be listed counts as 0.
     */
    private static long size(File f) {
        if (f.isFile()) {
            return f.length();
        }
        long n = 0;
        File[] files = f.listFiles();
        if (files != null) {
            for (File c : files) {
                n += size(c);
            }
        }
        return n;
    }

    /**
     * Empties dir depth-first: each child is emptied before it is deleted, because File.delete
     * fails on a directory that is not empty. dir itself is kept.
     */
    private static void delete(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File c : files) {
                delete(c);
                c.delete();
            }
        }
    }

    private String cacheSize() {
        long n = size(getCacheDir());
        // Below 1 MiB it shows whole KB rounded down, otherwise MB with one decimal; 1536 bytes
        // give "1KB" and 3145728 bytes give "3.0MB".
        return n < 1024 * 1024 ? (n / 1024) + "KB" : String.format("%.1fMB", n / 1024f / 1024f);
    }

    @Override
    public void initPopupView() {
        popupWindow = new PersonalPopupWindow(this);
        popupWindow.setOnItemClickListener(new PersonalPopupWindow.OnItemClickListener() {
            @Override
            public void onCaremaClicked() {
                mPresenter.btnCameraClicked();
            }

            @Override
            public void onPhotoClicked() {
                mPresenter.btnPhotoClicked();
            }

            @Override
            public void onCancelClicked() {
                mPresenter.btnCancelClicked();
            }
        });
    }

    @Override
    public void showHead(Bitmap bitmap, Uri uri) {
        (pickBackground ? civHeads : civHead).setImageBitmap(bitmap);
    }

    @Override
    public void showPopupView() {
        // Anchored to the window's decor view at the bottom-left, with no offset.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.LEFT, 0, 0);
    }

    @Override
    public void dismissPopupView() {
        popupWindow.dismiss();
    }

    @Override
    public boolean popupIsShowing() {
        return popupWindow.isShowing();
    }

    @Override
    public void gotoHeadSettingActivity(Uri uri) {
        if (uri != null) {
            // A null uri opens no crop screen.
            startActivity(new Intent(mContext, HeadSettingActivity.class).setData(uri));
        }
    }

    @Override
    public void gotoSystemPhoto(int requestCode) {
        // Wraps the gallery pick in a chooser; the result returns to onActivityResult under
        // requestCode.
        startActivityForResult(Intent.createChooser(new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI), "请选择图片"), requestCode);
    }

    @Override
    public void gotoSystemCamera(File file, int requestCode) {
        // The camera writes into a MediaStore entry at the file's path (a file: Uri can't be handed out).
        ContentValues values = new ContentValues(1);
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        Uri target = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, target), requestCode);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the presenter without filtering, after the framework call.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }
}
