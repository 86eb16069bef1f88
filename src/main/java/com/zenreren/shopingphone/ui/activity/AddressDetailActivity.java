/*
 * Shows the user's saved addresses in a RecyclerView and lets them update an entry from the list.
 * Each onResume posts the stored UserId to the server, parses the JSON with Gson and, when
 * errorCode is 2000 and json is non-null, builds a fresh adapter around that list. Picking a row
 * in the adapter calls getInfoes, which posts the row's fields back with datastatus "0"; on
 * success it shows a toast and reloads through getSigndata. The right toolbar button opens
 * AddressActivity, and the reload in onResume shows any change made there.
 */
package com.zenreren.shopingphone.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.zenreren.sdk.utils.LogUtils;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.adapter.AddressDetailAdapter;
import com.zenreren.shopingphone.model.bean.AddresslbBean;
import com.zenreren.shopingphone.model.bean.login.AddressBean;
import com.zenreren.shopingphone.ui.activity.detail.AddressActivity;
import com.zenreren.shopingphone.ui.activity.tixian.BaseActivity;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class AddressDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.order_recyview)
    RecyclerView order_recyview;

    @BindView(R.id.order_back)
    ImageView order_back;

    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.order_right)
    ImageView order_right;
    /**
     * Holds the list from the most recent successful load; each reload replaces it, and it is null
     * until the first one succeeds.
     */
    private List<AddresslbBean.JsonBean> list;


    @Override
    protected int getLayout() {
        return R.layout.my_address_detail;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, not only in initDate, refreshes the list after returning from
        // AddressActivity.
        getSigndata();
    }

    public void getSigndata() {
        Map<String, String> map = new HashMap<>();
        // If no UserId is stored, the default "" is sent, so the request carries an empty userId.
        map.put("userId",  String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId","")));
        // The header helper is given the same path and params as the body, so they must stay
        // identical between the two calls.
        OkHttpUtils.post().headers(HttpHeaderUtil.header("rebate/subAllAddress", map))
                .url("https://shop.example/SbdVoip/rebate/subAllAddress").params(map)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.e("错误信息"+e);
                ToastUtils.showToast("网络错误，请稍后重试");

            }

            @Override
            public void onResponse(String response, int id) {
                AddresslbBean signBean = new Gson().fromJson(response, AddresslbBean.class);
                // Only errorCode 2000 with a non-null json updates the screen; any other reply, or
                // a failed request, leaves the current list as it is.
                if (signBean.errorCode==2000){
                    if (signBean.json!=null) {
                        list = signBean.json;
                        // A new adapter is built on every load instead of refreshing the old one,
                        // so the listener below is attached again each time.
                        AddressDetailAdapter adapter =new AddressDetailAdapter(R.layout.item_my_address, list);
                        order_recyview.setAdapter(adapter);
                        adapter.setUploadListener(new AddressDetailAdapter.UploadListener<AddresslbBean.JsonBean>() {
                            @Override
                            public void returnData(AddresslbBean.JsonBean str) {
                                getInfoes(str);
                            }
                        });
                        // The layout manager is set after the adapter; RecyclerView lays out only
                        // once both are present.
                        order_recyview.setLayoutManager(new LinearLayoutManager(mContext));
                    }
                }
            }
        });
    }

    @Override
    protected void initDate() {
        Util.setStatusBarHeigh(mContext, tou);
        order_back.setOnClickListener(this);
        order_right.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_back:
                finish();
                break;
            case R.id.order_right:
                startActivity(new Intent(mContext, AddressActivity.class));
                break;
        }
    }

    /**
     * Sends every field of the chosen address as a string. The +"" concatenation turns a null
     * field into the text "null" rather than failing.
     */
    private void getInfoes(AddresslbBean.JsonBean bean) {
        Map<String, String> maps = new HashMap<>();
        maps.put("userId", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId","")));
        maps.put("consignee", bean.consignee+"");
        maps.put("mobile", bean.mobile+"");
        maps.put("province", bean.province+"");
        maps.put("city", bean.city+"");
        maps.put("district", bean.district+"");
        maps.put("address", bean.address+"");
        // The server matches the entry by the bean's id, sent as addressId.
        maps.put("addressId", bean.id+"");
        maps.put("isconsent", "");
        // datastatus "0" with an empty isconsent is the fixed form this request always sends.
        maps.put("datastatus", "0");
        OkHttpUtils.post().headers(HttpHeaderUtil.header("rebate/upAllAddress", maps))
                .url("https://shop.example/SbdVoip/rebate/upAllAddress").params(maps)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.e("错误信息"+e);
            }

            @Override
            public void onResponse(String response, int id) {
                AddressBean signBean = new Gson().fromJson(response, AddressBean.class);
                // On success the whole list is fetched again, which also rebuilds the adapter; on
                // failure the server's data field is shown as the toast text.
                if (signBean.errorCode == 2000){
                    ToastUtils.showToast("删除成功");
                    getSigndata();
                }else {
                    ToastUtils.showToast(signBean.data+"");
                }

            }
        });
    }
}
