package com.zenreren.sdk.base.fragment;

import android.os.Bundle;

import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.IBaseModel;

/**
 * Base of MVP fragments: attaches the presenter from initPresenter() (which may be null) when the
 * fragment is created and detaches it when it is destroyed.
 */
public abstract class BaseMVPCompatFragment<P extends BasePresenter, M extends IBaseModel> extends BaseCompatFragment {

    protected P mPresenter;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = (P) initPresenter();
        if (mPresenter != null) {
            mPresenter.attachMV(mPresenter.getModel(), this);
        }
    }

    public abstract BasePresenter initPresenter();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachMV();
        }
    }
}
