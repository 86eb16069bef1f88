/*
 * Card number input that reformats itself after every edit. It strips non-digits, cuts the result
 * to 19 digits and regroups them with a space after every fourth. getBankCardText hands back the
 * digits with those spaces removed.
 */
package com.zenreren.shopingphone.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Bank card number field: digits only (at most 19), shown in groups of four ("6222 0202 ...").
 */
public class BandCardEditText extends AppCompatEditText {

    public BandCardEditText(Context context) {
        this(context, null);
    }

    public BandCardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The phone input type brings up a numeric keypad. Any extra characters that keypad allows
        // are stripped by the watcher.
        setInputType(InputType.TYPE_CLASS_PHONE);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String digits = s.toString().replaceAll("\\D", "");
                if (digits.length() > 19) digits = digits.substring(0, 19);
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < digits.length(); i++) {
                    if (i > 0 && i % 4 == 0) sb.append(' ');
                    sb.append(digits.charAt(i));
                }
                // Replacing the text fires afterTextChanged again. The second pass builds the same
                // string, so this check ends the recursion. Example: typing a fifth digit turns
                // "12345" into "1234 5".
                if (!sb.toString().equals(s.toString())) {
                    s.replace(0, s.length(), sb);
                }
            }
        });
    }

    /** The card number without the spaces. */
    public String getBankCardText() {
        return getText() == null ? "" : getText().toString().replace(" ", "");
    }
}
