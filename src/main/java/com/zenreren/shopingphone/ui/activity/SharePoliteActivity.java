/*
 * Shows the invite-and-share screen. Setup sends two asynchronous POSTs: getInfo puts the user's
 * invite code into tv_yaopqing and yaoqingma, and checkVersion fetches a list of share entries,
 * loads the first entry's picture and draws a QR code for its URL with the stored user id
 * appended. Click handling reads only the state those responses leave behind. Copying needs a
 * non-empty yaoqingma, and both the poster share and the link share need list to hold at least one
 * entry. The gif stays visible until the share response brings a non-null entry list.
 */
package com.zenreren.shopingphone.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.LogUtils;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.adapter.ShareBannerAdapter;
import com.zenreren.shopingphone.model.bean.UserInfoBean;
import com.zenreren.shopingphone.model.bean.share;
import com.zenreren.shopingphone.ui.activity.tixian.BaseActivity;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zenreren.shopingphone.utils.QRCodeUtil;
import com.zenreren.shopingphone.view.BannershareLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import pl.droidsonroids.gif.GifImageView;

/**
 * <功能描述> 分享有礼界面
 */

public class SharePoliteActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_recharge)
    RelativeLayout title_recharge;
    @BindView(R.id.tv_url)
    TextView tv_url;
    @BindView(R.id.tv_photo)
    TextView tv_photo;
    @BindView(R.id.tv_yaopqing)
    TextView tv_yaopqing;
    @BindView(R.id.banner_discovers)
    BannershareLayout bannerDiscover;
    @BindView(R.id.iv_fuzhi)
    ImageView iv_fuzhi;
    @BindView(R.id.iv_fenxiang)
    ImageView iv_fenxiang;
    @BindView(R.id.iv_erweima)
    ImageView iv_erweima;
    @BindView(R.id.rl_erweoma)
    RelativeLayout rl_erweoma;
    @BindView(R.id.iv_lianjie)
    ImageView iv_lianjie;
    @BindView(R.id.iv_haibao)
    ImageView iv_haibao;
    @BindView(R.id.gif_photo)
    GifImageView gif_photo;
    /**
     * Both lists are static, so every instance of the activity shares them, and each initDate call
     * replaces them with fresh empty lists.
     */
    private static List<String> strings;
    private static List<String> strUrl;
    /**
     * 分享 实体类
     */
    share bean;

    /**
     * Starts empty so that the copy button reports that there is no code until getInfo's response
     * overwrites this with the real invite code.
     */
    private String yaoqingma = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_fenxiang;
    }

    @Override
    protected void initDate() {
        // The gif acts as a loading indicator. Only checkVersion's success path hides it again.
        gif_photo.setVisibility(View.VISIBLE);
        // Both requests return asynchronously, so the listeners below are live before any data
        // arrives. Early taps hit the empty-state toasts in onClick rather than failing.
        getInfo();
        checkVersion();
        strings = new ArrayList<>();
        strUrl = new ArrayList<>();

        title_recharge.setOnClickListener(this);
        tv_url.setOnClickListener(this);
        tv_photo.setOnClickListener(this);
        iv_fuzhi.setOnClickListener(this);
        iv_lianjie.setOnClickListener(this);
        iv_haibao.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_recharge:
                finish();
                break;
            case R.id.iv_fuzhi:
                // Checking both null and length covers the initial empty string, which stays in
                // place if getInfo fails or returns no invite code.
                if (yaoqingma != null && yaoqingma.length() > 0) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    // Puts the invite code on the clipboard as plain text. "Label" is only the
                    // clip's description, not part of the copied text.
                    ClipData clipData = ClipData.newPlainText("Label", yaoqingma);
                    cmb.setPrimaryClip(clipData);
                    ToastUtils.showToast("复制成功");
                } else {
                    ToastUtils.showToast("暂无邀请码");
                }

                break;
            case R.id.iv_haibao:
                // list is non-empty only after checkVersion succeeded, which means the picture and
                // QR code have been loaded into the layout that is snapshotted here.
                if (list != null && list.size() > 0) {
                    Bitmap bitmap = viewConversionBitmap(rl_erweoma);
                    //调用微信等平台分享功能
                    if (bitmap != null) {
                        showSharephoto(bitmap);
                    }
                } else {
                    Toast.makeText(mContext, "分享数据为空", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_lianjie:
                if (list != null && list.size() > 0) {
                    // Contant.POSIYIONES is passed as a string, and showShare parses it into the
                    // index of the entry to share.
                    showShare(Contant.POSIYIONES);
                } else {
                    Toast.makeText(mContext, "分享数据为空", Toast.LENGTH_SHORT).show();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Stays null until a share response with errorCode 2000 and a non-null json list arrives.
     * After that it holds the entries returned by the server.
     */
    private List<share.JsonBean> list;

    /**
     * 获取分享数据，显示海报和二维码
     */
    public void checkVersion() {

        Map<String, String> params = new HashMap<>();
        // Reads the stored user id with an empty-string default. String.valueOf turns whatever
        // type is stored into the text value the request sends.
        params.put("userid", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")));
        LogUtils.e("分享有礼图片" + params);
        // The headers are computed from the endpoint path and the same params map that is posted,
        // so the two must stay in step.
        OkHttpUtils.post().headers(HttpHeaderUtil.header("share/getShare", params))
                .url("https://voip.example/SbdVoip/share/getShare")
                .params(params)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("海报1" + response);
                        Gson gson = new Gson();
                        share bean1 = gson.fromJson(response, share.class);
                        // Only errorCode 2000 is acted on. Any other code leaves bean and list
                        // unchanged and the gif visible.
                        if (bean1.getErrorCode() == 2000) {
                            bean = bean1;
                            if (bean1.getJson() != null) {
                                list = bean1.getJson();
                                // The gif is hidden as soon as json is non-null, even when the
                                // list turns out to be empty.
                                gif_photo.setVisibility(View.GONE);
                                if (list != null && list.size() > 0) {
                                    // Only the first entry is shown. Its picture fills
                                    // iv_fenxiang, with a gray placeholder shown while it loads.
                                    Glide.with(mContext).load(list.get(0).getPic())
                                            .crossFade(300)
                                            .placeholder(R.mipmap.gray_default)
                                            .into(iv_fenxiang);
                                    // 显示二维码

                                    String URL = Environment.getExternalStorageDirectory() + "/example_code.png";
                                    // The QR content is entry 0's URL plus "?userid=" plus the
                                    // stored id, so a URL "x" and id 42 encode "x?userid=42". The
                                    // code is drawn at 300 by 300, and the storage path is handed
                                    // to QRCodeUtil along with it.
                                    Bitmap bitmap = QRCodeUtil.createQRImage(list.get(0).getUrl() + "?userid=" + SharedPreferencesHelper.getInstance().getData("UserId", ""), 300, 300, null, URL);
                                    iv_erweima.setImageBitmap(bitmap);
                                    // Every poster in the banner; a tap picks the one the link share sends.
                                    ShareBannerAdapter posters = new ShareBannerAdapter(mContext, list);
                                    posters.setOnBannerItemClickListener(position -> Contant.POSIYIONES = String.valueOf(position));
                                    bannerDiscover.setAdapter(posters);
                                }
                            }

                        }

                    }
                });
    }

    /**
     * 分享功能方法，一键分享
     */
    private void showShare(String id) {
        // posi defaults to 0. A blank id, or a NumberFormatException that is caught and printed,
        // leaves it there. For example, " 3 " gives 3, while "abc" gives 0.
        int posi = 0;
        try {
            if (id.trim() != null && id.trim().toString().length() > 0) {
                posi = Integer.parseInt(id.trim());
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (posi < 0 || posi >= bean.getJson().size()) {
            posi = 0;
        }

        // The link is built the same way as the QR content, and the one string is used as title
        // URL, share URL and site URL.
        String url = bean.getJson().get(posi).getUrl() + "?userid=" + SharedPreferencesHelper.getInstance().getData("UserId", "");
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // Title, text and image all come from the same entry at posi, so one index selects the
        // whole shared card.
        oks.setTitle(bean.getJson().get(posi).getMajortitle());
        oks.setTitleUrl(url);  //标题的超链接
        oks.setText(bean.getJson().get(posi).getSecondary());
        oks.setImageUrl(bean.getJson().get(posi).getPic());
        oks.setUrl(url);
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl(url);

        //启动分享
        oks.show(mContext);
    }

    private void showSharephoto(Bitmap bitmap) {

        final OnekeyShare oks = new OnekeyShare();
        //分享图片
        oks.setImageData(bitmap);

        // The poster share carries only the bitmap and the app name as site. No title, text or
        // link is set.
        oks.setSite(getString(R.string.app_name));

        // Each outcome is logged and shown to the user as a toast: error, complete or cancel.
        oks.setCallback(new cn.sharesdk.framework.PlatformActionListener() {

            @Override
            public void onError(cn.sharesdk.framework.Platform platform, int i, Throwable throwable) {
                // 分享失败的回调
                LogUtils.e("分享失败");
                Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete(cn.sharesdk.framework.Platform platform, int i, HashMap<String, Object> hashMap) {
                // 分享成功的回调
                LogUtils.e("分享成功");
                Toast.makeText(mContext, "分享 成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(cn.sharesdk.framework.Platform platform, int i) {
                // 分享取消的回调
                LogUtils.e("分享取消");
                Toast.makeText(mContext, "分享取消", Toast.LENGTH_SHORT).show();
            }
        });
        oks.show(mContext);
    }

    /**
     * @param view 转换的布局
     * @return Bitmap
     * @desc 当前的布局转换为图片
     */
    private static Bitmap viewConversionBitmap(View view) {
        // The bitmap takes the view's current laid-out size. The view therefore has to be measured
        // with non-zero width and height, because Bitmap.createBitmap rejects zero dimensions.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(),
                view.getHeight(), Bitmap.Config.ARGB_8888); // 创建一个高质量的该View大小位图
        Canvas canvas = new Canvas(bitmap);    //使用该位图创建画布
        // Filling with white first means transparent parts of the layout come out white in the
        // shared image instead of transparent.
        canvas.drawColor(Color.WHITE);        //使用白色填充画布
        // Drawing into the canvas renders the view and all its children, including the loaded
        // picture and QR code, into the bitmap.
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Requests the user record by the stored mobile number and Contant.PARENTID. Only the invite
     * code is taken from the reply.
     */
    private void getInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", String.valueOf(SharedPreferencesHelper.getInstance().getData("Mobile", "")));
        params.put("parentId", Contant.PARENTID);
        LogUtils.e("惠盟天下用户信息" + params);
        OkHttpUtils.post().headers(HttpHeaderUtil.header("userInfo/getBlance", params))
                .url("https://voip.example/SbdVoip/userInfo/getBlance")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e("惠盟天下用户信息" + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("惠盟天下用户信息" + response);
                        Gson gson = new Gson();
                        // This local bean shadows the share field of the same name, so the share
                        // data is not touched here.
                        UserInfoBean bean = gson.fromJson(response, UserInfoBean.class);
                        // Each level of the reply is checked for null before the invite code is
                        // read. Only a non-null code updates both the label and yaoqingma, and the
                        // two always change together.
                        if (bean.getErrorCode() == 2000) {
                            if (bean.getJson() != null) {
                                if (bean.getJson().getInfo() != null) {
                                    if (bean.getJson().getInfo().getInvitecode() != null) {
                                        tv_yaopqing.setText(bean.getJson().getInfo().getInvitecode());
                                        yaoqingma = bean.getJson().getInfo().getInvitecode();
                                    }
                                }

                            }
                        }
                    }
                });

    }

}
