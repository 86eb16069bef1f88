/*
 * Text view that paints a filled circle in a fixed, partly transparent color behind its centered
 * white text. The circle's diameter is the smaller side, so a 40 by 60 view gets a 40-wide circle
 * in the middle.
 */
package com.zenreren.shopingphone.widgets.adresslist.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView drawn on a filled circle: shows the picked index letter of the contact list.
 */
public class CircleTextView extends AppCompatTextView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleTextView(Context context) {
        this(context, null);
    }

    public CircleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xcc2bb24c);
        setGravity(Gravity.CENTER);
        setTextColor(0xffffffff);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawn before super.onDraw so the text lands on top of the circle.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
        super.onDraw(canvas);
    }
}
