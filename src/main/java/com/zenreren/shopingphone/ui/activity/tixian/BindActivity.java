/*
 * initDate opens the zfb section, pre-fills its account field with the stored mobile and calls
 * loadBound. loadBound fetches pay/accountInfo and writes the bound values into the Contant static
 * fields and into the summary text views. Taps go through onViewClicked. The two headers toggle
 * their sections so that at most one is open. Each bind button validates its fields locally and
 * then goes through post, which reloads the bound info on success so the summary shows the new
 * binding.
 */
package com.zenreren.shopingphone.ui.activity.tixian;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.RegexUtils;
import com.youth.xframe.utils.XEmptyUtils;
import com.youth.xframe.utils.XRegexUtils;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zenreren.shopingphone.widgets.BandCardEditText;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Binds the withdrawal accounts: an Alipay account (account, phone, name) or a bank card (holder,
 * number, bank), each in a section its header opens; what is bound now is shown at the top.
 */
public class BindActivity extends BaseActivity {

    ImageView tou;
    ImageView imgBack;
    TextView tvTitle;
    TextView tvRight;
    CheckBox cbBindZfb;
    LinearLayout alBindZfb;
    EditText editBindZfbAccount;
    EditText edit_bind_zfb_phone;
    EditText editBindZfbName;
    Button btnBindZfb;
    LinearLayout alBindZfbContent;
    CheckBox cbBindCard;
    LinearLayout alBindCard;
    EditText editBindCardName;
    BandCardEditText editBindCardNumber;
    EditText editBindCardName2;
    Button btnBindCard;
    LinearLayout alBindCardContent;
    TextView tvBindZfbAccount;
    TextView tvBindZfbName;
    TextView tvBindCardName;
    TextView tvBindCardNumber;
    TextView tvBindCardName2;

    @Override
    protected int getLayout() {
        return R.layout.activity_bind;
    }

    @Override
    protected void initDate() {
        Util.setStatusBarHeigh(mContext, tou);
        tvTitle.setText("绑定账户");
        tvRight.setText("");
        // The zfb section starts open and the card section starts closed.
        open(true, false);
        // String.valueOf turns whatever is stored under "Mobile" into text. The default "" leaves
        // the field empty when nothing is stored.
        editBindZfbAccount.setText(String.valueOf(SharedPreferencesHelper.getInstance().getData("Mobile", "")));
        loadBound();
    }

    /**
     * Sets both checkboxes and shows each content section only when its flag is true. Callers pass
     * at most one true flag; for example, tapping the card header while it is unchecked gives
     * open(false, true).
     */
    private void open(boolean zfb, boolean card) {
        cbBindZfb.setChecked(zfb);
        cbBindCard.setChecked(card);
        alBindZfbContent.setVisibility(zfb ? View.VISIBLE : View.GONE);
        alBindCardContent.setVisibility(card ? View.VISIBLE : View.GONE);
    }

    private void loadBound() {
        Map<String, String> map = new HashMap<>();
        map.put("userid", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")));
        // The same map is used twice: it is handed to the header builder together with the path,
        // and it is sent as the form params.
        OkHttpUtils.post().headers(HttpHeaderUtil.header("pay/accountInfo", map))
                .url("https://api.example/SbdVoip/pay/accountInfo")
                .params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showToast("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(String response, int id) {
                JSONObject object = JSONObject.parseObject(response);
                // Any errorCode other than 2000 leaves the summary unchanged and shows no toast.
                if (object.getIntValue("errorCode") != 2000) {
                    return;
                }
                JSONObject json = object.getJSONObject("json");
                // The values are kept in Contant statics, so any other code reading those fields
                // sees the binding from the last successful load.
                Contant.zfbAcount = json.getString("aliaccount");
                Contant.userName = json.getString("aliname");
                Contant.ylAcount = json.getString("bankaccount");
                Contant.ylname = json.getString("realname");
                // A missing or empty account shows the unbound text. Otherwise the value is
                // masked, with phoneNoHide here and cardIdHide for the card number below.
                tvBindZfbAccount.setText(XEmptyUtils.isEmpty(Contant.zfbAcount) ? "未绑定" : XRegexUtils.phoneNoHide(Contant.zfbAcount));
                tvBindZfbName.setText(Contant.userName);
                tvBindCardNumber.setText(XEmptyUtils.isEmpty(Contant.ylAcount) ? "未绑定" : XRegexUtils.cardIdHide(Contant.ylAcount));
                tvBindCardName.setText(Contant.ylname);
                tvBindCardName2.setText(json.getString("bankname"));
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.al_bind_zfb:
                // Tapping the open header closes it, and each header closes the other section.
                open(!cbBindZfb.isChecked(), false);
                break;
            case R.id.al_bind_card:
                open(false, !cbBindCard.isChecked());
                break;
            case R.id.btn_bind_zfb:
                bindZfb();
                break;
            case R.id.btn_bind_card:
                bindCard();
                break;
        }
    }

    private void bindZfb() {
        String account = editBindZfbAccount.getText().toString().trim();
        String phone = edit_bind_zfb_phone.getText().toString().trim();
        String name = editBindZfbName.getText().toString().trim();
        if (XEmptyUtils.isEmpty(account) || (!RegexUtils.isEmail(account) && !RegexUtils.isMobileExact(account))) {
            ToastUtils.showToast("请输入正确的支付宝账号~");
        } else if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.showToast("请输入正确的手机号");
        } else if (XEmptyUtils.isEmpty(name)) {
            ToastUtils.showToast("支付宝姓名不能为空~");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("mobile", phone);
            map.put("userid", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")));
            map.put("aliaccount", account);
            map.put("name", name);
            // The path and the full URL are passed separately: the path feeds the header builder
            // and the URL is the request target.
            post("pay/writePay", "https://voip.example/SbdVoip/pay/writePay", map);
        }
    }

    private void bindCard() {
        String name = editBindCardName.getText().toString().trim();
        // The number is read through the custom widget's getBankCardText, not getText. A null
        // result is handled by the check below.
        String number = editBindCardNumber.getBankCardText();
        String bank = editBindCardName2.getText().toString().trim();
        if (XEmptyUtils.isEmpty(name)) {
            ToastUtils.showToast("持卡人姓名不能为空~");
        } else if (number == null || !number.matches("\\d{12,19}")) {
            ToastUtils.showToast("请输入正确的银行卡号~");
        } else if (XEmptyUtils.isEmpty(bank)) {
            ToastUtils.showToast("开户银行不能为空~");
        } else {
            Map<String, String> map = new HashMap<>();
            // Here the mobile comes from the stored login value, whereas the zfb binding sends the
            // phone the user typed.
            map.put("mobile", String.valueOf(SharedPreferencesHelper.getInstance().getData("Mobile", "")));
            map.put("userid", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")));
            map.put("bankaccount", number);
            map.put("realname", name);
            map.put("bankname", bank);
            post("pay/writeBank", "https://voip.example/SbdVoip/pay/writeBank", map);
        }
    }

    /**
     * Sender shared by both bind requests. On errorCode 2000 it toasts success and reloads.
     * Otherwise it shows the server's "data" text. A network error gives a generic toast.
     */
    private void post(String path, String url, Map<String, String> map) {
        OkHttpUtils.post().headers(HttpHeaderUtil.header(path, map)).url(url)
                .params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showToast("请检查您的网络");
            }

            @Override
            public void onResponse(String response, int id) {
                JSONObject object = JSONObject.parseObject(response);
                if (object.getIntValue("errorCode") == 2000) {
                    ToastUtils.showToast("绑定成功");
                    // The reload refreshes both the summary views and the Contant fields with the
                    // new binding.
                    loadBound();
                } else {
                    ToastUtils.showToast(object.getString("data"));
                }
            }
        });
    }
}
