/*
 * Adds single choice on top of PayTypeAdapter's rows. The row at selected is marked selected, a
 * tap moves the mark and rebinds only the old and new rows, and the listener gets the tapped
 * item's id and position.
 */
package com.zenreren.shopingphone.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.PayTypeBean;

import java.util.List;

/**
 * The online recharge packages (PayTypeAdapter's rows) as a single choice: the first is chosen at
 * start, a tap chooses another and reports its id.
 */
public class CustomAdapter extends PayTypeAdapter {

    /**
     * Starts at 0, so the first package is chosen before any tap.
     */
    private int selected = 0;
    private OnRecyclerViewItemClickListener listener;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, String data, int position);
    }

    public CustomAdapter(Context context, List<PayTypeBean.JsonBean> data) {
        super(R.layout.item_pay_type, data);
        // Sets the base adapter's context field from the one passed in.
        mContext = context;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final PayTypeBean.JsonBean item) {
        // PayTypeAdapter fills the row content; this adapter only adds the selected state and the
        // click.
        super.convert(helper, item);
        final int position = helper.getAdapterPosition();
        helper.itemView.setSelected(position == selected);
        helper.itemView.setOnClickListener(v -> {
            int old = selected;
            // Reads the position at click time, not the one captured at bind. Tapping the row
            // already chosen rebinds it and reports it again.
            selected = helper.getAdapterPosition();
            notifyItemChanged(old);
            notifyItemChanged(selected);
            if (listener != null) {
                listener.onItemClick(v, item.getId(), selected);
            }
        });
    }
}
