/*
 * Edits four settings and sends them to the server. initView fills the text fields and the logo
 * state from a UsersBean passed in the intent. The upload button is handed to the presenter, and
 * the popup, camera and gallery methods here implement its view contract. A picked image arrives
 * as RxBus event 10001 and is uploaded at once; the reply is stored in pathimg and
 * Contant.URL_IMAG_ICON. The confirm button then posts the fields, pathimg and the saved
 * adminUserId to app/upDeploy. The activity registers with RxBus in initView and unregisters in
 * onDestroy.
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
import com.zenreren.shopingphone.model.qiyeguanjia.Logdwenglu;
import com.zenreren.shopingphone.model.qiyeguanjia.Modelers;
import com.zenreren.shopingphone.presenter.main.PersonalUpperPresenter;
import com.zenreren.shopingphone.ui.activity.main.HeadSettingActivity;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zenreren.shopingphone.widgets.PersonalPopupWindow;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class InfoDeployActivity extends BaseMVPCompatActivity<PersonalContract.PersonalUpperPresenter, PersonalContract.IPersonalUpperModel>
        implements PersonalContract.IPersonalUpperView {

    @BindView(R.id.et_wenzi)
    EditText et_wenzi;//文字
    @BindView(R.id.et_youxianji)
    EditText et_youxianji;//优先级
    @BindView(R.id.et_urlers)
    EditText et_urlers;//url链接
    @BindView(R.id.btn_shangchuan)
    Button btn_shangchuan;//上传
    @BindView(R.id.al_back)
    RelativeLayout al_back;//返回
    @BindView(R.id.tou)
    ImageView tou;//状态栏适配
    @BindView(R.id.btn_queding)
    Button btn_queding;//确定
    @BindView(R.id.iv_wancheng)
    TextView iv_wancheng;//已选择/未选择
    /**
     * Image to upload; set from a URI in showHead or rxBusEvent and read by getfileIformation.
     */
    private File fileLOGO;
    private PersonalPopupWindow popupWindow;

    /**
     * Record passed in under the extra key "something"; when the extra is absent it stays null and
     * the inputs keep their layout text.
     */
    private Logdwenglu.JsonBean.UsersBean infoes;
    /**
     * Logo path sent as agentlogo. It starts as the record's existing logo and is replaced by the
     * server's path after an upload. It becomes an empty string at submit if still null.
     */
    private String pathimg;

    @Override
    public BasePresenter initPresenter() {
        return PersonalUpperPresenter.newInstance();
    }

    /**
     * One handler for the three views whose clicks the view binding wires: al_back closes,
     * btn_shangchuan defers to the presenter, btn_queding submits.
     */
    @OnClick({R.id.al_back, R.id.btn_queding, R.id.btn_shangchuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.al_back:
                finish();
                break;
            case R.id.btn_shangchuan:
                mPresenter.btnHeadClicked();
                break;
            case R.id.btn_queding:
                loadMyOrderList();
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Needed for rxBusEvent to receive the image event; balanced by unRegister in onDestroy.
        RxBus.get().register(this);

        Util.setStatusBarHeigh(mContext, tou);

        infoes = (Logdwenglu.JsonBean.UsersBean) getIntent().getSerializableExtra("something");
        // Each input is filled only when its value is non-null, so a missing value leaves that
        // field unchanged.
        if (infoes != null){
            if (infoes.getAgentprefix() != null){
                et_wenzi.setText(infoes.getAgentprefix());//文字
            }
            if (infoes.getAdid() != null){
                et_youxianji.setText(infoes.getAdid());//优先级
            }
            if (infoes.getPid() != null){
                et_urlers.setText(infoes.getPid());//url链接
            }
            // A record with a logo starts as 已选择 with pathimg set, so submitting without a new
            // upload resends that logo.
            if (infoes.getAgentlogo() != null){
                pathimg = infoes.getAgentlogo();
                iv_wancheng.setText("已选择");
            }else {iv_wancheng.setText("未选择");}
        }
        // Creates the popup; this must run before showPopupView, dismissPopupView or
        // popupIsShowing, which all use popupWindow without a null check.
        initPopupView();
    }

    @Override
    public void initPopupView() {
        popupWindow = new PersonalPopupWindow(this);
        // The three popup choices are forwarded unchanged to the presenter.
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
        // Only the URI is used, not the bitmap; java.io.File(URI) accepts only an absolute file:
        // URI. On a syntax error fileLOGO keeps its previous value.
        try {
            fileLOGO = new File(new URI(uri.toString()));
        } catch (URISyntaxException e) {
            e.printStackTrace();
            LogUtils.e("上传头像：" + e.toString());
        }
    }

    @Override
    public void showPopupView() {
        View rootView = LayoutInflater.from(this).inflate(R.layout.fragment_personal, null);
        // Shows the popup at the bottom left with no offset; the freshly inflated layout is passed
        // only as the parent argument.
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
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
        // A null URI is ignored, so no edit screen is started.
        if (uri == null) return;
        Intent intent = new Intent();
        intent.setClass(mContext, HeadSettingActivity.class);
        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    public void gotoSystemPhoto(int REQUEST_SYSTEM_PHOTO_DATA) {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Opens the gallery through a chooser; the result returns through onActivityResult with
        // the given request code.
        startActivityForResult(Intent.createChooser(photoPickerIntent, "请选择图片"), REQUEST_SYSTEM_PHOTO_DATA);
    }

    @Override
    public void gotoSystemCamera(File cameraFile, int REQUEST_SYSTEM_CAMERA_DATA) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, cameraFile.getAbsolutePath());
            intent.putExtra(MediaStore.EXTRA_OUTPUT, getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues));
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        }
        startActivityForResult(intent, REQUEST_SYSTEM_CAMERA_DATA);
    }

    /**
     * Receives RxBus events with code 10001 that carry an image URI. Each non-null URI triggers an
     * upload right away.
     */
    @Subscribe(code = 10001)
    public void rxBusEvent(RxEventHeadBean rxeventCard) {
        Uri uri = rxeventCard.getUri();
        if (uri == null) return;
        FileUtils.getRealFilePathFromUri(AppUtils.getContext(), uri);
        try {
            // fileLOGO is set before getfileIformation, because the upload reads it.
            fileLOGO = new File(new URI(uri.toString()));
            getfileIformation();//获取文件并上传
        } catch (URISyntaxException e) {
            e.printStackTrace();
            LogUtils.e("上传头像：" + e.toString());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands camera and gallery results to the presenter, which supplied the request codes
        // passed to gotoSystemPhoto and gotoSystemCamera.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    public void getfileIformation() {
        // Posts fileLOGO as the multipart field "file", with headers built by HttpHeaderUtil for
        // "file/uploadFile".
        OkHttpUtils.post()
                .headers(HttpHeaderUtil.header("file/uploadFile", null))
                .url("https://app-server.example/voip/file/uploadFile")
                .addFile("file", fileLOGO.getName(), fileLOGO)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            Gson gson = new Gson();
                            photoBean photobean = gson.fromJson(response, photoBean.class);
                            // Error code 2000 counts as success; any other code shows 上传失败.
                            if (photobean.getErrorCode() == 2000) {
                                // A returned path containing "http" is stored as is. Otherwise the
                                // server base is prefixed, so "img/a.png" becomes the base URL
                                // plus "img/a.png". pathimg keeps the raw reply either way.
                                if (photobean.getJson().indexOf("http") != -1) {
                                    Contant.URL_IMAG_ICON = photobean.getJson();
                                } else {
                                    Contant.URL_IMAG_ICON = "https://app-server.example/voip/" + photobean.getJson();
                                }
                                pathimg = photobean.getJson();
                                iv_wancheng.setText("已选择");

                                // Sends RxBus code 10002 with no payload to any subscriber on that
                                // code.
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
     * 确定修改
     */
    private void loadMyOrderList() {
        // Empty inputs become empty strings, so every form param is present in the request.
        String str_et_wenzi = "";
        String str_et_youxianji = "";
        String str_et_urlers = "";

        if (et_wenzi.getText() != null && et_wenzi.getText().length() > 0) {
            str_et_wenzi = et_wenzi.getText().toString();
        }
        // With no existing logo and no upload, agentlogo is sent as an empty string.
        if (pathimg == null) {
            pathimg = "";
        }
        if (et_youxianji.getText() != null && et_youxianji.getText().length() > 0) {
            str_et_youxianji = et_youxianji.getText().toString();
        }
        if (et_urlers.getText() != null && et_urlers.getText().length() > 0) {
            str_et_urlers = et_urlers.getText().toString();
        }

        // The same map feeds both the header builder and the form body, so the headers are built
        // from exactly the values sent.
        Map<String, String> headParams = new HashMap<>();
        headParams.put("prefix", str_et_wenzi);//文字
        headParams.put("agentlogo", pathimg);//LOGO
        headParams.put("adid", str_et_youxianji);//优先级
        headParams.put("pid", str_et_urlers);//url链接
        // userid comes from the adminUserId preference, defaulting to an empty string; the cast
        // expects a String to have been stored.
        headParams.put("userid", (String) SharedPreferencesHelper.getInstance().getData("adminUserId", ""));//userid

        PostFormBuilder post = OkHttpUtils.post();
        post.headers(HttpHeaderUtil.header("app/upDeploy", headParams))
                .url("https://app-server.example/voip/app/upDeploy")
                .params(headParams)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        Modelers modelers = gson.fromJson(response, Modelers.class);
                        // Code 2000 shows the server's message and closes the screen. Any other
                        // code shows the message and leaves the screen open for another try.
                        if (modelers.getErrorCode() == 2000) {
                            ToastUtils.showToast(modelers.getData());
                            finish();
                        } else {
                            ToastUtils.showToast(modelers.getData());
                        }
                    }
                });

    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id bound in InfoDeployActivity_ViewBinding, or binding
        // throws.
        return R.layout.activity_contact_info;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView.
        RxBus.get().unRegister(this);
    }

}
