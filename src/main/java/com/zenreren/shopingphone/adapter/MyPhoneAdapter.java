/*
 * Shows each entry's phone number in a single text view, with no click handling.
 */
package com.zenreren.shopingphone.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.phone.MyPhoneEntity;

import java.util.List;

public class MyPhoneAdapter extends BaseCompatAdapter<MyPhoneEntity, BaseViewHolder> {
    public MyPhoneAdapter(int layoutResId, List<MyPhoneEntity> data) {
        super(layoutResId, data);
    }

    public MyPhoneAdapter(List<MyPhoneEntity> data) {
        super(data);
    }

    public MyPhoneAdapter(int layoutResId) {
        super(layoutResId);
    }

    private void init() {
        openLoadAnimation(new ScaleInAnimation(0.8f));
        isFirstOnly(false);

    }

    @Override
    protected void convert(BaseViewHolder helper, final MyPhoneEntity item) {
        // The phone string is set as it is; no other view is bound and no listener is attached.
        helper.setText(R.id.tv_phonenumber,item.phone);

    }
}
