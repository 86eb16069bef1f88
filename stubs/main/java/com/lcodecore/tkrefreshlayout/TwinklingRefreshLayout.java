// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout), not served: only the members this app calls.
package com.lcodecore.tkrefreshlayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Wraps one scrolling child: pulled down past its top it refreshes, pulled up past its bottom it
 * loads more, until finishRefreshing()/finishLoadmore().
 */
public class TwinklingRefreshLayout extends FrameLayout {

    private View content;
    private TextView header;
    private TextView footer;
    private RefreshListenerAdapter listener;
    private boolean enableLoadmore = true;
    private final int touchSlop;
    private float downY;
    private float offset;
    private boolean busy;
    private ValueAnimator animator;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        // The header and footer here are plain text labels that only change their wording, while
        // TwinklingRefreshLayout fits animated default header and footer views.
        header = addLabel(Gravity.TOP);
        footer = addLabel(Gravity.BOTTOM);
    }

    private TextView addLabel(int gravity) {
        TextView label = new TextView(getContext());
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        label.setPadding(pad, pad, pad, pad);
        label.setGravity(Gravity.CENTER);
        label.setTextColor(0xff999999);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return label;
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    public void startRefresh() {
        if (!busy) {
            post(() -> release(header.getHeight() + 1f));
        }
    }

    public void finishRefreshing() {
        busy = false;
        animateTo(0);
    }

    public void finishLoadmore() {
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
        if (content == null) {
            return;
        }
        content.setTranslationY(value);
        header.setTranslationY(value - header.getHeight());
        footer.setTranslationY(footer.getHeight() + value);
        header.setText(busy ? "正在刷新..." : value > header.getHeight() ? "释放刷新" : "下拉刷新");
        footer.setText(busy ? "正在加载..." : -value > footer.getHeight() ? "释放加载" : "上拉加载更多");
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target).setDuration(200);
        animator.addUpdateListener(a -> setOffset((Float) a.getAnimatedValue()));
        animator.start();
    }

    private boolean canPull(float dy) {
        return (dy > 0 && !content.canScrollVertically(-1))
                || (dy < 0 && enableLoadmore && !content.canScrollVertically(1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (busy || content == null) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        float dy = ev.getY() - downY;
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(dy) > touchSlop && canPull(dy);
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
                setOffset(canPull(d) ? d : 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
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
                listener.onRefresh(this);
            }
        } else if (-value > footer.getHeight()) {
            busy = true;
            setOffset(value);
            animateTo(-footer.getHeight());
            if (listener != null) {
                listener.onLoadMore(this);
            }
        } else {
            animateTo(0);
        }
    }
}
