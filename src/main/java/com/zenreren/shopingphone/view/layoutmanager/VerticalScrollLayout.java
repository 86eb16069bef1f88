/*
 * Fills a ViewFlipper with one view per adapter row and lets it flip with a half-second upward
 * slide. A DataSetObserver rebuilds every view whenever the adapter reports a change, so the strip
 * follows the adapter's data.
 */
package com.zenreren.shopingphone.view.layoutmanager;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ViewFlipper;

/**
 * Notice strip: shows the adapter's rows one at a time, rolling upwards every 3 s.
 */
public class VerticalScrollLayout extends ViewFlipper {
    private BaseAdapter adapter;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }
    };

    public VerticalScrollLayout(Context context) {
        this(context, null);
    }

    public VerticalScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float from, float to) {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to);
        a.setDuration(500);
        return a;
    }

    public void setAdapter(BaseAdapter adapter) {
        // Unregistering first stops the old adapter's changes from rebuilding this view.
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        fill();
    }

    private void fill() {
        // Flipping is stopped first so the flipper is not running while its children are replaced.
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing null as the convert view makes the adapter create each row afresh.
            addView(adapter.getView(i, null, this));
        }
        // With a single row or none the strip stays still; flipping starts only with two or more
        // rows.
        if (getChildCount() > 1) startFlipping();
    }
}
