/*
 * Centered confirm popup on the shared pop_tip layout that asks whether to search for the given
 * text. Cancel only closes it. Search starts MySearchShopActivity with the text under the extra
 * "Name" and type 0, then closes the popup.
 */
package com.zenreren.shopingphone.widgets;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.ui.activity.search.MySearchShopActivity;

/**
 * Clipboard prompt: offers to search the copied text on Taobao (MySearchShopActivity, type 0).
 */
public class SafetyPopuWindow extends CenterPopupView {
    private final String text;

    public SafetyPopuWindow(Context context, String text) {
        super(context);
        this.text = text;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_tip;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_title)).setText("是否搜索该商品？");
        ((TextView) findViewById(R.id.tv_content)).setText(text);
        ((TextView) findViewById(R.id.tv_sure)).setText("搜索");
        findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_sure).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra keys "Name" and "type" must match the keys MySearchShopActivity reads.
                Intent intent = new Intent(getContext(), MySearchShopActivity.class);
                intent.putExtra("Name", text);
                intent.putExtra("type", 0);
                getContext().startActivity(intent);
                dismiss();
            }
        });
    }
}
