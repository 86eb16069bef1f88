/*
 * Screen where the user chooses between creating a new account or linking an existing one. It
 * reads three string extras, WXOpenIdopenid, WXName and WXPic, from the starting intent and passes
 * them on unchanged to either LoginBangdingActivity or OldLoginBangdingActivity.
 */
package com.zenreren.shopingphone.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.ui.activity.tixian.BaseActivity;

public class XuanzeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.order_back)
    ImageView order_back;
    @BindView(R.id.iv_newinfo)
    ImageView iv_newinfo;
    @BindView(R.id.iv_oldinfo)
    ImageView iv_oldinfo;
    private String WXOpenIdopenid;
    private String WXName;
    private String WXPic;


    @Override
    protected void initDate() {


        if(getIntent()!=null){
            // Missing extras leave these fields null, and the null values are passed on as they
            // are.
            WXOpenIdopenid = getIntent().getStringExtra("WXOpenIdopenid");
            WXName = getIntent().getStringExtra("WXName");
            WXPic = getIntent().getStringExtra("WXPic");
        }
        // Listeners are set here because initDate is where this screen sets itself up after its
        // views are bound.
        order_back.setOnClickListener(this);
        iv_newinfo.setOnClickListener(this);
        iv_oldinfo.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            //返回
            case R.id.order_back:
                finish();
                break;
          //新注册并绑定
            case R.id.iv_newinfo:
                Intent intent2 = new Intent(mContext, LoginBangdingActivity.class);
                Bundle bundles = new Bundle();
                // The receiving screen has to read the same three keys; the values are Strings,
                // which are Serializable.
                bundles.putSerializable("WXOpenIdopenid", WXOpenIdopenid);
                bundles.putSerializable("WXName", WXName);
                bundles.putSerializable("WXPic", WXPic);
                intent2.putExtras(bundles);
                startActivity(intent2);
                break;
            //账号已存在并绑定
            case R.id.iv_oldinfo:
                Intent intent = new Intent(mContext, OldLoginBangdingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("WXOpenIdopenid", WXOpenIdopenid);
                bundle.putSerializable("WXName", WXName);
                bundle.putSerializable("WXPic", WXPic);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected int getLayout() {
        // Layout that must contain order_back, iv_newinfo and iv_oldinfo, since the binding
        // requires all three.
        return R.layout.activity_new_old;
    }
}
