/*
 * Draws the 27 entries of b in equal rows and maps a touch's y position to a row. Each time the
 * row changes during a touch it records choose, notifies the listener and shows the letter in the
 * overlay. Lifting or cancelling the touch clears choose and hides the overlay, and every event
 * redraws so the highlight moves.
 */
package com.zenreren.shopingphone.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Letter bar (A-Z, #) beside the contact list: reports the touched letter and shows it in the
 * given overlay TextView while touched.
 */
public class SideBar extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    public static final String[] b = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    private TextView textDialog;
    private int choose = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTextView(TextView textDialog) {
        this.textDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight() / (float) b.length;
        for (int i = 0; i < b.length; i++) {
            // The row held in choose is drawn in the highlight colour; choose is -1 when nothing
            // is touched.
            paint.setColor(i == choose ? 0xff2bb24c : 0xff666666);
            // The baseline is the row's middle plus a third of the text size, which sets the glyph
            // roughly centred in its row.
            canvas.drawText(b[i], getWidth() / 2f, h * i + h / 2 + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (textDialog != null) textDialog.setVisibility(INVISIBLE);
        } else {
            // The row is the touch's share of the height. For example, at 540 px tall, y = 100
            // gives 100 / 540 * 27 = 5, so "F". Touches at or below the bottom edge give 27 or
            // more and fail the range test.
            int c = (int) (event.getY() / getHeight() * b.length);
            if (c != choose && c >= 0 && c < b.length) {
                choose = c;
                if (listener != null) listener.onTouchingLetterChanged(b[c]);
                if (textDialog != null) {
                    textDialog.setText(b[c]);
                    textDialog.setVisibility(VISIBLE);
                }
            }
        }
        invalidate();
        return true;
    }
}
