package com.zenreren.shopingphone.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

// Common base of the app's list adapters: a BRVAH adapter built from a row layout and/or a data list.
public abstract class BaseCompatAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public BaseCompatAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public BaseCompatAdapter(List<T> data) {
        super(data);
    }

    public BaseCompatAdapter(int layoutResId) {
        super(layoutResId);
    }
}
