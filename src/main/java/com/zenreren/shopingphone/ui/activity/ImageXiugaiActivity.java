/*
 * Edits an image entry the way its parent does, with a layout that adds a text field. The field
 * starts from the "title" extra, the three buttons are wired in code, and form() adds the trimmed
 * text as "title" to the fields the parent saves.
 */
package com.zenreren.shopingphone.ui.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.zenreren.shopingphone.R;

import java.util.Map;

/**
 * 修改图片: an image entry with its text ("title" extra), edited as ModelXiuGaiActivity does.
 */
public class ImageXiugaiActivity extends ModelXiuGaiActivity {

    RelativeLayout order_back;
    EditText et_wenzi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_xiugai;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        et_wenzi.setText(getIntent().getStringExtra("title"));
        order_back.setOnClickListener(this::onViewClicked);
        btn_shangchuan.setOnClickListener(this::onViewClicked);
        btn_queding.setOnClickListener(this::onViewClicked);
    }

    @Override
    protected Map<String, String> form() {
        // Starting from super.form() keeps id, pic, url and grade, so the grade check in save()
        // still applies to this screen.
        Map<String, String> params = super.form();
        params.put("title", et_wenzi.getText().toString().trim());
        return params;
    }
}
