/*
 * Rolls a list of strings through a TextSwitcher. A main-thread Handler reruns roll every
 * stillTime ms, and each run advances currentId with wraparound and animates in the next line. The
 * switcher's two TextViews come from makeView and share the style fields, which setText(float,
 * int, int) also pushes onto them. currentId ties what is shown to what a click reports.
 */
package com.zenreren.shopingphone.utils;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;

/**
 * One-line text that rolls upwards through a list; a tap reports the index of the line shown.
 */
public class VerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ArrayList<String> textList = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    private int currentId = -1;
    private long stillTime = 3000;
    private float textSize = 14;
    private int padding = 5;
    private int textColor = Color.BLACK;
    private final Runnable roll = new Runnable() {
        @Override
        public void run() {
            if (textList.size() > 0) {
                // The index wraps to the start. For example, with three lines, index 2 is followed
                // by 0.
                currentId = (currentId + 1) % textList.size();
                setText(textList.get(currentId));
            }
            // roll reposts even when the list is empty, so the loop keeps running until
            // stopAutoScroll. A new still time takes effect from the next post.
            handler.postDelayed(this, stillTime);
        }
    };

    public VerticalTextview(Context context) {
        this(context, null);
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(this);
        setAnimTime(300);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is reported before the first line is shown, or after setTextList until
                // the next roll, because currentId is -1 in both cases.
                if (itemClickListener != null && currentId >= 0 && currentId < textList.size()) {
                    itemClickListener.onItemClick(currentId);
                }
            }
        });
    }

    @Override
    public View makeView() {
        TextView t = new TextView(getContext());
        t.setGravity(Gravity.CENTER_VERTICAL);
        t.setMaxLines(1);
        t.setEllipsize(TextUtils.TruncateAt.END);
        style(t);
        return t;
    }

    private void style(TextView t) {
        t.setPadding(padding, padding, padding, padding);
        t.setTextColor(textColor);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    /** Text size (sp), padding (px) and colour of the lines. */
    public void setText(float textSize, int padding, int textColor) {
        this.textSize = textSize;
        this.padding = padding;
        this.textColor = textColor;
        // Restyles both TextViews already created by setFactory, so the change shows on lines that
        // are already built.
        for (int i = 0; i < getChildCount(); i++) style((TextView) getChildAt(i));
    }

    public void setAnimTime(long animDuration) {
        // The incoming line slides up from one full height below into place, while the outgoing
        // line moves up one height out of view.
        setInAnimation(slide(1f, 0f, animDuration));
        setOutAnimation(slide(0f, -1f, animDuration));
    }

    private static Animation slide(float from, float to, long duration) {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to);
        a.setDuration(duration);
        return a;
    }

    /** How long each line stays, in ms. */
    public void setTextStillTime(long time) {
        stillTime = time;
    }

    public void setTextList(ArrayList<String> titles) {
        textList = titles == null ? new ArrayList<String>() : titles;
        // Starting from -1 makes the next roll show index 0. The text on screen stays as it is
        // until that roll.
        currentId = -1;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void startAutoScroll() {
        // Any pending run is cleared first so only one roll chain exists. The first line then
        // appears at once instead of after a delay.
        handler.removeCallbacks(roll);
        roll.run();
    }

    public void stopAutoScroll() {
        handler.removeCallbacks(roll);
    }
}
