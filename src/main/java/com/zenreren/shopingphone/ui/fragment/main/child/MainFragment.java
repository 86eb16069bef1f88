/*
 * A presenter-less fragment whose only behaviour is to open a BeginDialog each time its image is
 * tapped.
 */
package com.zenreren.shopingphone.ui.fragment.main.child;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.fragment.BaseMVPCompatFragment;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.ui.dialog.BeginDialog;

/**
 * The page MainRootFragment hosts: a single picture; a tap on it offers the start-shopping dialog.
 */
public class MainFragment extends BaseMVPCompatFragment {

    AppCompatImageView click;

    public static MainFragment newInstance() {
        Bundle args = new Bundle();
        MainFragment fragment = new MainFragment();
        // An empty Bundle is attached so that getArguments() returns a bundle rather than null.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        click.setOnClickListener(v -> new BeginDialog(mActivity).show());
    }
}
