/*
 * Tracks each gesture from its down event. Once the finger has moved farther than the system touch
 * slop, the button follows it, clamped inside the parent's bounds, and the up event is consumed so
 * no click fires. Shorter gestures fall through to FloatingActionButton's own handling as taps.
 */
package com.zenreren.shopingphone.ui.anniu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Floating button that can be dragged anywhere inside its parent; a tap without dragging is a
 * normal click.
 */
public class DragFloatingActionButton extends FloatingActionButton {
    private final int touchSlop;
    private float downRawX, downRawY, startX, startY;
    private boolean dragged;

    public DragFloatingActionButton(Context context) {
        this(context, null);
    }

    public DragFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Movement up to this many pixels from the down point still counts as a tap.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = ev.getRawX();
                downRawY = ev.getRawY();
                startX = getX();
                startY = getY();
                dragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Offsets are taken in raw screen coordinates from the down point, so they stay
                // right while the view moves. For example, a start X of 100 and a dx of 30 give X
                // 130, unless the parent's width minus the button's width is smaller.
                float dx = ev.getRawX() - downRawX, dy = ev.getRawY() - downRawY;
                if (!dragged && Math.hypot(dx, dy) > touchSlop) dragged = true;
                if (dragged && getParent() instanceof View) {
                    View parent = (View) getParent();
                    setX(Math.max(0, Math.min(parent.getWidth() - getWidth(), startX + dx)));
                    setY(Math.max(0, Math.min(parent.getHeight() - getHeight(), startY + dy)));
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragged) {
                    setPressed(false);
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }
}
