package com.zenreren.shopingphone.ui.activity.tixian;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/** Row holder of the withdrawal module's lists. */
public class ViewHolder extends BaseViewHolder {

    public ViewHolder(View view) {
        super(view);
    }
}
