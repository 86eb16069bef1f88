/*
 * Binds one fuel-station entry per row: name, address, a distance label and two brand icons picked
 * from the numeric gas type. Clicks on the navigation button or the distance label pass the item
 * to the UploadListener. A click on the whole row first checks for a stored "Mobile" value;
 * without one it opens LoginActivty, and with one it passes the item to the SelectListener. Both
 * listeners are optional and are set after construction, and until then those clicks do nothing.
 */
package com.zenreren.shopingphone.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.YouzhanCh2Bean;
import com.zenreren.shopingphone.ui.activity.start.LoginActivty;
import com.youth.xframe.utils.XEmptyUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Each constructor ends with init, so the scale-in animation is set up however the adapter is
 * built.
 */
public class JiaYoCh2Adapter extends BaseCompatAdapter<YouzhanCh2Bean.JsonBean, BaseViewHolder> {
    public JiaYoCh2Adapter(int layoutResId, List<YouzhanCh2Bean.JsonBean> data) {
        super(layoutResId, data);
        init();
    }

    public JiaYoCh2Adapter(List<YouzhanCh2Bean.JsonBean> data) {
        super(data);
        init();
    }

    public JiaYoCh2Adapter(int layoutResId) {
        super(layoutResId);
        init();
    }

    @Override
    protected void convert(BaseViewHolder helper, final YouzhanCh2Bean.JsonBean item) {
        // getDistance must hold a number, read as metres, or parseDouble throws and the bind
        // fails. For example, "1500" gives 1500/1000 = 1.5, formatted as "1.50" and shown as
        // "1.50km".
        Double d = Double.parseDouble(item.getDistance());
        DecimalFormat df = new DecimalFormat("0.00");//设置保留位数
        String jindu=df.format(d/1000);
        helper.setText(R.id.jiayou_name, item.getGasName())
                .setText(R.id.lbl_dist, jindu+"km")
                .setText(R.id.jiayou_address, item.getAddress());
        //1 中石油 2 中石化 3 桥牌 其他
        int gas_TYPE = Integer.parseInt(item.getGasType());
        Log.e("Tony","gas_TYPE=="+gas_TYPE);
        // gasType must parse as an int or the bind throws. drawable goes to iv_youjian and
        // drawable2 to iv_youjian2.
        int drawable;
        int drawable2;
        // Any type other than 1, 2 or 3, such as 5, falls through to the generic
        // gas_other/icon_other pair.
        if(gas_TYPE == 1){
            drawable = R.drawable.gas_zhongshiyou;
            drawable2 = R.drawable.icon_zhongshiyou;
        }else if(gas_TYPE == 2){
            drawable = R.drawable.gas_zhongshihua;
            drawable2 = R.drawable.icon_zhongshihua;
        }else if(gas_TYPE==3){
            drawable = R.drawable.gas_qiaopai;
            drawable2 = R.drawable.icon_qiaopai;
        }else{
            drawable = R.drawable.gas_other;
            drawable2 = R.drawable.icon_other;
        }

        ((ImageView)helper.getView(R.id.iv_youjian)).setImageResource(drawable);
        ((ImageView)helper.getView(R.id.iv_youjian2)).setImageResource(drawable2);


        // Handlers are attached again on every bind because holders are recycled, and each closure
        // captures the item now bound, so a click reports this row's item.
        helper.getView(R.id.jiayou_daohang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(uploadListener != null){
                    uploadListener.returnData(item);
                }
            }
        });
        helper.getView(R.id.lbl_dist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(uploadListener != null){
                    uploadListener.returnData(item);
                }
            }
        });
        item.getGasName();
        item.getAddress();
        item.getGasid();
        helper.getView(R.id.items).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The missing-key default is "", so a user with no stored "Mobile" is sent to log
                // in instead of selecting the station.
                if(XEmptyUtils.isEmpty(SharedPreferencesHelper.getInstance().getData("Mobile",""))){
                    Intent intent = new Intent(mContext, LoginActivty.class);
                    mContext.startActivity(intent);
                }else {
                    if(selectListener != null){
                        selectListener.returnData(item);
                    }
                }
            }
        });
    }

    /**
     * 初始化
     */
    private void init() {
        // isFirstOnly(false) replays the scale from 0.8 each time a row scrolls into view, not
        // only the first time.
        openLoadAnimation(new ScaleInAnimation(0.8f));
        isFirstOnly(false);
    }

    public interface UploadListener<T> {
        void returnData(T t);
    }

    /**
     * Null until setUploadListener is called, and while it is null the navigation and distance
     * clicks are ignored.
     */
    private UploadListener<YouzhanCh2Bean.JsonBean> uploadListener;

    public void setUploadListener(UploadListener<YouzhanCh2Bean.JsonBean> listener) {
        this.uploadListener = listener;
    }

    public interface SelectListener<T> {
        void returnData(T t);
    }
    /**
     * Reached only from a row click made with a stored "Mobile" value.
     */
    private SelectListener<YouzhanCh2Bean.JsonBean> selectListener;
    public void setSelectListener(SelectListener<YouzhanCh2Bean.JsonBean> listener) {
        this.selectListener = listener;
    }
}
