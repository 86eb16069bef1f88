// Stand-in for SpringView (com.liaoinstan.springview), not served: only the members this app calls.
package com.liaoinstan.springview.container;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/** The text shown below the content while it is pulled up. */
public class DefaultFooter extends TextView {

    public DefaultFooter(Context context) {
        super(context);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setGravity(Gravity.CENTER);
        setTextColor(0xff999999);
        setText("上拉加载");
    }

    /** pulled: far enough to load on release; busy: loading. */
    public void onState(boolean pulled, boolean busy) {
        setText(busy ? "正在加载..." : pulled ? "松开加载" : "上拉加载");
    }
}
