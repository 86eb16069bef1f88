/*
 * Reuses the whole list, upload, add and delete flow of its parent, with its own layout and a
 * default kind of "4". It sets the header from the "title" extra, wires the three buttons to
 * onViewClicked in code, and lets a pull-down gesture reload the list.
 */
package com.zenreren.shopingphone.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.zenreren.shopingphone.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 广告图片上传: the entries of the ad slot that CarouseActivityActivity chose ("adtype", its name
 * as "title"), handled as EightUploadActivity does, with pull to refresh.
 */
public class ImageUploadActivity extends EightUploadActivity {

    Button btn_shangchuan;
    Toolbar toolbar;
    AppBarLayout appBar;
    PtrClassicFrameLayout mPtrFrame;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_upload;
    }

    @Override
    protected String defaultAdtype() {
        return "4";
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            ((TextView) findViewById(R.id.tv_title)).setText(title);
        }
        // Clicks are bound here rather than in the layout, and onViewClicked then routes each one
        // by view id.
        order_back.setOnClickListener(this::onViewClicked);
        btn_shangchuan.setOnClickListener(this::onViewClicked);
        btn_queding.setOnClickListener(this::onViewClicked);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadList();
            }
        });
    }

    @Override
    protected void listLoaded() {
        // Stops the pull-to-refresh indicator when any list reply arrives, including one started
        // by onResume, add or delete rather than by a pull.
        mPtrFrame.refreshComplete();
    }
}
