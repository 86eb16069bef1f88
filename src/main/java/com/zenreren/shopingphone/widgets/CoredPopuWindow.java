/*
 * Centered popup that reuses the shared pop_tip layout for a one-button notice. onCreate sets a
 * fixed title and the given text and hides cancel; the confirm button only dismisses.
 */
package com.zenreren.shopingphone.widgets;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.zenreren.shopingphone.R;

/**
 * Tip popup for the web page's TaskTip(text): shows the text with one 确定 button.
 */
public class CoredPopuWindow extends CenterPopupView {
    private final String text;

    public CoredPopuWindow(Context context, String text) {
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
        ((TextView) findViewById(R.id.tv_title)).setText("提示");
        ((TextView) findViewById(R.id.tv_content)).setText(text);
        // pop_tip also holds a cancel button; hiding it leaves a single action.
        findViewById(R.id.tv_cancel).setVisibility(GONE);
        findViewById(R.id.tv_sure).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
