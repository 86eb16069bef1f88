/*
 * load posts the orderid extra and the stored user id to rebate/orderDetails, parses the reply
 * into OrderDetailsEntity with Gson and hands the goods list to OrderDetailsAdapter on errorCode
 * 2000. Any other errorCode toasts the server's data text. Pull-down repeats the same request.
 * There is no paging, so the load-more gesture only ends its animation.
 */
package com.zenreren.shopingphone.ui.activity.tixian;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/** The goods of one order (extra orderid) with the commission each brought. */
public class OrderDetailsActivity extends BaseActivity {

    ImageView tou;
    ImageView imgBack;
    TextView tvTitle;
    TextView tvRight;
    RecyclerView rcOrderDetail;
    SpringView springView;
    LinearLayout activityMyOrder;

    private OrderDetailsAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void initDate() {
        Util.setStatusBarHeigh(mContext, tou);
        tvTitle.setText("订单详情");
        tvRight.setText("");
        adapter = new OrderDetailsAdapter(this);
        rcOrderDetail.setLayoutManager(new LinearLayoutManager(this));
        rcOrderDetail.setAdapter(adapter);
        springView.setHeader(new DefaultHeader(mContext));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                load();
            }

            @Override
            public void onLoadmore() {
                // The list is a single page, so the load-more gesture is closed at once.
                springView.onFinishFreshAndLoad();
            }
        });
        load();
    }

    private void load() {
        Map<String, String> map = new HashMap<>();
        // String.valueOf sends the text "null" when the extra is absent.
        map.put("orderid", String.valueOf(getIntent().getStringExtra("orderid")));
        map.put("userid", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")));
        OkHttpUtils.post().headers(HttpHeaderUtil.header("rebate/orderDetails", map))
                .url("https://api.example/SbdVoip/rebate/orderDetails")
                .params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure only ends the refresh animation; no message is shown.
                springView.onFinishFreshAndLoad();
            }

            @Override
            public void onResponse(String response, int id) {
                springView.onFinishFreshAndLoad();
                OrderDetailsEntity entity = new Gson().fromJson(response, OrderDetailsEntity.class);
                if (entity.getErrorCode() == 2000) {
                    // The adapter receives this response's goods list in full on each successful
                    // load.
                    adapter.setNewData(entity.getJson());
                } else {
                    ToastUtils.showToast(entity.getData());
                }
            }
        });
    }

    public void onViewClicked() {
        finish();
    }
}
