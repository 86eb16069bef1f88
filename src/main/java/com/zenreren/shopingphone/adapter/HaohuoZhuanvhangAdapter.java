/*
 * Binds one special-sale activity row: a nested three-column grid of its products, its start time
 * and a copyable promotional text. Each bind builds a new GoodshopesAdapter for the row's item
 * list, so product taps are handled there. Tapping the copy area puts whatever text the row
 * currently shows onto the system clipboard.
 */
package com.zenreren.shopingphone.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.HaohuozcBean;
import com.zenreren.shopingphone.utils.XMLStringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 好货专场
 */

public class HaohuoZhuanvhangAdapter extends BaseCompatAdapter<HaohuozcBean.DataBean, BaseViewHolder> {
    public HaohuoZhuanvhangAdapter(int layoutResId, List<HaohuozcBean.DataBean> data) {
        super(layoutResId, data);
        init();
    }

    public HaohuoZhuanvhangAdapter(List<HaohuozcBean.DataBean> data) {
        super(data);
        init();
    }

    public HaohuoZhuanvhangAdapter(int layoutResId) {
        super(layoutResId);
        init();
    }

    @Override
    protected void convert(BaseViewHolder helper, final HaohuozcBean.DataBean item) {
        final RecyclerView recyclerView = helper.getView(R.id.rv_shop);
        final RelativeLayout rl_fuzhi=helper.getView(R.id.rl_fuzhi);
        final TextView tv_neirong=helper.getView(R.id.tv_neirong);
        // The nested grid is built only when the activity has items. A recycled row with an empty
        // list has its previous adapter cleared.
        if (item.item_data != null && item.item_data.size() > 0) {
            GoodshopesAdapter goodshopesAdapter = new GoodshopesAdapter(R.layout.item_hotphotoes, item.item_data);
            recyclerView.setAdapter(goodshopesAdapter);
            // The nested grid shows three products per line.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext,3));
        } else {
            recyclerView.setAdapter(null);
        }
        // A new formatter is made on each bind, and it formats in the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        // new Long(String) parses the value and throws NumberFormatException if it is not a whole
        // number.
        Long times = new Long(item.activity_start_time);
        // activity_start_time counts seconds, and multiplying by 1000 gives the milliseconds that
        // Date expects.
        helper.setText(R.id.tv_titmes, sdf.format(new Date(times * 1000)) + "").setText(R.id.tv_neirong, XMLStringUtils.StringTobr(item.copy_text));
        rl_fuzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The copy is skipped when the text view is empty, so no empty clip is made and no
                // success toast is shown.
                if (tv_neirong.getText()!=null&&tv_neirong.getText().length()>0) {
                    ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    // "Label" is the clip's description and is not part of the copied text.
                    ClipData mClipData = ClipData.newPlainText("Label", tv_neirong.getText().toString());
                    cmb.setPrimaryClip(mClipData);
                    ToastUtils.showToast("复制成功");
                }
            }
        });
    }

    private void init() {
        openLoadAnimation(new ScaleInAnimation(0.8f));
        isFirstOnly(false);
    }

}
