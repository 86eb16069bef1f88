/*
 * Edits one existing entry: the starting extras fill the id, picture address, link and grade, and
 * the picture is shown if an address is present. A new picture can be picked and uploaded, and it
 * replaces pic and the preview once the upload returns. Saving builds the fields through form(),
 * which subclasses extend, checks the grade, posts the update, and closes the screen only when the
 * server reports code 2000.
 */
package com.zenreren.shopingphone.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.qiyeguanjia.Modelers;
import com.zenreren.shopingphone.utils.AdminHttp;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改广告: an ad entry of the steward (ImageAddAdapter passes "photos" = its id, "logo", "url",
 * "grade"): a new picture, link or order, saved with wapadmin/updateAdvert.
 */
public class ModelXiuGaiActivity extends BaseCompatActivity {

    private static final int REQUEST_PICK = 1;

    RelativeLayout al_back;
    Button btn_queding;
    Button btn_shangchuan;
    EditText et_urlers;
    EditText et_youxianji;
    ImageView iv_wancheng;
    ImageView tou;

    /**
     * Entry id taken from the "photos" extra; it is sent as empty if the extra is missing.
     */
    protected String id;
    /**
     * Current picture address: the original from "logo" until an upload replaces it.
     */
    protected String pic;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_model_xiugai;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Util.setStatusBarHeigh(mContext, tou);
        Intent in = getIntent();
        id = in.getStringExtra("photos");
        pic = in.getStringExtra("logo");
        et_urlers.setText(in.getStringExtra("url"));
        et_youxianji.setText(in.getStringExtra("grade"));
        showPic();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.al_back:
            case R.id.order_back:
                finish();
                break;
            case R.id.btn_shangchuan:
                AdminHttp.pickImage(this, REQUEST_PICK);
                break;
            case R.id.btn_queding:
                save();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null) {
            AdminHttp.upload(data.getData(), url -> {
                pic = url;
                showPic();
            });
        }
    }

    private void showPic() {
        // A subclass layout may lack the preview view, and a missing or empty address leaves
        // whatever the view already shows.
        if (iv_wancheng != null && pic != null && pic.length() > 0) {
            Glide.with(this).load(pic).placeholder(R.mipmap.img_default_movie).into(iv_wancheng);
        }
    }

    /** The fields sent on save; the grade must be a whole number. */
    protected Map<String, String> form() {
        Map<String, String> params = new HashMap<>();
        params.put("id", id == null ? "" : id);
        params.put("userid", AdminHttp.adminId());
        params.put("pic", pic == null ? "" : pic);
        params.put("url", et_urlers.getText().toString().trim());
        params.put("grade", et_youxianji.getText().toString().trim());
        return params;
    }

    private void save() {
        Map<String, String> params = form();
        // The grade must be one to four digits: "12" passes, while "", "-1", "1.5" and "12345" are
        // refused before any request is made.
        if (!params.get("grade").matches("\\d{1,4}")) {
            ToastUtils.showToast("请输入正确的优先级");
            return;
        }
        AdminHttp.post("wapadmin/updateAdvert", params, Modelers.class, bean -> {
            ToastUtils.showToast(bean.getData());
            // On failure the screen stays open with the entered values, so the user can correct
            // them and resend.
            if (bean.getErrorCode() == 2000) {
                finish();
            }
        });
    }
}
