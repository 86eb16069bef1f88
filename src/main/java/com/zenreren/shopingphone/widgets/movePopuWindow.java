/*
 * Centered notice on the shared pop_tip layout with a fixed title and one acknowledge button. The
 * body shows the given text, or a fixed not-yet-available message when the text is null or empty.
 */
package com.zenreren.shopingphone.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.zenreren.shopingphone.R;

/**
 * 挪车 (move-car) popup of the "my" page: the given text, or a not-yet-open notice when empty.
 */
public class movePopuWindow extends CenterPopupView {
    private final String text;

    public movePopuWindow(Context context, String text) {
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
        ((TextView) findViewById(R.id.tv_title)).setText("一键挪车");
        ((TextView) findViewById(R.id.tv_content)).setText(TextUtils.isEmpty(text) ? "该功能暂未开放，敬请期待" : text);
        ((TextView) findViewById(R.id.tv_sure)).setText("知道了");
        // Cancel is hidden, so the acknowledge button, which only dismisses, is the single action.
        findViewById(R.id.tv_cancel).setVisibility(GONE);
        findViewById(R.id.tv_sure).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
