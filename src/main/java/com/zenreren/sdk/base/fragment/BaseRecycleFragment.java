/*
 * Builds a progress view and a tap-to-retry error view in code before the normal layout inflation,
 * and leaves it to subclasses to place them in their list as the empty state. Each view's first
 * lazy load calls showLoading, so loading appears when the fragment is first shown, not when it is
 * only created.
 */
package com.zenreren.sdk.base.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.IBaseModel;

/**
 * Base of list fragments: offers a loading view and an error view (a tap on it calls
 * onErrorViewClick) for the list's empty state, and shows loading when the data is first loaded.
 */
public abstract class BaseRecycleFragment<P extends BasePresenter, M extends IBaseModel> extends BaseMVPCompatFragment<P, M> {

    protected View loadingView;
    protected View errorView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both views are made again each time the fragment's view is, so the fields always refer
        // to the views for the current layout.
        FrameLayout loading = new FrameLayout(inflater.getContext());
        loading.addView(new ProgressBar(inflater.getContext()), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        loadingView = loading;
        TextView error = new TextView(inflater.getContext());
        error.setGravity(Gravity.CENTER);
        error.setText("加载失败，点击重试");
        error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onErrorViewClick(v);
            }
        });
        errorView = error;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        // Runs before showLoading, keeping the base behaviour for subclasses that override this
        // again.
        super.onLazyInitView(savedInstanceState);
        showLoading();
    }

    protected abstract void showLoading();

    protected abstract void onErrorViewClick(View view);
}
