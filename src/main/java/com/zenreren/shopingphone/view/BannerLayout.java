/*
 * Paged horizontal banner. A RecyclerView with a PagerSnapHelper fills the frame, a Handler-posted
 * runnable steps current and scrolls to it, and dispatchDraw paints dots over the pages based on
 * current. A scroll listener resyncs current after manual swipes. restart is the single place that
 * arms the timer: adapter and setting changes, attach, and becoming visible all call it, while
 * detach and hiding cancel it.
 */
package com.zenreren.shopingphone.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Banner built on a horizontal RecyclerView: one page at a time, auto-plays every 4 s (wrapping
 * to the first page), with dots for the pages. The adapter supplies the pages and their clicks.
 */
public class BannerLayout extends FrameLayout {

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }

    private static final long INTERVAL = 4000;
    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean autoPlaying = true;
    private boolean showIndicator = true;
    private int current;
    private final Runnable play = new Runnable() {
        @Override
        public void run() {
            int count = getCount();
            if (count > 1) {
                // Wraps after the last page. For example, with 4 pages, page 3 goes to 0.
                current = (current + 1) % count;
                if (current == 0) {
                    // The jump back to the first page is instant instead of a smooth scroll back
                    // across every page.
                    recyclerView.scrollToPosition(0);
                } else {
                    recyclerView.smoothScrollToPosition(current);
                }
                invalidate();
            }
            // play reposts whatever the count, so it keeps ticking until detach or hiding removes
            // it.
            handler.postDelayed(this, INTERVAL);
        }
    };

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // When a swipe settles, the fully visible page becomes current, so the dots
                    // and the next auto step follow a manual swipe. A -1, returned when no page is
                    // fully visible, is ignored.
                    int p = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (p >= 0) current = p;
                    invalidate();
                }
            }
        });
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        // current is reset so the dots start on the first page. restart then delays the first auto
        // step by a full interval.
        current = 0;
        recyclerView.setAdapter(adapter);
        restart();
    }

    public void setAutoPlaying(boolean autoPlaying) {
        this.autoPlaying = autoPlaying;
        restart();
    }

    public void setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
        invalidate();
    }

    private int getCount() {
        return recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount();
    }

    private void restart() {
        handler.removeCallbacks(play);
        // The timer is only armed when the view is attached, so a banner set up before it is shown
        // waits for onAttachedToWindow.
        if (autoPlaying && isAttachedToWindow()) handler.postDelayed(play, INTERVAL);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restart();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(play);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == View.VISIBLE) restart(); else handler.removeCallbacks(play);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = getCount();
        if (!showIndicator || count < 2) return;
        float d = getResources().getDisplayMetrics().density;
        float r = 3 * d, gap = 10 * d;
        // Centres the row of dots. For example, at density 2 with 5 pages the gap is 20 px, so the
        // row spans 80 px, starts (width - 80) / 2 from the left, and sits 20 px above the bottom.
        float x = (getWidth() - gap * (count - 1)) / 2f, y = getHeight() - 10 * d;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? 0xffffffff : 0x88ffffff);
            canvas.drawCircle(x + gap * i, y, r, paint);
        }
    }
}
