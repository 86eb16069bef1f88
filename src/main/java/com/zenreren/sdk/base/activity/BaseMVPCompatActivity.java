package com.zenreren.sdk.base.activity;

import android.os.Bundle;

import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.IBaseModel;

/**
 * Base of MVP screens: attaches the presenter from initPresenter() (which may be null) to this
 * screen and its model before the screen is built, and detaches it when the screen ends.
 */
public abstract class BaseMVPCompatActivity<P extends BasePresenter, M extends IBaseModel> extends BaseCompatActivity {

    protected P mPresenter;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        mPresenter = (P) initPresenter();
        if (mPresenter != null) {
            mPresenter.attachMV(mPresenter.getModel(), this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public abstract BasePresenter initPresenter();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachMV();
        }
    }
}
