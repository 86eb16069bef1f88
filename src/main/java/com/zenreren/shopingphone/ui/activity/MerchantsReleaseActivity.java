/*
 * Screen for publishing a shop. The user taps the background or logo image to pick a picture,
 * which is uploaded at once, then fills in the shop's text fields and submits them with the
 * returned image URLs. Picking is delegated to the presenter; the view methods here show and hide
 * its popup and launch the camera or gallery for it, and every activity result is handed back to
 * it. A chosen image reaches the upload either from a gallery content URI resolved here or through
 * an RxBus event carrying a file URI. The field adtype, set by the tapped image, decides which of
 * logo and pic receives the uploaded URL, and loadrelease reads both.
 */
package com.zenreren.shopingphone.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.activity.BaseMVPCompatActivity;
import com.zenreren.sdk.rxbus.RxBus;
import com.zenreren.sdk.rxbus.Subscribe;
import com.zenreren.sdk.utils.AppUtils;
import com.zenreren.sdk.utils.FileUtils;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.contract.main.PersonalContract;
import com.zenreren.shopingphone.model.bean.discover.NewsBean;
import com.zenreren.shopingphone.model.bean.photoBean;
import com.zenreren.shopingphone.model.bean.rxbus.RxEventHeadBean;
import com.zenreren.shopingphone.presenter.main.PersonalUpperPresenter;
import com.zenreren.shopingphone.ui.activity.main.HeadSettingActivity;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zenreren.shopingphone.widgets.PersonalPopupWindow;
import com.youth.xframe.utils.XEmptyUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class MerchantsReleaseActivity extends BaseMVPCompatActivity<PersonalContract.PersonalUpperPresenter,
        PersonalContract.IPersonalUpperModel> implements PersonalContract.IPersonalUpperView {

    @BindView(R.id.al_my_break)
    LinearLayout al_my_break;
    @BindView(R.id.iv_beijing)
    ImageView iv_beijing;
    @BindView(R.id.xc_touxiang)
    ImageView xc_touxiang;
    @BindView(R.id.et_dianpu_name)
    EditText et_dianpu_name;
    @BindView(R.id.et_dianpu_jieshao)
    EditText et_dianpu_jieshao;
    @BindView(R.id.et_dianpu_time)
    EditText et_dianpu_time;
    @BindView(R.id.et_dianpu_dizhi)
    EditText et_dianpu_dizhi;
    @BindView(R.id.et_dianpu_photo)
    EditText et_dianpu_photo;
    @BindView(R.id.btn_exit)
    Button btn_exit;
    @BindView(R.id.tv_wenzi)
    TextView tv_wenzi;
    @BindView(R.id.add)
    ImageView add;
    @BindView(R.id.et_dianpu_huodong)
    EditText et_dianpu_huodong;
    /**
     * File of the most recently chosen image; it is set just before each upload starts.
     */
    private File fileLOGO;
    private PersonalPopupWindow popupWindow;
    /**
     * Uploaded URLs, empty until an upload succeeds; loadrelease sends whatever they hold, so
     * publishing before any upload sends empty strings.
     */
    private String logo = "";
    private String pic = "";
    /**
     * Target of the next pick: "1" for the background image, "2" for the logo; empty until one of
     * the images is tapped.
     */
    private String adtype = "";

    @Override
    public BasePresenter initPresenter() {
        return PersonalUpperPresenter.newInstance();
    }

    /**
     * Tapping an image records its kind before asking the presenter to start the pick, so later
     * callbacks know which image is meant. Publishing runs only if isok passes.
     */
    @OnClick({R.id.al_my_break, R.id.btn_exit, R.id.iv_beijing, R.id.xc_touxiang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.al_my_break:
                finish();
                break;
            case R.id.iv_beijing:
                adtype = "1";
                mPresenter.btnHeadClicked();
                break;
            case R.id.xc_touxiang:
                adtype = "2";
                mPresenter.btnHeadClicked();
                break;
            case R.id.btn_exit:
                if (isok()) {
                    loadrelease();
                }
                break;
        }
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration lets rxBusEvent receive images; it is paired with unRegister in onDestroy.
        RxBus.get().register(this);
        initPopupView();

    }

    @Override
    public void initPopupView() {
        // Each popup choice is forwarded to the presenter unchanged.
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
    public void showPopupView() {
        // The freshly inflated view only serves as the parent argument; the popup is placed at the
        // bottom-left corner with zero offset.
        @SuppressLint("InflateParams") View view =
                LayoutInflater.from(this).inflate(R.layout.fragment_personal, null);
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
    }

    @Override
    public void dismissPopupView() {
        popupWindow.dismiss();
    }

    @Override
    public boolean popupIsShowing() {
        return popupWindow.isShowing();
    }

    /**
     * Does nothing; images on this screen are loaded from the uploaded URL in getfileIformation
     * instead.
     */
    @Override
    public void showHead(Bitmap bitmap, Uri data) {
    }


    @Override
    public void gotoHeadSettingActivity(Uri type) {
        if (type == null) {
            return;
        }

        // Any URI whose text contains "file:" counts as an on-disk image; all others are resolved
        // through MediaStore below.
        boolean photo = String.valueOf(type).contains("file:");

        // Logo picks always open HeadSettingActivity with the URI; background picks do so only for
        // file URIs. For example, adtype "1" with a content URI takes the query branch and uploads
        // directly, while adtype "1" with a file URI opens HeadSettingActivity.
        if (adtype.equals("2")) {
            Intent intent = new Intent();
            intent.setClass(mContext, HeadSettingActivity.class);
            intent.setData(type);
            startActivity(intent);
        } else {
            if (photo) {

                Intent intent = new Intent();
                intent.setClass(mContext, HeadSettingActivity.class);
                intent.setData(type);
                startActivity(intent);
            } else {
                try {
                    // If the query yields no row, nothing is uploaded; only IllegalArgumentException
                    // is caught here.
                    Cursor cursor = managedQuery(type, new String[]{MediaStore.Images.ImageColumns.DATA},
                            null, null, null);
                    // getColumnIndexOrThrow throws IllegalArgumentException when the column is
                    // absent, which the outer catch absorbs.
                    int colum_index = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
                    if (!cursor.moveToFirst()) {
                        return;
                    }
                    String path = cursor.getString(colum_index);
                    try {
                        // The resolved path is uploaded directly, without passing through
                        // HeadSettingActivity.
                        fileLOGO = new File(path);
                        getfileIformation();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void gotoSystemPhoto(int requestCode) {
        // The gallery result returns through onActivityResult under the given request code.
        startActivityForResult(
                Intent.createChooser(
                        new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), "请选择图片"),
                requestCode);
    }

    @Override
    public void gotoSystemCamera(File portraitImage, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From Android N on, file URIs may not be passed to other apps, so the target path is
        // registered with MediaStore and its content URI goes to the camera; older versions pass
        // the file URI directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, portraitImage.getAbsolutePath());
            Uri uri = getContentResolver()
                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(portraitImage));
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * Receives events sent with code 10001 that carry an image URI; new File(URI) accepts only an
     * absolute file URI, and a malformed one is only logged.
     */
    @Subscribe(code = 10001)
    public void rxBusEvent(RxEventHeadBean bean) {
        Uri type = bean.getUri();
        if (type == null) {
            return;
        }
        FileUtils.getRealFilePathFromUri(AppUtils.getContext(), type);
        try {
            fileLOGO = new File(new URI(type.toString()));
            getfileIformation();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from both camera and gallery go to the presenter, which decides what happens
        // next.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Uploads fileLOGO as a multipart part named "file", so fileLOGO must be set before the call.
     * On success the returned URL is stored in pic or logo and loaded into the matching image
     * view.
     */
    public void getfileIformation() {
        final String uploadType = adtype;
        OkHttpUtils.post().headers(HttpHeaderUtil.header("file/uploadFile", null))
                .url("https://shop.example/SbdVoip/file/uploadFile").addFile("file", fileLOGO.getName(), fileLOGO)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast("上传失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            photoBean json_back = new Gson().fromJson(response,
                                    photoBean.class);

                            // Only errorCode 2000 takes the success branch; any other code shows a
                            // failure toast, and a body Gson cannot parse is only logged.
                            if (json_back.getErrorCode() == 2000) {
                                // The image kind is captured when the upload starts, so switching
                                // it during an upload does not change which field is filled.
                                if (uploadType.equals("1")) {
                                    pic = json_back.getJson();
                                    // Once a background is set, the placeholder text and add icon
                                    // stay hidden on this screen.
                                    tv_wenzi.setVisibility(View.GONE);
                                    add.setVisibility(View.GONE);
                                    Glide.with((Context) mContext).load(pic).crossFade(300).placeholder(R.mipmap.img_default_movie).into(iv_beijing);
                                } else {
                                    logo = json_back.getJson();
                                    Glide.with((Context) mContext).load(logo).crossFade(300).placeholder(R.mipmap.img_default_movie).into(xc_touxiang);
                                }

                                // Code 10002 is sent after each successful upload, whichever image
                                // it was.
                                RxBus.get().send(10002);
                            } else {
                                ToastUtils.showToast("上传失败");
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Checks et_dianpu_name first and then et_dianpu_dizhi; the first empty one shows its message
     * and stops the publish.
     */
    private boolean isok() {
        String name = et_dianpu_name.getText().toString();
        String jieshao = et_dianpu_dizhi.getText().toString();

        if (XEmptyUtils.isEmpty(name)) {
            ToastUtils.showToast("店铺名称不能为空");
            return false;
        } else if (XEmptyUtils.isEmpty(jieshao)) {
            ToastUtils.showToast("店铺地址不能为空");
            return false;
        } else {
            return true;
        }
    }

    /**
     * /app/UpAndAddCircleI
     */
    private void loadrelease() {
        // Optional fields fall back to an empty string when their editable is null.
        String shop_jieshao = et_dianpu_jieshao.getText() != null ? et_dianpu_jieshao.getText().toString() : "";
        String time = et_dianpu_time.getText() != null ? et_dianpu_time.getText().toString() : "";
        String photo = et_dianpu_photo.getText() != null ? et_dianpu_photo.getText().toString() : "";
        String huodong = et_dianpu_huodong.getText() != null ? et_dianpu_huodong.getText().toString() : "";

        // The same map is passed to HttpHeaderUtil.header for the headers and then posted as the
        // form body.
        Map<String, String> params = new HashMap<>();
        // Agent and user IDs come from SharedPreferences with empty-string defaults.
        params.put("parentid", String.valueOf(SharedPreferencesHelper.getInstance().getData("AgentId","")));
        params.put("userid", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId","")));
        params.put("logo", logo);
        params.put("sotrename", et_dianpu_name.getText().toString());
        params.put("synopsis", shop_jieshao);
        params.put("address", et_dianpu_dizhi.getText().toString());
        // Coordinates are sent as fixed values regardless of the address entered.
        params.put("latitude", "30.316569");
        params.put("longitude", "120.175638");
        params.put("busintime", time);
        params.put("mobile", photo);
        params.put("pic", pic);
        params.put("discount", huodong);
        params.put("grade", "1");

        PostFormBuilder postFormBuilder = OkHttpUtils.post().headers(HttpHeaderUtil.header("app/UpAndAddCircleI", params))
                .url("https://shop.example/SbdVoip/app/UpAndAddCircleI");
        postFormBuilder.params(params).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast("发布失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            NewsBean newsBean = new Gson().fromJson(response, NewsBean.class);
                            int errorCode = newsBean.getErrorCode();
                            // Either result code closes the screen and shows the server's data
                            // text; only a response Gson cannot parse leaves the screen open.
                            if (errorCode == 2000) {
                                finish();
                                ToastUtils.showToast(newsBean.getData());
                            } else {
                                finish();
                                ToastUtils.showToast(newsBean.getData());
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, RxBus events no longer reach the destroyed activity.
        RxBus.get().unRegister(this);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fabu;
    }
}
