/*
 * Lets the user view and edit a set of contact details and an image, then submit them to a remote
 * service. initView registers with RxBus, calls loadOrderList to fetch the current record into the
 * three text fields and ides, and builds a popup whose camera, gallery and cancel choices go to
 * the presenter. An image URI arriving on RxBus code 10001 becomes fileLOGO, and getfileIformation
 * uploads it, keeping the returned path in pathimg. The confirm button sends the fields, pathimg
 * and ides through loadMyOrderList, but only when ides is non-null.
 */
package com.zenreren.shopingphone.ui.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.activity.BaseMVPCompatActivity;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.rxbus.RxBus;
import com.zenreren.sdk.rxbus.Subscribe;
import com.zenreren.sdk.utils.AppUtils;
import com.zenreren.sdk.utils.FileUtils;
import com.zenreren.sdk.utils.LogUtils;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.contract.main.PersonalContract;
import com.zenreren.shopingphone.model.bean.photoBean;
import com.zenreren.shopingphone.model.bean.rxbus.RxEventHeadBean;
import com.zenreren.shopingphone.model.qiyeguanjia.ContactWeBean;
import com.zenreren.shopingphone.model.qiyeguanjia.Modelers;
import com.zenreren.shopingphone.presenter.main.PersonalUpperPresenter;
import com.zenreren.shopingphone.ui.activity.main.HeadSettingActivity;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zenreren.shopingphone.widgets.PersonalPopupWindow;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 联系我们
 */
public class ContactWeActivity extends BaseMVPCompatActivity<PersonalContract.PersonalUpperPresenter, PersonalContract.IPersonalUpperModel> implements PersonalContract.IPersonalUpperView {
    @BindView(R.id.al_back)
    RelativeLayout al_back;
    @BindView(R.id.btn_queding)
    Button btn_queding;
    @BindView(R.id.et_wenzi)
    EditText et_wenzi;
    @BindView(R.id.et_youxianji)
    EditText et_youxianji;
    @BindView(R.id.et_urlers)
    EditText et_urlers;
    @BindView(R.id.btn_shangchuan)
    Button btn_shangchuan;
    @BindView(R.id.iv_wancheng)
    TextView iv_wancheng;
    @BindView(R.id.tou)
    ImageView tou;
    /**
     * Created by initPopupView during initView; the popup methods below assume it already exists.
     */
    private PersonalPopupWindow popupWindow;
    /**
     * Image to upload; set from a URI in showHead or rxBusEvent and read by getfileIformation.
     */
    private File fileLOGO;
    /**
     * Record id from loadOrderList; it stays null until that request succeeds, and while it is
     * null btn_queding submits nothing.
     */
    private String ides;
    /**
     * Path returned by a successful upload; sent as pic on submit, and replaced by an empty string
     * there if no upload has succeeded.
     */
    private String pathimg;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_we;
    }

    @Override
    public BasePresenter initPresenter() {
        return PersonalUpperPresenter.newInstance();
    }

    /**
     * One handler serves three ids; the upload button press is passed on to the presenter.
     */
    @OnClick({R.id.al_back, R.id.btn_queding, R.id.btn_shangchuan})
            public void onViewClicked(View view) {
                switch (view.getId()) {
            case R.id.al_back:
                finish();
                break;
            case R.id.btn_queding:
                // Submitting waits on the id from loadOrderList, so a tap before that request
                // succeeds does nothing.
                if (ides!=null){
                    loadMyOrderList();
                }
                break;
            case R.id.btn_shangchuan:
                mPresenter.btnHeadClicked();
                break;
        }
            }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registering lets rxBusEvent receive events; onDestroy undoes it.
        RxBus.get().register(this);
        Util.setStatusBarHeigh(mContext, tou);
        loadOrderList();
        initPopupView();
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
        try {
                fileLOGO = new File(new URI(uri.toString()));
        }catch (URISyntaxException e){
            e.printStackTrace();
            LogUtils.e("上传头像：" + e.toString());
        }
    }

    @Override
    public void showPopupView() {
        // A freshly inflated layout serves only as the anchor for showAtLocation, which places the
        // popup at the bottom-left with no offset.
        View parentView = LayoutInflater.from(this).inflate(R.layout.fragment_personal, null);
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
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
        // A null URI means there is nothing to edit, so no activity is started.
        if (uri == null) {
            return;
        }

        Intent intent = new Intent();
        intent.setClass(mContext, HeadSettingActivity.class);
        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    public void gotoSystemPhoto(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI); // 调用android的图库

        // The pick result comes back through onActivityResult with this requestCode and is handed
        // to the presenter.
        startActivityForResult(Intent.createChooser(intent, "请选择图片"), requestCode);
    }

    @Override
    public void gotoSystemCamera(File file, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            Uri fileUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,contentValues);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        }
        startActivityForResult(intent, requestCode);
    }
    /**
     * Handles RxBus events sent with code 10001; a null URI is ignored, and new File(URI) accepts
     * only an absolute file URI.
     */
    @Subscribe(code = 10001)
    public void rxBusEvent(RxEventHeadBean bean) {
        Uri uri = bean.getUri();
        if (uri == null) {
            return;

        }
        FileUtils.getRealFilePathFromUri(AppUtils.getContext(), uri);
        try {
            fileLOGO = new File(new URI(uri.toString()));
            // The upload starts only after fileLOGO is set, so a URI parse failure skips it.
            getfileIformation();
        } catch (URISyntaxException e){
            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera and gallery results both go to the presenter with requestCode, resultCode and
        // data unchanged.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Posts fileLOGO as the multipart field file, so fileLOGO must be set first. On errorCode 2000
     * it stores the returned path in Contant.URL_IMAG_ICON, prefixing the service base address
     * when the path contains no http; a returned img/a.png thus becomes the base followed by
     * img/a.png. It also keeps the path in pathimg for the later submit and sends RxBus code
     * 10002.
     */
    public void getfileIformation() {
        OkHttpUtils
                .post()
                .headers(HttpHeaderUtil.header("file/uploadFile", null))
                .url("https://voip.example/SbdVoip/file/uploadFile")
                .addFile("file", fileLOGO.getName(), fileLOGO)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String s, int i) {
                        try {
                            photoBean userbean = null;
                            Gson gson = new Gson();
                            userbean = gson.fromJson(s, photoBean.class);
                            if (userbean.getErrorCode() == 2000) {
                                if (userbean.getJson().indexOf("http")!=-1){
                                    Contant.URL_IMAG_ICON = userbean.getJson();
                                }else {
                                    Contant.URL_IMAG_ICON = "https://voip.example/SbdVoip/"+userbean.getJson();
                                }
                                // pathimg keeps the server's raw value, not the prefixed one,
                                // because that is what the submit sends as pic.
                                pathimg = userbean.getJson();
                                iv_wancheng.setText("已选择");
                                RxBus.get().send(10002);
                            } else {
                                // Any errorCode other than 2000 counts as a failed upload.
                                ToastUtils.showToast(
                                        "上传失败");
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            ToastUtils.showToast("上传失败");
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        ToastUtils.showToast("上传失败");
                    }
                });
    }
    /**
     * 加载联系方式
     */
    private void loadOrderList() {
        // The user id comes from shared preferences, defaulting to an empty string; the same map
        // goes to HttpHeaderUtil.header and is sent as the post parameters.
        Map<String, String> map = new HashMap<>();
        map.put("userid", (String) SharedPreferencesHelper.getInstance().getData("adminUserId",""));
        OkHttpUtils.post()//
                .headers(HttpHeaderUtil.header("app/Appabout", map))//
                .url("https://voip.example/SbdVoip/app/Appabout")
                .params(map)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onResponse(String response, int id) {
                        ContactWeBean contactWeBean = null;
                        Gson gson = new Gson();
                        try {
                            contactWeBean = gson.fromJson(response, ContactWeBean.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        // A parse failure and an empty body both end here with a load-failure
                        // toast.
                        if (contactWeBean == null) {
                            ToastUtils.showToast("加载失败");
                            return;
                        }
                        if (contactWeBean.getErrorCode() == 2000) {
                            if (contactWeBean.getJson()!=null){
                                // ides is set whenever the record is present, even if its other
                                // fields are null.
                                ides = contactWeBean.getJson().getId();
                                // Each value is copied only when present, so a null field leaves
                                // whatever the EditText already shows.
                                if (contactWeBean.getJson().getNumber()!=null){
                                    et_wenzi.setText(contactWeBean.getJson().getNumber());
                                }
                                if (contactWeBean.getJson().getWechat()!=null){
                                    et_youxianji.setText(contactWeBean.getJson().getWechat());
                                }
                                if (contactWeBean.getJson().getTime()!=null){
                                    et_urlers.setText(contactWeBean.getJson().getTime());
                                }
                                // Only the label reflects whether the server has a pic path; the
                                // image itself is not displayed.
                                if (contactWeBean.getJson().getPic()!=null){
                                    iv_wancheng.setText("已选择");
                                }else {
                                    iv_wancheng.setText("未选择");
                                }
                            }

                        } else {

                            // For any other errorCode, the server's data text is shown as the
                            // message.
                            ToastUtils.showToast(contactWeBean.getData());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast("加载失败");
                    }
                });
    }
    /**
     * 提交修改后的联系方式
     */
    private void loadMyOrderList() {
        // Empty inputs are sent as empty strings, so the request always carries every key.
        String wenzi="";
        String youxian="";
        String urles="";
        if (et_wenzi.getText()!=null&&et_wenzi.getText().length()>0){
            wenzi = et_wenzi.getText().toString();
        }
        // Writing the empty string back into pathimg means later submits also send an empty pic
        // until an upload succeeds.
        if (pathimg==null){
            pathimg="";
        }
        if (et_youxianji.getText()!=null&&et_youxianji.getText().length()>0){
            youxian = et_youxianji.getText().toString();
        }
        if (et_urlers.getText()!=null&&et_urlers.getText().length()>0){
            urles = et_urlers.getText().toString();
        }
        Map<String, String> map = new HashMap<>();
        map.put("id",ides);
        map.put("number", wenzi);
        map.put("pic",pathimg);
        map.put("wechat",youxian);
        map.put("time",urles);
        map.put("userid", (String) SharedPreferencesHelper.getInstance().getData("adminUserId",""));
        OkHttpUtils.post()//
                .headers(HttpHeaderUtil.header("app/AppUpdateAbout", map))//
                .url("https://voip.example/SbdVoip/app/AppUpdateAbout")
                .params(map)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onResponse(String response, int id) {
                        Modelers modler = null;
                        Gson gson = new Gson();
                        try {
                            modler = gson.fromJson(response, Modelers.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        if (modler == null) {
                            ToastUtils.showToast("提交失败");
                            return;
                        }
                        // On success the server's message is shown and the screen closes;
                        // otherwise the screen stays open and shows the message.
                        if (modler.getErrorCode() == 2000) {
                            ToastUtils.showToast(modler.getData());
                            finish();
                        } else {

                            ToastUtils.showToast(modler.getData());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast("提交失败");
                    }
                });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, so RxBus no longer delivers events to the
        // destroyed activity.
        RxBus.get().unRegister(this);

    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
