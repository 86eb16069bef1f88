/*
 * Shows the signed-in user's own shop and lets them delete it. Each time the screen resumes,
 * showDialogUpdates posts the user id and parent id to the shop-index endpoint. It fills the
 * background, logo, name, phone and status views from the reply, and stores the shop id in ides
 * and in shared preferences under "shopId". Deleting works only after that id has arrived: tapping
 * the delete row opens a confirm dialog whose positive button calls checkVersion, and a successful
 * delete closes the screen. The other rows open the shop-editing and customer-service screens.
 */
package com.zenreren.shopingphone.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.shop.MyShopBean;
import com.zenreren.shopingphone.moments.MainersActivity;
import com.zenreren.shopingphone.ui.activity.tixian.BaseActivity;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 我的店铺
 */
public class MyShopActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.al_my_break)
    LinearLayout al_my_break;//返回键
    @BindView(R.id.ll_delete)
    LinearLayout ll_delete;//删除键
    @BindView(R.id.iv_beijing)
    ImageView iv_beijing;//背景图片
    @BindView(R.id.xc_touxiang)
    ImageView xc_touxiang;//店铺LOGO
    @BindView(R.id.tv_username)
    TextView tv_username;//店铺呢称
    @BindView(R.id.tv_number)
    TextView tv_number;//店铺电话
    @BindView(R.id.tv_datasuats)
    TextView tv_datasuats;//店铺状态
    @BindView(R.id.ll_about_we)
    LinearLayout ll_about_we;//更新商店信息
    @BindView(R.id.ll_call_we)
    LinearLayout ll_call_we;//联系客服

    /**
     * Empty until a successful load returns shop data. onClick treats the empty value as "ignore
     * delete taps", and checkVersion sends this value as the "id" parameter.
     */
    private String ides = "";//店铺id

    @Override
    protected int getLayout() {
        return R.layout.activity_myshop;
    }

    /**
     * Loading here rather than in initDate fetches the shop again each time the screen returns to
     * the front, so edits made in the screen opened from ll_about_we show up on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //请求接口
        showDialogUpdates();
    }

    @Override
    protected void initDate() {
        al_my_break.setOnClickListener(this);
        ll_delete.setOnClickListener(this);
        ll_about_we.setOnClickListener(this);
        ll_call_we.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.al_my_break://返回键
                finish();
                break;
            case R.id.ll_about_we://商店信息
                startActivity(new Intent(mContext, XGMerchantsReleaseActivity.class));
                break;
            case R.id.ll_call_we://联系客服
                startActivity(new Intent(mContext, MainersActivity.class));
                break;
            case R.id.ll_delete://删除
                // The length check stops a tap made before the first load finishes, or after a
                // reply with no shop, from opening the dialog and sending an empty id.
                if (ides!=null&&ides.length()>0){showDialogUpdate();}
                break;
        }
    }

    /**
     * Sends the delete request for the shop held in ides; it is reached only through the confirm
     * dialog. Network failures are reported with a toast.
     */
    public void checkVersion() {
        Map<String, String> map = new HashMap<>();
        // The same map is passed to HttpHeaderUtil.header and sent as form parameters, so the
        // header is built from exactly the values sent.
        map.put("id", ides);
        OkHttpUtils
                .post()
                .headers(HttpHeaderUtil.header("app/deleteCircleI", map))
                .params(map)
                .url("https://shop-api.example/SbdVoip/app/deleteCircleI")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast("删除失败，请检查网络后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Error code 2000 marks success. In both branches the reply's data field
                        // holds the message shown to the user.
                        MyShopBean bean = new Gson().fromJson(response, MyShopBean.class);
                        if (bean.getErrorCode() == 2000) {
                            // Closing the screen first means a successful delete returns to the
                            // previous screen instead of still showing the deleted shop.
                            finish();
                            ToastUtils.showToast(bean.getData());
                            //删除成功
                        } else {
                            ToastUtils.showToast(bean.getData());
                        }
                    }

                });
    }


    private void showDialogUpdate() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        //设置你的操作事项
        builder.setMessage("确定要删除店铺吗")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        checkVersion();
                    }
                })

                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    // Empty handler: the dialog closes on its own and nothing is sent.
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                });

        AlertDialog ad = builder.create();
        //外部点击不取消
        ad.setCanceledOnTouchOutside(false);
        ad.show();
        // An AlertDialog's buttons are created only when it is shown, so their colors are set
        // after show().
        ad.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLUE);
        ad.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLUE);
    }

        private void showDialogUpdates() {
            Map<String, String> map = new HashMap<>();
            // The stored user id is read with an empty-string default, so a missing id is sent as
            // "".
            map.put("userid", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")));
            map.put("ParentId", Contant.PARENTID);
            OkHttpUtils
                    .post()
                    .headers(HttpHeaderUtil.header("app/meCircleIndex", map))
                    .params(map)
                    .url("https://shop-api.example/SbdVoip/app/meCircleIndex")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtils.showToast("加载店铺信息失败，请检查网络后重试");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            MyShopBean updateBean = new Gson().fromJson(response, MyShopBean.class);
                            if (updateBean.getErrorCode() == 2000) {
                                // A successful reply without a json object means the user has no
                                // shop. In that case the else branch closes the screen with a
                                // toast telling the user to create a shop first.
                                if (updateBean.getJson() != null) {
                                    //请求成功 处理请求到的数据
                                    ides = updateBean.getJson().getId();
                                    // Saving the id under "shopId" makes it readable by other
                                    // screens through shared preferences.
                                    SharedPreferencesHelper.getInstance().saveData("shopId", updateBean.getJson().getId());
                                if (updateBean.getJson().getPic() != null) {
                                // Each image loads only when its URL is non-null; otherwise the
                                // view keeps what it already showed. The placeholder appears while
                                // a load runs.
                                Glide.with((Context) mContext).load(updateBean.getJson().getPic()).crossFade(300).placeholder(R.drawable.dianpu).into(iv_beijing);//店铺背景图片
                                }
                            if (updateBean.getJson().getLogo() != null) {
                                    Glide.with((Context) mContext).load(updateBean.getJson().getLogo()).crossFade(300).placeholder(R.drawable.bejing).into(xc_touxiang);//店铺LOGO
                                }
                                tv_username.setText("" + updateBean.getJson().getSotrename());//店铺呢称
                                tv_number.setText("" + updateBean.getJson().getMobile());//店铺联系方式
                                // The two flags combine into four labels. Datastatus "1" with
                                // status "1" means published, and datastatus "1" with any other
                                // status means pending review. Any other datastatus with status
                                // "1" means frozen, and the rest means review failed. For example,
                                // datastatus "0" with status "1" gives 已冻结.
                                if (updateBean.getJson().getDatastatus().equals("1")) {
                                //判断店铺审核状态
                            if (updateBean.getJson().getStatus().equals("1")) {
                                        tv_datasuats.setText("已发布");//已经发布
                                    } else {
                                        tv_datasuats.setText("待审核");//等待审核
                                    }
                                } else {
                                    if (updateBean.getJson().getStatus().equals("1")) {
                                        tv_datasuats.setText("已冻结");//已经冻结
                                    } else {
                                        tv_datasuats.setText("审核失败");//审核失败
                                    }
                                }
                                } else {
                                    finish();
                                    ToastUtils.showToast("您还未创建店铺，请到商圈去创建自己的店铺");
                                }
                            } else {
                                // For any code other than 2000, the server's data message is shown
                                // and the views keep their previous content.
                                ToastUtils.showToast(updateBean.getData());
                            }
                        }

                    });
        }

    private void showNormalDialog() {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(mContext);
        final String[] items = {"功能优化中，敬请期待"};
        AlertDialog.Builder listDialog = new AlertDialog.Builder(mContext);
        listDialog.setTitle("温馨提示");
        listDialog.setItems(items, null);
        listDialog.show();
    }
}
