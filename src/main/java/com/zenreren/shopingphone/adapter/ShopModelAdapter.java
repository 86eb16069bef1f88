/*
 * Binds each discovery entry to a row showing its text and logo, and routes a tap on the row by
 * the entry's URL. A URL that is entirely a decimal number is handed back to the caller through
 * UploadListener; anything else opens WebViewActivity with the URL and text as extras. Every
 * constructor runs init, which sets a scale-in load animation.
 */
package com.zenreren.shopingphone.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.FaxianBean;
import com.zenreren.shopingphone.view.webview.WebViewActivity;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShopModelAdapter extends BaseCompatAdapter<FaxianBean.JsonBean.FindPicBean, BaseViewHolder> {

    private UploadListener<FaxianBean.JsonBean.FindPicBean> uploadListener;
    HashMap<String, String> sres;
    public ShopModelAdapter(int layoutResId, List<FaxianBean.JsonBean.FindPicBean> data) {
        super(layoutResId, data);
        init();
    }


    public ShopModelAdapter(List<FaxianBean.JsonBean.FindPicBean> data) {
        super(data);
        init();
    }

    public ShopModelAdapter(int layoutResId) {
        super(layoutResId);
        init();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final FaxianBean.JsonBean.FindPicBean item) {

        helper.setText(R.id.tv_name,(item.getText()));
        Glide.with(mContext).load(item.getLogo())
                .crossFade(300)
                .placeholder(R.mipmap.gray_default)
                .into((ImageView) helper.getView(R.id.img));
        helper.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example "42" or "-3.5" counts as numeric and goes to the listener, while
                // "12a" or a web address opens the web view.
                if (isNumericzidai(item.getUrl())){
                    // A numeric entry does nothing on tap if no listener has been set.
                    if (uploadListener != null) {
                        uploadListener.returnData(item);
                    }
                }else {
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("webview_url", item.getUrl());
                        intent.putExtra("webview_title", item.getText());
                        ActivityUtils.startActivity(intent);

                }
            }
        });

    }


    /**
     * Matches the whole string: an optional minus, digits, then an optional dot followed by
     * digits, so "1." and ".5" both fail. A null str throws NullPointerException from matcher.
     */
    public static boolean isNumericzidai(String str){
        Pattern pattern = Pattern.compile("-?[0-9]+(\\.[0-9]+)?");
        Matcher isNum = pattern.matcher(str);
        if( !isNum.matches() ){
            return false;
        }
        return true;
    }

    private void init() {
        // Rows start at 80% scale, and isFirstOnly(false) replays the animation each time a row
        // appears, not only the first time.
        openLoadAnimation(new ScaleInAnimation(0.8f));
        isFirstOnly(false);
    }


    public void setUploadListener(UploadListener<FaxianBean.JsonBean.FindPicBean> uploadListener){
        this.uploadListener = uploadListener;
    }

    public interface UploadListener<T>{
        void returnData(T data);
    }

}
