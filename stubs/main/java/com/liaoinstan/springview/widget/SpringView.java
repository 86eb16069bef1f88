// Stand-in for SpringView (com.liaoinstan.springview), not served: only the members this app calls.
package com.liaoinstan.springview.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;

/**
 * Wraps one scrolling child: pulling it down past its top refreshes, pulling it up past its bottom
 * loads more; the owner ends either with onFinishFreshAndLoad().
 */
public class SpringView extends FrameLayout {

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    private View content;
    private DefaultHeader header;
    private DefaultFooter footer;
    private OnFreshListener listener;
    private final int touchSlop;
    private float downY;
    private float offset;
    private boolean dragging;
    private boolean busy;
    private ValueAnimator animator;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        if (header == null) {
            setHeader(new DefaultHeader(getContext()));
        }
        if (footer == null) {
            setFooter(new DefaultFooter(getContext()));
        }
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    public void setHeader(DefaultHeader header) {
        if (this.header != null) {
            removeView(this.header);
        }
        this.header = header;
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void setFooter(DefaultFooter footer) {
        if (this.footer != null) {
            removeView(this.footer);
        }
        this.footer = footer;
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** Refreshes as if pulled down. */
    public void callFresh() {
        if (!busy) {
            post(() -> release(header.getHeight() + 1f));
        }
    }

    /** The refresh or load is done: the content springs back. */
    public void onFinishFreshAndLoad() {
        busy = false;
        animateTo(0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        setOffset(offset);
    }

    private void setOffset(float value) {
        offset = value;
        if (content != null) {
            content.setTranslationY(value);
        }
        if (header != null) {
            header.setTranslationY(value - header.getHeight());
            header.onState(value > header.getHeight(), busy);
        }
        if (footer != null) {
            footer.setTranslationY(footer.getHeight() + value);
            footer.onState(-value > footer.getHeight(), busy);
        }
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target).setDuration(200);
        animator.addUpdateListener(a -> setOffset((Float) a.getAnimatedValue()));
        animator.start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (busy || content == null) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            dragging = (dy > touchSlop && !content.canScrollVertically(-1))
                    || (dy < -touchSlop && !content.canScrollVertically(1));
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (busy || content == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float d = (ev.getY() - downY) / 2; // drag resists
                if ((d > 0 && content.canScrollVertically(-1)) || (d < 0 && content.canScrollVertically(1))) {
                    d = 0;
                }
                setOffset(d);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                release(offset);
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void release(float value) {
        if (value > header.getHeight()) {
            busy = true;
            setOffset(value);
            animateTo(header.getHeight());
            if (listener != null) {
                listener.onRefresh();
            }
        } else if (-value > footer.getHeight()) {
            busy = true;
            setOffset(value);
            animateTo(-footer.getHeight());
            if (listener != null) {
                listener.onLoadmore();
            }
        } else {
            animateTo(0);
        }
    }
}
