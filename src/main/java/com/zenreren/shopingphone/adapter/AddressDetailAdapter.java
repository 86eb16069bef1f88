/*
 * Lists the user's shipping addresses with name, phone and a space-joined province, city, district
 * and street line. The edit button is hidden, and tapping delete passes that row's address to the
 * listener.
 */
package com.zenreren.shopingphone.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.AddresslbBean;

import java.util.List;

/**
 * My shipping addresses; a row's delete button hands its address to the listener.
 */
public class AddressDetailAdapter extends BaseCompatAdapter<AddresslbBean.JsonBean, BaseViewHolder> {
    /**
     * May stay null; the click lambda reads this field at click time, so it can be set before or
     * after rows are bound.
     */
    private UploadListener<AddresslbBean.JsonBean> uploadListener;

    public AddressDetailAdapter(int layoutResId, List<AddresslbBean.JsonBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final AddresslbBean.JsonBean item) {
        helper.setText(R.id.tv_name, item.consignee)
                .setText(R.id.tv_phone, item.mobile)
                .setText(R.id.tv_address, item.province + " " + item.city + " " + item.district + " " + item.address);
        helper.getView(R.id.tv_edit).setVisibility(View.GONE);
        // With no listener set, a tap does nothing.
        helper.getView(R.id.tv_delete).setOnClickListener(v -> {
            if (uploadListener != null) {
                uploadListener.returnData(item);
            }
        });
    }

    public void setUploadListener(UploadListener<AddresslbBean.JsonBean> uploadListener) {
        this.uploadListener = uploadListener;
    }

    /**
     * The listener gets the row's own address object.
     */
    public interface UploadListener<T> {
        void returnData(T t);
    }
}
