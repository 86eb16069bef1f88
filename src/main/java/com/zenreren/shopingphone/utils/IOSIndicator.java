/*
 * Draws a row of equally wide text segments inside a rounded green border. The current segment is
 * filled green with white text; the others are transparent with green text. setItemTitles rebuilds
 * the segments and setCurrentPage repaints them. A tap first records whether the segment was
 * already current, then switches to it, then notifies the listener.
 */
package com.zenreren.shopingphone.utils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * iOS-style segmented tabs: one segment per title, the current one filled. A tap reports the
 * segment and whether it was already current.
 */
public class IOSIndicator extends LinearLayout {

    public interface ClickListener {
        void onClick(int currentPage, boolean isCurrent);
    }

    /**
     * Opaque green used for the border, the filled segment and the text of the unselected
     * segments.
     */
    private static final int COLOR = 0xff2bb24c;
    private ClickListener listener;
    /**
     * Index of the filled segment. setItemTitles keeps it while it is still in range.
     */
    private int current;

    public IOSIndicator(Context context) {
        this(context, null);
    }

    public IOSIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        GradientDrawable border = new GradientDrawable();
        border.setStroke(dp(1), COLOR);
        border.setCornerRadius(dp(4));
        setBackground(border);
    }

    private int dp(int v) {
        // Converts dp to pixels, rounding to the nearest pixel: at density 2.75, 4 dp gives 11 +
        // 0.5 = 11.5, which is truncated to 11 px.
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setItemTitles(List<String> titles) {
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            final int index = i;
            TextView tv = new TextView(getContext());
            tv.setText(titles.get(i));
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(dp(12), dp(4), dp(12), dp(4));
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read before setCurrentPage changes current, so tapping the already filled
                    // segment reports true.
                    boolean isCurrent = index == current;
                    setCurrentPage(index);
                    if (listener != null) listener.onClick(index, isCurrent);
                }
            });
            // A width of 0 with a weight of 1 gives every segment an equal share of the row.
            addView(tv, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // If the new list is shorter than the old current index, the first segment becomes
        // current.
        setCurrentPage(current < titles.size() ? current : 0);
    }

    public void setCurrentPage(int page) {
        current = page;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tv = (TextView) getChildAt(i);
            boolean on = i == page;
            tv.setTextColor(on ? 0xffffffff : COLOR);
            // Each segment gets its own new drawable, so no two segments share a background
            // object.
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(on ? COLOR : 0x00000000);
            bg.setCornerRadius(dp(4));
            tv.setBackground(bg);
        }
    }

    public void setSwitchListener(ClickListener listener) {
        this.listener = listener;
    }
}
