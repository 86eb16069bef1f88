/*
 * Screens in this package supply a layout id and a setup hook. The ButterKnife binding made in
 * onCreate is held until onDestroy, which unbinds it once and clears the reference before the
 * framework teardown runs.
 */
package com.zenreren.shopingphone.ui.activity.tixian;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Plain base screen: sets the layout from getLayout(), binds the views, then calls initDate().
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Holds the activity itself, so subclasses can pass mContext wherever a Context is needed.
        mContext = this;
        setContentView(getLayout());
        // This must come after setContentView, because binding looks up views in the layout that
        // was just inflated.
        mUnbinder = ButterKnife.bind(this);
        initDate();
    }

    protected abstract int getLayout();

    protected abstract void initDate();

    @Override
    protected void onDestroy() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }
}
