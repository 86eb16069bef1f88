/*
 * Lets the user edit and publish a shop record. On start it fetches the current record and fills
 * the form. Tapping either image asks the presenter to open a popup with camera or gallery
 * choices, and the picked file is uploaded by getfileIformation, which stores the returned address
 * in pic or logo. Publishing posts the form fields, those two addresses and ides, the record id
 * taken from the first fetch. The activity registers with RxBus in initView and unregisters in
 * onDestroy, so it only gets event 10001 while it is alive.
 */
package com.zenreren.shopingphone.ui.activity;

import android.app.Activity;
import android.content.ContentValues;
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
import com.zenreren.sdk.contant.Contant;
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
import com.zenreren.shopingphone.model.bean.shop.MyShopBean;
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

/**
 * Acts as the view side of the presenter contract: the presenter decides when to show or dismiss
 * the popup and which picker to launch, then calls back into gotoSystemPhoto, gotoSystemCamera and
 * gotoHeadSettingActivity, while this class owns the form and the network calls.
 */
public class XGMerchantsReleaseActivity extends BaseMVPCompatActivity<PersonalContract.PersonalUpperPresenter, PersonalContract.IPersonalUpperModel> implements PersonalContract.IPersonalUpperView {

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
     * Created once in initPopupView and reused; showPopupView, dismissPopupView and popupIsShowing
     * all assume initView has already run.
     */
    private PersonalPopupWindow popupWindow;
    /**
     * Holds the picture waiting to be uploaded; it is set just before each getfileIformation call,
     * which reads its name and content.
     */
    private File fileLOGO;
    /**
     * Address of the uploaded logo image, filled by a successful upload or by the initial fetch;
     * it starts as empty, so a publish with no logo sends an empty string.
     */
    private String logo="";
    /**
     * Address of the background image, kept the same way as logo but for iv_beijing.
     */
    private String pic="";
    /**
     * Tells which image slot the next picture is for: "1" is the background iv_beijing, "2" is the
     * logo xc_touxiang, and it is empty until an image is tapped.
     */
    private String adtype="";
    /**
     * Record id from showDialogUpdates; it stays null until that response arrives, and isok
     * refuses to publish while it is empty.
     */
    private String ides;

    @Override
    public BasePresenter initPresenter() {
        return PersonalUpperPresenter.newInstance();
    }


    @OnClick({R.id.al_my_break, R.id.iv_beijing, R.id.xc_touxiang,R.id.btn_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_beijing:
                // adtype must be set before the presenter is asked, because
                // gotoHeadSettingActivity and the upload (when it starts) both read it later to
                // pick the slot.
                adtype="1";
                mPresenter.btnHeadClicked();
                break;
            case R.id.xc_touxiang:
                adtype="2";
                mPresenter.btnHeadClicked();
                break;
            case R.id.al_my_break:
                finish();
                break;
            case R.id.btn_exit:
                //发布
                if (isok()){
                    // Runs only after isok passes, so name, address and ides are all non-empty
                    // when the form is posted.
                    loadrelease();
                }
                break;
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fabu;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered before anything else so that image events sent with code 10001 reach
        // rxBusEvent.
        RxBus.get().register(this);
        initPopupView();
        //获取数据
        showDialogUpdates();
    }

    @Override
    public void initPopupView() {
        // The popup's three buttons only forward to the presenter, which then calls back into this
        // activity to show the chosen picker.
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
        // Inflates a layout only to have a view to pass as the anchor; the popup is placed at the
        // bottom-left with zero offsets.
        View parent = LayoutInflater.from(this).inflate(R.layout.fragment_personal, null);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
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
    public void showHead(Bitmap headImage, Uri sourceUri) {
    }


    /**
     * 跳转到设置头像 activity
     */
    @Override
    public void gotoHeadSettingActivity(Uri sourceUri) {
        // A null Uri means no picture was chosen, so nothing is opened or uploaded.
        if (sourceUri == null) return;
        String cameras = String.valueOf(sourceUri);
        // Separates file: Uris, such as a camera file on older systems, from the content: Uris a
        // gallery returns; only the latter are looked up in MediaStore below.
        boolean b = cameras.contains("file:");
        // Logo pictures always go through HeadSettingActivity, whatever the kind of Uri.
        if (adtype.equals("2")) {
            Intent gotoSystemPhotoIntent = new Intent();
            gotoSystemPhotoIntent.setClass(mContext, HeadSettingActivity.class);
            gotoSystemPhotoIntent.setData(sourceUri);
            startActivity(gotoSystemPhotoIntent);
        } else {
            //跳转自定义截图
            if (b) {
                // A background picture given as a file: Uri gets the same screen as the logo.
                Intent gotoSystemPhotoIntent = new Intent();
                gotoSystemPhotoIntent.setClass(mContext, HeadSettingActivity.class);
                gotoSystemPhotoIntent.setData(sourceUri);
                startActivity(gotoSystemPhotoIntent);
            } else {
                // Any other background Uri is turned into a file path through the MediaStore DATA
                // column and uploaded at once, with no cropping screen; getColumnIndexOrThrow
                // throws IllegalArgumentException when the column is missing, and that case is
                // caught below. If the query yields no row, nothing is uploaded.
                try {
                    String[] proj = {MediaStore.Images.Media.DATA};
                    Cursor cursor = managedQuery(sourceUri, proj, null, null, null);
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    if (!cursor.moveToFirst()) {
                        return;
                    }
                    String path = cursor.getString(column_index);
                    try {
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
        Intent gotoSystemPhotoIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The requestCode given by the presenter comes back through onActivityResult, which is how
        // the presenter tells a gallery result from a camera result.
        startActivityForResult(Intent.createChooser(gotoSystemPhotoIntent, "请选择图片"), requestCode);
    }

    @Override
    public void gotoSystemCamera(File saveFile, int requestCode) {
        Intent gotoSystemCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //兼容Android 7.0 使用共享文件的形式
        if (Build.VERSION.SDK_INT >= 24) {
            // From API 24 a file: Uri passed to another app throws FileUriExposedException, so a
            // MediaStore row whose DATA is the target path is inserted and its content Uri is
            // handed to the camera instead.
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, saveFile.getAbsolutePath());
            //声明需要写出的照片
            Uri uri = this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            gotoSystemCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            // Below API 24 a plain file Uri to saveFile is enough for the camera to write into it.
            gotoSystemCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(saveFile));
        }
        startActivityForResult(gotoSystemCameraIntent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result, camera or gallery, is handed to the presenter, which decides what to call
        // back next.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Receives the Uri sent under code 10001; new File(URI) only accepts an absolute file: URI, so
     * this path expects a file: Uri, not a content: Uri.
     */
    @Subscribe(code = 10001)
    public void rxBusEvent(RxEventHeadBean bean) {
        Uri realUri = bean.getUri();
        if (realUri == null) return;
        FileUtils.getRealFilePathFromUri(AppUtils.getContext(), realUri);
        try {
            fileLOGO = new File(new URI(realUri.toString()));
            getfileIformation();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }


    //文件上传
    public void getfileIformation() {
        // Sends fileLOGO as the multipart part "file" to the upload endpoint; the header helper is
        // given the endpoint path and no form parameters.
        final String uploadType = adtype;
        OkHttpUtils
                .post()
                .headers(HttpHeaderUtil.header("file/uploadFile", null))
                .url("https://shop.example/SbdVoip/file/uploadFile")
                .addFile("file", fileLOGO.getName(), fileLOGO)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast("上传失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            photoBean bean = new Gson().fromJson(response, photoBean.class);
                            // Code 2000 is treated as success, and getJson then holds the address
                            // of the stored image.
                            if (bean.getErrorCode() == 2000) {
                                // The image kind is captured when the upload starts, so a second
                                // image tap before the reply does not change which slot the
                                // address goes to.
                                if (uploadType.equals("1")) {
                                    pic = bean.getJson();
                                    // Once a background exists, the hint text and plus icon laid
                                    // over it are hidden.
                                    tv_wenzi.setVisibility(View.GONE);
                                    add.setVisibility(View.GONE);
                                    Glide.with(mContext).load(pic).crossFade(300).placeholder(R.mipmap.img_default_movie).into(iv_beijing);

                                } else {
                                    logo = bean.getJson();
                                    Glide.with(mContext).load(logo).crossFade(300).placeholder(R.mipmap.img_default_movie).into(xc_touxiang);
                                }

                                // Event 10002 is sent after every successful upload, for either
                                // slot.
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
     * Checks run in order and the first failure stops them: with an empty name only the name toast
     * shows, and the address is not checked.
     */
    private boolean isok() {
        String name = et_dianpu_name.getText().toString();
        String address = et_dianpu_dizhi.getText().toString();
        if (XEmptyUtils.isEmpty(name)) {
            ToastUtils.showToast("店铺名称不能为空");
            return false;
        }
        if (XEmptyUtils.isEmpty(address)) {
            ToastUtils.showToast("店铺地址不能为空");
            return false;
        }

        // An empty ides fails with no toast; it is only filled once showDialogUpdates has loaded
        // the record.
        if (XEmptyUtils.isEmpty(ides)) {
            return false;
        } else {
            return true;
        }

    }

    /**
     * Builds the publish form from the edit fields; the mapping is not by name: et_dianpu_jieshao
     * is sent as synopsis, et_dianpu_time as busintime, et_dianpu_photo as mobile and
     * et_dianpu_huodong as discount.
     */
    private void loadrelease() {
        String juli = "";
        String shuom = "";
        String date = "";
        String yuliu = "";
        if (et_dianpu_jieshao.getText() != null) {
            date = et_dianpu_jieshao.getText().toString();
        }
        if (et_dianpu_time.getText() != null) {
            shuom = et_dianpu_time.getText().toString();
        }
        if (et_dianpu_photo.getText() != null) {
            juli = et_dianpu_photo.getText().toString();
        }
        if (et_dianpu_huodong.getText() != null) {
            yuliu = et_dianpu_huodong.getText().toString();
        }

        Map<String, String> params = new HashMap<>();
        // Both ids come from SharedPreferences with "" as the default, and String.valueOf turns
        // whatever type is stored into text.
        params.put("parentid", String.valueOf(SharedPreferencesHelper.getInstance().getData("AgentId", "")));
        params.put("userid", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")));
        // logo and pic are the addresses from the last upload or the first fetch, not local files,
        // so images must be uploaded before publishing.
        params.put("logo", logo);
        params.put("id", ides);
        params.put("sotrename", et_dianpu_name.getText().toString());
        params.put("synopsis", date);
        params.put("address", et_dianpu_dizhi.getText().toString());
        params.put("latitude", "30.316569");
        params.put("longitude", "120.175638");
        params.put("busintime", shuom);
        params.put("mobile", juli);
        params.put("pic", pic);
        params.put("discount", yuliu);
        params.put("grade", "1");
        // The header helper is given the same params map, so every entry has to be put before this
        // call; an entry added later would be sent without being in the header.
        PostFormBuilder builder = OkHttpUtils
                .post()
                .headers(HttpHeaderUtil.header("app/UpAndAddCircleI", params))
                .url("https://shop.example/SbdVoip/app/UpAndAddCircleI")
                .params(params);

        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showToast("发布失败");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    NewsBean bean = new Gson().fromJson(response, NewsBean.class);
                    // Both branches close the screen and show the server's data message, so
                    // success and failure differ only in that message's text.
                    if (bean.getErrorCode() == 2000) {
                        XGMerchantsReleaseActivity.this.finish();
                        ToastUtils.showToast(bean.getData());
                    } else {
                        XGMerchantsReleaseActivity.this.finish();
                        ToastUtils.showToast(bean.getData());
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    //获取店铺数据
    private void showDialogUpdates() {
        //网络请求
        Map<String, String> params = new HashMap<>();
        // Asks for the current user's record under the shared PARENTID constant, unlike publish,
        // which sends the stored AgentId as parentid.
        params.put("userid", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")));
        params.put("ParentId", Contant.PARENTID);
        PostFormBuilder builder = OkHttpUtils
                .post()
                .headers(HttpHeaderUtil.header("app/meCircleIndex", params))
                .url("https://shop.example/SbdVoip/app/meCircleIndex")
                .params(params);

        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                // The response has the same shape as the publish reply: errorCode 2000 means
                // success, and a record body in getJson is optional.
                MyShopBean bean = new Gson().fromJson(response, MyShopBean.class);
                if (bean.getErrorCode() == 2000) {
                    if (bean.getJson() != null) {

                        //ID
                        ides = bean.getJson().getId();
                        // Only non-null images replace the defaults, and storing them in pic and
                        // logo lets a republish keep existing images without uploading them again.
                        if (bean.getJson().getPic() != null) {
                            tv_wenzi.setVisibility(View.GONE);
                            add.setVisibility(View.GONE);
                            pic = bean.getJson().getPic();
                            Glide.with(mContext).load(bean.getJson().getPic()).crossFade(300).placeholder(R.drawable.bejing).into(iv_beijing);
                        }
                        if (bean.getJson().getLogo() != null) {
                            logo = bean.getJson().getLogo();
                            Glide.with(mContext).load(bean.getJson().getLogo()).crossFade(300).placeholder(R.drawable.bejing).into(xc_touxiang);
                        }
                        et_dianpu_name.setText("" + bean.getJson().getSotrename());//商铺名称
                        et_dianpu_photo.setText("" + bean.getJson().getMobile());
                        et_dianpu_jieshao.setText("" + bean.getJson().getSynopsis());//简介
                        et_dianpu_time.setText("" + bean.getJson().getBusintime());//营业时间
                        et_dianpu_dizhi.setText("" + bean.getJson().getAddress());//地址
                        et_dianpu_huodong.setText("" + bean.getJson().getDiscount());
                    }
                } else {
                    // On failure the form keeps its empty fields and ides stays null, so isok will
                    // block publishing.
                    ToastUtils.showToast(bean.getData());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first, then the activity leaves RxBus so no later 10001 event
        // reaches a destroyed screen.
        RxBus.get().unRegister(this);
    }
}
