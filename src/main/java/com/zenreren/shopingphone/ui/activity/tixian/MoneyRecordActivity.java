/*
 * load posts a page number to pay/moneyRecord and merges the returned rows into records, which the
 * adapter and the click listener share. page holds the last page that loaded. Pull-down reloads
 * page 1 and replaces the list; pull-up asks for page + 1 and appends. Each row stays a raw JSON
 * object, and its "kind" decides how it is drawn and whether a tap opens the order details.
 */
package com.zenreren.shopingphone.ui.activity.tixian;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.youth.xframe.utils.XRegexUtils;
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

/**
 * Money records, newest first, paged: withdrawals and the commissions of orders; a commission row
 * opens the order's goods (OrderDetailsActivity).
 */
public class MoneyRecordActivity extends BaseActivity {

    ImageView tou;
    ImageView imgBack;
    TextView tvTitle;
    TextView tvRight;
    ListView lvMoneyRecord;
    SpringView springView;

    /**
     * Backing list for the adapter. Only load's success path changes it, and notifyDataSetChanged
     * follows each change.
     */
    private final JSONArray records = new JSONArray();
    /**
     * Advances only when a load returns rows, so a failed or empty load-more retries the same next
     * page next time.
     */
    private int page = 1;
    private RecordsAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_money_record;
    }

    @Override
    protected void initDate() {
        Util.setStatusBarHeigh(mContext, tou);
        tvTitle.setText("资金记录");
        tvRight.setText("");
        adapter = new RecordsAdapter();
        lvMoneyRecord.setAdapter(adapter);
        // Only rows of kind "2" open the order details, passing their orderid; taps on other rows
        // do nothing.
        lvMoneyRecord.setOnItemClickListener((parent, view, position, id) -> {
            JSONObject row = records.getJSONObject(position);
            if ("2".equals(row.getString("kind"))) {
                Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                intent.putExtra("orderid", row.getString("orderid"));
                startActivity(intent);
            }
        });
        springView.setHeader(new DefaultHeader(mContext));
        springView.setFooter(new DefaultFooter(mContext));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                load(1);
            }

            @Override
            public void onLoadmore() {
                // After pages 1 and 2 have loaded, the next pull-up asks for page 3.
                load(page + 1);
            }
        });
        load(1);
    }

    public void onViewClicked() {
        finish();
    }

    private void load(final int curPage) {
        Map<String, String> map = new HashMap<>();
        map.put("userid", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")));
        map.put("curPage", String.valueOf(curPage));
        OkHttpUtils.post().headers(HttpHeaderUtil.header("pay/moneyRecord", map))
                .url("https://api.example/SbdVoip/pay/moneyRecord")
                .params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Both callbacks end the header and footer animation, so neither stays stuck after
                // a failure.
                springView.onFinishFreshAndLoad();
            }

            @Override
            public void onResponse(String response, int id) {
                springView.onFinishFreshAndLoad();
                JSONObject object = JSONObject.parseObject(response);
                if (object.getIntValue("errorCode") != 2000) {
                    ToastUtils.showToast(object.getString("data"));
                    return;
                }
                JSONArray rows = object.getJSONArray("json");
                // Page 1 replaces the list even when it comes back empty, which clears the old
                // rows. A later page with no rows leaves both the list and page unchanged.
                if (curPage == 1) {
                    records.clear();
                } else if (rows == null || rows.isEmpty()) {
                    ToastUtils.showToast("没有更多了");
                    return;
                }
                page = curPage;
                // The null check is needed because a page-1 response can reach this point with
                // rows null.
                if (rows != null) {
                    records.addAll(rows);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    private class RecordsAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return records.size();
        }

        @Override
        public Object getItem(int position) {
            return records.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row view when there is one and inflates a new one otherwise.
            View view = convertView != null ? convertView
                    : getLayoutInflater().inflate(R.layout.item_money_record, parent, false);
            JSONObject row = records.getJSONObject(position);
            // Kind "1" is a withdrawal: its title carries the masked account and its amount gets
            // "-". Any other kind is shown as an order commission with "+".
            boolean out = "1".equals(row.getString("kind"));
            // String.valueOf turns a null account into "null", so the length check below cannot
            // throw.
            String account = String.valueOf(row.getString("account"));
            // An 11-character account is masked as a phone number; any other length is masked as a
            // card number.
            account = account.length() == 11 ? XRegexUtils.phoneNoHide(account) : XRegexUtils.cardIdHide(account);
            ((TextView) view.findViewById(R.id.tv_record_title)).setText(out ? "提现到" + account : "订单佣金");
            ((TextView) view.findViewById(R.id.tv_record_time)).setText(row.getString("createtime"));
            ((TextView) view.findViewById(R.id.tv_record_money)).setText((out ? "-" : "+") + row.getString("money"));
            return view;
        }
    }
}
