/*
 * Restricts a money text field to digits and one dot, at most two decimals and a value no higher
 * than 100000. Android calls filter for each edit: returning "" drops the typed text, returning
 * the replaced range keeps the old content, and returning that range plus the source accepts the
 * edit.
 */
package com.zenreren.shopingphone.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 输入最大金额  最多2位小数
 */
public class CashierInputFilter implements InputFilter
{
    Pattern mPattern;

    private static final String POINTER = ".";
    private static final String ZERO = "0";
    //小数的位数
    private static final int POINTER_LENGTH = 2;
    //输入的最大金额
    private static final int MAX_VALUE = 100000;

    public CashierInputFilter() {
        // Matches only whole strings made of digits and dots, so a source with any other character
        // is refused.
        mPattern = Pattern.compile("([0-9]|\\.)*");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                               int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();

        //验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            // A deletion arrives with an empty source, and replacing the selected range with ""
            // lets the deletion go through.
            return "";
        }

        //验证非数字或小数点的情况
        Matcher matcher = mPattern.matcher(source);
        if (destText.contains(POINTER))		// 已经输入小数点的情况
        {
            if (!matcher.matches()) {
                return "";
            } else {
                // A second dot is refused once the text already holds one.
                if (POINTER.equals(source.toString())) {
                    return "";
                }

                //验证输入金额的小数位数
                if(dend-destText.indexOf(POINTER)>POINTER_LENGTH){
                    // The cursor may sit at most two places past the dot. For "12.3" with the dot
                    // at 2 and the cursor at 4, 4-2=2 and "12.34" is allowed. At the end of
                    // "12.34", 5-2=3 and the key is cancelled.
                    return dest.subSequence(dstart, dend);
                }

            }
        } else {
            // 还没有输入小数点的情况
            if (!matcher.matches()) {
                return "";
            } else {
                // These two checks stop a leading dot and any further character after a lone "0"
                // other than a dot, so "0." can form but "01" cannot.
                if (POINTER.equals(source.toString()) && TextUtils.isEmpty(destText)) {
                    return "";
                }

                if (!POINTER.equals(source.toString()) && ZERO.equals(destText)) {
                    return "";
                }

            }
        }
        //验证最大金额
        Double newValue;
        try {
            // The source is appended after the whole text, wherever the cursor is. "99999" plus
            // "9" gives 999999 and is cancelled, while exactly 100000 passes.
            newValue = Double.parseDouble(destText + sourceText);// 当前输入的值
        } catch (NumberFormatException e) {
            return dest.subSequence(dstart, dend);
        }
        if(newValue > MAX_VALUE){
            return dest.subSequence(dstart, dend);
        }
        return dest.subSequence(dstart, dend) + sourceText;
    }
}
