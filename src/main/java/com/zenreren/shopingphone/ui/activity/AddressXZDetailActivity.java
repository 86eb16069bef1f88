/*
 * Lists the user's saved addresses from the server in a RecyclerView and lets the user pick, edit,
 * add or delete one. onResume calls getSigndata each time the screen comes back. getSigndata
 * fetches the list and builds a fresh adapter whose three listeners return the chosen address to
 * the caller, open AddressActivity for editing, or confirm and call delete. delete posts the
 * removal and, on success, reloads the list through getSigndata. The address_id read in initDate
 * is compared with each deleted id, so that onBackPressed can report through the deleted extra
 * whether that address is gone.
 */
package com.zenreren.shopingphone.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.zenreren.sdk.utils.LogUtils;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.adapter.AddressxgDetailAdapter;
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

public class AddressXZDetailActivity extends BaseActivity implements View.OnClickListener {
    private UploadListeners<AddresslbBean.JsonBean> uploadListeners;
    private List<AddresslbBean.JsonBean> list;
    /**
     * Id handed in by the caller under the address_id extra; if it is absent this stays null and
     * deleted never becomes true.
     */
    private String address_id;
    @BindView(R.id.order_recyview)
    RecyclerView order_recyview;
    @BindView(R.id.order_back)
    ImageView order_back;
    @BindView(R.id.order_right)
    ImageView order_right;


    /**
     * Set only when a successful delete removed the address whose id matches address_id, ignoring
     * case; initDate resets it to false and onBackPressed sends it back.
     */
    private boolean deleted;

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here means the list refreshes after returning from AddressActivity, whether an
        // address was added or edited there.
        getSigndata();
    }

    public void getSigndata() {
        Map<String, String> params = new HashMap<String, String>();
        // A missing UserId falls back to the empty default, so the request is still sent, with an
        // empty userId.
        params.put("userId", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")));
        // The header is built from the endpoint path and the same parameter map that is posted as
        // the body.
        OkHttpUtils.post().headers(HttpHeaderUtil.header("rebate/subAllAddress", params)).params(params).url("https://api.example/SbdVoip/rebate/subAllAddress")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        ToastUtils.showToast("地址加载失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        AddresslbBean addresslbBean = new Gson().fromJson(response, AddresslbBean.class);
                        // Only an errorCode of 2000 with a non-null json list replaces the shown
                        // data; any other reply, and any network error, leaves the previous list
                        // on screen.
                        if (addresslbBean.errorCode == 2000) {
                            if (addresslbBean.json != null) {
                                list = addresslbBean.json;
                                // A new adapter is built on each load, so the listeners below
                                // close over this instance and count this instance's items.
                                final AddressxgDetailAdapter mAdapter = new AddressxgDetailAdapter(R.layout.item_my_address, list);
                                mAdapter.setUploadListener(new AddressxgDetailAdapter.UploadListener<AddresslbBean.JsonBean>() {
                                    @Override
                                    public void returnData(AddresslbBean.JsonBean data) {
                                        LogUtils.e("点击事件" + data);
                                        String str = data.province + "  " + data.city + "  " + data.district + "  " + data.address;
                                        Intent intent = new Intent();
                                        intent.putExtra("id", data.id);
                                        intent.putExtra("name", data.consignee);
                                        intent.putExtra("number", data.mobile);
                                        intent.putExtra("province", data.province + "");
                                        intent.putExtra("city", data.city + "");
                                        intent.putExtra("district", data.district + "");
                                        intent.putExtra("address", data.address + "");

                                        // Choosing an address returns RESULT_OK with its fields
                                        // and closes the screen; unlike the back path, this result
                                        // carries no deleted extra. A null province, city,
                                        // district or address becomes the text null because of the
                                        // string concatenation.
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    }
                                });
                                mAdapter.setEditListener(new AddressxgDetailAdapter.EditListener<AddresslbBean.JsonBean>() {

                                    @Override
                                    public void returnData(AddresslbBean.JsonBean data) {
                                        // Edits open AddressActivity without waiting for a result;
                                        // the changed list appears through the reload in onResume.
                                        Intent intent = new Intent(mContext, AddressActivity.class);
                                        intent.putExtra("id", data.id);
                                        intent.putExtra("name", data.consignee);
                                        intent.putExtra("number", data.mobile);
                                        intent.putExtra("province", data.province + "");
                                        intent.putExtra("city", data.city + "");
                                        intent.putExtra("district", data.district + "");
                                        intent.putExtra("address", data.address + "");
                                        startActivity(intent);
                                    }
                                });
                                mAdapter.setDeleteListener(new AddressxgDetailAdapter.DeleteListener<AddresslbBean.JsonBean>() {

                                    @Override
                                    public void returnData(AddresslbBean.JsonBean data) {
                                        int count = mAdapter.getItemCount();
                                        // With one item left the delete is refused with a toast,
                                        // so this screen never empties the list. For example, with
                                        // two items the dialog opens; after a delete and reload
                                        // the count is 1, and a further delete is refused.
                                        if (count == 1) {
                                            ToastUtils.showToast("最后一个地址不能删除！");
                                        } else {
                                            AlertDialog dialog = new AlertDialog.Builder(AddressXZDetailActivity.this)
                                                    .setTitle("删除")
                                                    .setMessage("确定要删除这个地址吗？")
                                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            // Only the positive button sends the delete; the
                                                            // negative one just dismisses the dialog.
                                                            delete(data.id);
                                                        }
                                                    })
                                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    }).create();
                                            dialog.show();
                                            // AlertDialog creates its buttons during show(), so
                                            // getButton returns null before that and the colours
                                            // can only be set after it.
                                            Button okBt = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                                            okBt.setTextColor(Color.RED);
                                            Button noBt = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                                            noBt.setTextColor(Color.BLUE);
                                        }
                                    }
                                });
                                order_recyview.setAdapter(mAdapter);
                                order_recyview.setLayoutManager(new LinearLayoutManager(mContext));
                            }
                        }
                    }
                });
    }


    /**
     * Sends a removal request for addr_id with every address field blank and datastatus set to 0.
     * On success it reloads the list and updates deleted.
     */
    private void delete(String addr_id) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")));
        params.put("consignee", "");
        params.put("mobile", "");
        params.put("province", "");
        params.put("city", "");
        params.put("district", "");
        params.put("address", "");
        params.put("addressId", addr_id);
        params.put("datastatus", 0+"");
        LogUtils.e("错误信息0" + params);
        OkHttpUtils
                .post()
                .headers(HttpHeaderUtil.header("rebate/inAllAddress", params))
                .params(params)
                .url("https://api.example/SbdVoip/rebate/inAllAddress")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        LogUtils.e("错误信息" + e);
                        ToastUtils.showToast("删除失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("错误信息1" + response);
                        AddressBean adressBean = new Gson().fromJson(response, AddressBean.class);
                        // Both outcomes show the server's data field as a toast; only errorCode
                        // 2000 triggers the reload and the deleted check.
                        if (adressBean.errorCode == 2000) {
                            ToastUtils.showToast(adressBean.data + "");
                            getSigndata();
                            // Both ids must be non-empty and equal ignoring case. For example,
                            // addr_id A1 and address_id a1 set deleted, while a null address_id
                            // leaves it false.
                            if (!TextUtils.isEmpty(addr_id) && !TextUtils.isEmpty(address_id) &&
                                    addr_id.compareToIgnoreCase(address_id) == 0) {
                                deleted = true;
                            }
                        } else {
                            ToastUtils.showToast(adressBean.data + "");
                        }
                    }
                });
    }

    @Override
    protected int getLayout() {
        return R.layout.my_address_detail;
    }

    @Override
    protected void initDate() {
        order_back.setOnClickListener(this);
        order_right.setOnClickListener(this);
        // Each opening of this screen starts with no deletion recorded, and address_id is read
        // from the starting intent only once.
        deleted = false;
        if (getIntent() != null) {
            address_id = getIntent().getStringExtra("address_id");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_back:
                onBackPressed();
                break;
            case R.id.order_right:
                // Opens AddressActivity with no id extra to add a new address; the list picks it
                // up in onResume.
                startActivity(new Intent(mContext, AddressActivity.class));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Every back exit, including the order_back icon, returns RESULT_OK with only the deleted
        // flag, letting the caller see whether the address it passed in was removed.
        Intent intent = new Intent();
        intent.putExtra("deleted", deleted);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    public void setUploadListener(UploadListeners<AddresslbBean.JsonBean> uploadListener) {
        // Replaces any listener stored earlier.
        this.uploadListeners = uploadListener;
    }

    public interface UploadListeners<T> {
        void returnData(T t);
    }
}
