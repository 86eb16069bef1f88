// Stand-in for SpringView (com.liaoinstan.springview), not served: only the members this app calls.
package com.liaoinstan.springview.container;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/** The text shown above the content while it is pulled down. */
public class DefaultHeader extends TextView {

    public DefaultHeader(Context context) {
        super(context);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setGravity(Gravity.CENTER);
        setTextColor(0xff999999);
        setText("下拉刷新");
    }

    /** pulled: far enough to refresh on release; busy: refreshing. */
    public void onState(boolean pulled, boolean busy) {
        setText(busy ? "正在刷新..." : pulled ? "松开刷新" : "下拉刷新");
    }
}
