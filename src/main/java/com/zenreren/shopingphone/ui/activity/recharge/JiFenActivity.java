/*
 * Shows the user's point balance and lets them choose between two payout channels before opening
 * the withdrawal screen. initView shows the cached balance from Contant.JF_STRING. Every onResume
 * refreshes the two bound-account labels from Contant and posts a balance query whose response
 * overwrites both the label and that cache. onClick switches flage between 1 and 2 through the two
 * selectable rows, and onViewClicked reads flage to decide whether btn_txs opens a binding screen
 * or JFTixiansActivity with the matching flage extra. Two click paths exist: the binding class
 * routes four ids to onViewClicked, while this class registers itself for three others.
 */
package com.zenreren.shopingphone.ui.activity.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.LogUtils;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.ui.activity.ShopWebviewersActivity;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.youth.xframe.utils.XEmptyUtils;
import com.youth.xframe.utils.XRegexUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class JiFenActivity extends BaseCompatActivity implements View.OnClickListener {


    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.al_back)
    RelativeLayout alBack;
    @BindView(R.id.tv_jf_blances)
    TextView tvJfBlances;
    @BindView(R.id.btn_txs)
    Button btn_txs;
    @BindView(R.id.tv_go_bind)
    TextView tvGoBind;
    @BindView(R.id.al_ji_fen)
    LinearLayout alJiFen;
    @BindView(R.id.tv_yinlian)
    TextView tv_yinlian;

    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.ll_zhifubao)
    LinearLayout ll_zhifubao;
    @BindView(R.id.iv_zhifubao)
    ImageView iv_zhifubao;
    private String zfbAcount;
    /**
     * Selected payout channel: 1 for the ll_back row, 2 for ll_zhifubao. It starts at 1 and is
     * read only when btn_txs is clicked.
     */
    private int flage=1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ji_fen;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        Util.setStatusBarHeigh(mContext, tou);
        tvTitle.setText("提现");
        tvJfBlances.setText(Contant.JF_STRING);
        // These three views are wired to this class's onClick rather than the annotated
        // onViewClicked, so their ids must be handled in onClick's switch.
        ll_back.setOnClickListener(this);
        ll_zhifubao.setOnClickListener(this);
        tv_yinlian.setOnClickListener(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the labels pick up an account stored in Contant while another
        // screen was on top, for example by JiFenBindActivity. An unbound account shows the bind
        // prompt, and a bound one a masked form.
        if (XEmptyUtils.isEmpty(Contant.zfbAcount)) {
            tvGoBind.setText("去绑定");
        } else {
            tvGoBind.setText(XRegexUtils.phoneNoHide(Contant.zfbAcount));
        }
        if (XEmptyUtils.isEmpty(Contant.ylAcount)) {
            tv_yinlian.setText("去绑定");
        } else {
            tv_yinlian.setText(XRegexUtils.cardIdHide(Contant.ylAcount));
        }
        // The balance is re-queried each time the screen returns to the foreground, not just once
        // at creation.
        goDhjifen();
    }

    /**
     * 查询积分
     */
    private void goDhjifen() {
        // The same map feeds HttpHeaderUtil.header and the form params, so headers and body are
        // built from identical values.
        Map<String, String> map = new HashMap<>();
        // A missing UserId is sent as the empty-string default.
        map.put("userId", (String) SharedPreferencesHelper.getInstance().getData("UserId", ""));
        OkHttpUtils.post()
                .headers(HttpHeaderUtil.header("rebate/rWdProfit", map))
                .url("https://voip.example/SbdVoip/rebate/rWdProfit")
                .params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.e("错误信息" + e);
                ToastUtils.showToast("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("总收入" + response);
                JSONObject jsonObject = JSONObject.parseObject(response);
                // Only errorCode 2000 updates the balance. Any other code leaves the cached value
                // and the label as they were.
                if (jsonObject.getInteger("errorCode") == 2000) {
                    if (jsonObject.getString("json") != null) {
                        // Contant.JF_STRING is shared, so a later instance's initView starts from
                        // this value before its own query returns.
                        Contant.JF_STRING = jsonObject.getString("json") + "";
                        tvJfBlances.setText(Contant.JF_STRING);
                    }
                }
            }
        });
    }

    @OnClick({R.id.al_back, R.id.btn_txs, R.id.tv_go_bind,R.id.tv_right})
    public void onViewClicked(View view) {
        // Handles the four ids routed here by the binding class, switching on the clicked view's
        // id.
        switch (view.getId()) {
            case R.id.al_back:
                finish();
                break;
            case R.id.tv_right:
                Intent intent = new Intent(mContext, ShopWebviewersActivity.class);
                // The user id is appended to the record page URL as a query parameter, and the URL
                // is passed to the web screen under the "index" extra.
                intent.putExtra("index", "https://voip.example/SbdVoip/record/withdraw_recordFan.html?userid="+ SharedPreferencesHelper.getInstance().getData("UserId", ""));
                startActivity(intent);
                break;
            case R.id.btn_txs:
                // flage 1 needs ylAcount and flage 2 needs zfbAcount. If the needed account is
                // empty, the user is sent to bind it first; otherwise JFTixiansActivity opens with
                // types "1" and flage passed as the string "1" or "2".
                if (flage==1){
                    if (XEmptyUtils.isEmpty(Contant.ylAcount)) {
                        Intent intent_bind = new Intent(this, YLBindActivity.class);
                        startActivity(intent_bind);
                    } else {
                        Intent intent_ = new Intent(this, JFTixiansActivity.class);
                        intent_.putExtra("types", "1");
                        intent_.putExtra("flage", "1");
                        startActivity(intent_);
                    }
                }else {
                    if (XEmptyUtils.isEmpty(Contant.zfbAcount)) {
                        Intent intent_bind = new Intent(this, JiFenBindActivity.class);
                        startActivity(intent_bind);
                    } else {
                        Intent intent_ = new Intent(this, JFTixiansActivity.class);
                        intent_.putExtra("types", "1");
                        intent_.putExtra("flage", "2");
                        startActivity(intent_);
                    }
                }



                break;
            case R.id.tv_go_bind:
                // Unlike btn_txs, this ignores flage and always concerns zfbAcount, opening the
                // info screen once an account is bound.
                if (XEmptyUtils.isEmpty(Contant.zfbAcount)) {
                    Intent intent_bind = new Intent(this, JiFenBindActivity.class);
                    startActivity(intent_bind);
                } else {
                    Intent intent_info = new Intent(this, JiFenInfoActivity.class);
                    startActivity(intent_info);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Selecting a row swaps the two check icons so only the chosen one shows as selected, and
        // sets flage to match.
        switch (v.getId()) {
            case R.id.ll_back:
                flage = 1;
                iv_back.setImageResource(R.drawable.xuanzhongs);
                iv_zhifubao.setImageResource(R.drawable.weixuanzhong);
                break;
            case R.id.ll_zhifubao:
                flage=2;
                iv_zhifubao.setImageResource(R.drawable.xuanzhongs);
                iv_back.setImageResource(R.drawable.weixuanzhong);
                break;
            case R.id.tv_yinlian:
                // Follows the same bind-or-show rule as tv_go_bind, but for ylAcount.
                if (XEmptyUtils.isEmpty(Contant.ylAcount)){
                    Intent intent_bind = new Intent(this, YLBindActivity.class);
                    startActivity(intent_bind);
                }else {
                    Intent intent_bind = new Intent(this, YinLianInfoActivity.class);
                    startActivity(intent_bind);
                }
                break;
        }

    }
}
