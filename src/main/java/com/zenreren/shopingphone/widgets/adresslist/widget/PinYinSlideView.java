/*
 * Vertical index strip of 27 labels, A to Z then #, each taking an equal slice of the height. A
 * touch maps the finger's height to a slice and stores it as current, which is highlighted. The
 * listener is told only when the slice changes. Lifting or cancelling resets current to -1 and
 * sends null.
 */
package com.zenreren.shopingphone.widgets.adresslist.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical pinyin index (A-Z, #) of the contact list. While a finger moves on it, the listener
 * gets the letter under it; when the finger lifts it gets null.
 */
public class PinYinSlideView extends View {

    public interface OnShowTextListener {
        void showText(String text);
    }

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnShowTextListener listener;
    /**
     * -1 means no letter is touched and none is highlighted.
     */
    private int current = -1;

    public PinYinSlideView(Context context) {
        this(context, null);
    }

    public PinYinSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnShowTextListener(OnShowTextListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == current ? 0xff2bb24c : 0xff666666);
            // The baseline sits at the slice centre plus a third of the text size, which roughly
            // centers the glyph vertically.
            canvas.drawText(LETTERS[i], getWidth() / 2f, h * i + h / 2 + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            current = -1;
            if (listener != null) listener.showText(null);
        } else {
            // Example: at height 540, y = 100 gives 100 / 540 × 27 = 5, the letter F. A finger
            // dragged above or below the view is clamped to A or #.
            int i = (int) (event.getY() / getHeight() * LETTERS.length);
            i = Math.max(0, Math.min(LETTERS.length - 1, i));
            if (i != current) {
                current = i;
                if (listener != null) listener.showText(LETTERS[i]);
            }
        }
        invalidate();
        // Returning true for every event keeps the MOVE and UP events arriving after DOWN.
        return true;
    }
}
