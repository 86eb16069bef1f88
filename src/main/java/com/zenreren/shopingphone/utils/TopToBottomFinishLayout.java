/*
 * Lets the page be pulled downward and finishes it past a threshold. onInterceptTouchEvent watches
 * moves that are headed for children and takes over the gesture once it becomes a downward drag
 * that no child under the finger can absorb by scrolling. onTouchEvent then follows the finger
 * with scrollTo and, on release, either calls the listener or springs back. Both handlers share
 * the down position and the dragging flag.
 */
package com.zenreren.shopingphone.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * Layout that can be pulled down: once the content under the finger is scrolled to its top, a
 * downward drag moves the page; letting go past a third of the height finishes it, otherwise it
 * springs back.
 */
public class TopToBottomFinishLayout extends RelativeLayout {

    public interface OnFinishListener {
        void onFinish();
    }

    private final int touchSlop;
    private OnFinishListener onFinishListener;
    private float downX, downY;
    private boolean dragging;

    public TopToBottomFinishLayout(Context context) {
        this(context, null);
    }

    public TopToBottomFinishLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // A drag starts only past the touch slop, only when the move is more vertical than
                // horizontal, and only when nothing under the finger can still scroll up.
                // Returning true then routes the rest of the gesture to onTouchEvent.
                if (dy > touchSlop && dy > Math.abs(ev.getX() - downX) && !canScrollUp(this, ev.getX(), ev.getY())) {
                    dragging = true;
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // Repeating the test here covers a touch that no child consumed, which arrives
                // straight at this layout.
                if (!dragging && dy > touchSlop && dy > Math.abs(ev.getX() - downX) && !canScrollUp(this, ev.getX(), ev.getY())) {
                    dragging = true;
                }
                // A negative scroll shows the content moved down by the drag distance. Clamping at
                // 0 keeps it from going above its starting place.
                if (dragging) scrollTo(0, -(int) Math.max(0, ev.getY() - downY));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // This is measured before the scroll is reset. For example, with a height of 900 a
                // drag of 301 px finishes the page and a drag of 300 px springs back.
                boolean finish = dragging && -getScrollY() > getHeight() / 3;
                dragging = false;
                scrollTo(0, 0);
                if (finish && onFinishListener != null) onFinishListener.onFinish();
                break;
        }
        return true;
    }

    /** Whether a view under (x, y) in {@code group} can still scroll towards its top. */
    private static boolean canScrollUp(ViewGroup group, float x, float y) {
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            // Converts the point into the child's own coordinates, allowing for this group's
            // scroll, before the hit test and the recursion.
            float cx = x + group.getScrollX() - child.getLeft(), cy = y + group.getScrollY() - child.getTop();
            if (child.getVisibility() != VISIBLE || cx < 0 || cy < 0 || cx >= child.getWidth() || cy >= child.getHeight()) {
                continue;
            }
            if (child.canScrollVertically(-1)) return true;
            if (child instanceof ViewGroup && canScrollUp((ViewGroup) child, cx, cy)) return true;
        }
        return false;
    }
}
