/*
 * Shows addresses to choose from, with three independent nullable listeners. A tap on the row goes
 * to uploadListener, the edit button to editListener and the delete button to deleteListener, each
 * receiving that row's address. A missing listener makes its tap do nothing.
 */
package com.zenreren.shopingphone.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.AddresslbBean;

import java.util.List;

/**
 * Addresses to choose from: a tap on the row chooses it, the edit and delete buttons hand it to
 * their listeners.
 */
public class AddressxgDetailAdapter extends BaseCompatAdapter<AddresslbBean.JsonBean, BaseViewHolder> {
    /**
     * Each listener field is read when a click happens, so any setter can be called after the rows
     * are shown.
     */
    private UploadListener<AddresslbBean.JsonBean> uploadListener;
    private EditListener<AddresslbBean.JsonBean> editListener;
    private DeleteListener<AddresslbBean.JsonBean> deleteListener;

    public AddressxgDetailAdapter(int layoutResId, List<AddresslbBean.JsonBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final AddresslbBean.JsonBean item) {
        helper.setText(R.id.tv_name, item.consignee)
                .setText(R.id.tv_phone, item.mobile)
                .setText(R.id.tv_address, item.province + " " + item.city + " " + item.district + " " + item.address);
        // The whole row (ll_item) is the choose target; the edit and delete buttons carry their
        // own listeners.
        helper.getView(R.id.ll_item).setOnClickListener(v -> {
            if (uploadListener != null) {
                uploadListener.returnData(item);
            }
        });
        helper.getView(R.id.tv_edit).setOnClickListener(v -> {
            if (editListener != null) {
                editListener.returnData(item);
            }
        });
        helper.getView(R.id.tv_delete).setOnClickListener(v -> {
            if (deleteListener != null) {
                deleteListener.returnData(item);
            }
        });
    }

    public void setUploadListener(UploadListener<AddresslbBean.JsonBean> uploadListener) {
        this.uploadListener = uploadListener;
    }

    public void setEditListener(EditListener<AddresslbBean.JsonBean> editListener) {
        this.editListener = editListener;
    }

    public void setDeleteListener(DeleteListener<AddresslbBean.JsonBean> deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * The three interfaces share one shape but are separate types, so one object cannot be passed
     * where another is expected.
     */
    public interface UploadListener<T> {
        void returnData(T t);
    }

    public interface EditListener<T> {
        void returnData(T t);
    }

    public interface DeleteListener<T> {
        void returnData(T t);
    }
}
