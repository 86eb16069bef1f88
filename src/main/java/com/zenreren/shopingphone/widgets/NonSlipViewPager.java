/*
 * ViewPager that ignores all touch: it never intercepts or consumes events. Swipes therefore pass
 * to the children, and pages change only through code such as setCurrentItem.
 */
package com.zenreren.shopingphone.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that can't be swiped: pages change only through setCurrentItem.
 */
public class NonSlipViewPager extends ViewPager {

    public NonSlipViewPager(Context context) {
        super(context);
    }

    public NonSlipViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
