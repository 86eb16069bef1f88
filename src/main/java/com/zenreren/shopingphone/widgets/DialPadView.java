/*
 * Dial pad built entirely in code: a number display, four rows of three keys, and a last row with
 * delete and call. The display TextView is the only store of the number. Every change goes through
 * setNumber, which reports the new number to the listener. The call button reports only a
 * non-empty number.
 */
package com.zenreren.shopingphone.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 拨号盘: a number line, the 12 keys, then 删除 (long press clears) and 呼叫.
 */
public class DialPadView extends LinearLayout {

    /**
     * onNumberChanged fires on every setNumber, including deletions and clears. onCall fires only
     * from the call button, and only with a non-empty number.
     */
    public interface OnDialListener {
        void onNumberChanged(String number);

        void onCall(String number);
    }

    /**
     * Laid out three per row in this order: 1-2-3, 4-5-6, 7-8-9, then *-0-#.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "*", "0", "#"};
    private final TextView tvNumber;
    private OnDialListener listener;

    public DialPadView(Context context) {
        this(context, null);
    }

    public DialPadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The display reuses the key styling at 26 sp.
        tvNumber = key("", 26);
        addView(tvNumber, new LayoutParams(LayoutParams.MATCH_PARENT, dp(56)));
        LinearLayout row = null;
        for (int i = 0; i < KEYS.length; i++) {
            // A new row starts at every third key: i = 0, 3, 6 and 9 give four rows.
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, dp(52)));
            }
            // Captured per key so each listener appends its own character.
            final String k = KEYS[i];
            TextView tv = key(k, 24);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setNumber(getNumber() + k);
                }
            });
            // Zero width with weight 1 splits each row into three equal keys.
            row.addView(tv, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        row = new LinearLayout(context);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, dp(52)));
        TextView del = key("删除", 16);
        del.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String n = getNumber();
                // Deleting from an empty number does nothing and sends no callback.
                if (n.length() > 0) setNumber(n.substring(0, n.length() - 1));
            }
        });
        del.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                setNumber("");
                return true;
            }
        });
        TextView call = key("呼叫", 16);
        call.setTextColor(Color.WHITE);
        call.setBackgroundColor(0xff2bb24c);
        call.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && getNumber().length() > 0) listener.onCall(getNumber());
            }
        });
        row.addView(del, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        // Weights 1 and 2 give delete one third of the last row and call two thirds.
        row.addView(call, new LayoutParams(0, LayoutParams.MATCH_PARENT, 2));
    }

    private TextView key(String text, int sp) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(0xff333333);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return tv;
    }

    private int dp(int v) {
        // Converts dp to pixels, rounding to the nearest: 52 dp at density 2.75 is 143.0, plus
        // 0.5, which truncates to 143.
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    public String getNumber() {
        return tvNumber.getText().toString();
    }

    public void setNumber(String number) {
        // Null becomes empty, so the display always holds a string and the listener gets the
        // stored value.
        tvNumber.setText(number == null ? "" : number);
        if (listener != null) listener.onNumberChanged(getNumber());
    }

    public void setOnDialListener(OnDialListener listener) {
        this.listener = listener;
    }
}
