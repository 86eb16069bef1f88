/*
 * Splits a pay answer on semicolons and keeps its resultStatus, result and memo values, each with
 * one pair of surrounding braces removed. A field stays null when the answer is empty or lacks
 * that key.
 */
package com.zenreren.shopingphone.ui.activity;

import android.text.TextUtils;

/**
 * Reads the answer of PayTask.pay, "resultStatus={9000};memo={...};result={...}": 9000 paid,
 * 8000 being confirmed, anything else not paid.
 */
public class PayResultes {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResultes(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            // resultStatus must be tested before result, since it also starts with "result". In
            // the other order, "resultStatus={9000}" would land in result as "tatus={9000}".
            if (part.startsWith("resultStatus")) {
                resultStatus = value(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = value(part, "result");
            } else if (part.startsWith("memo")) {
                memo = value(part, "memo");
            }
        }
    }

    private static String value(String part, String key) {
        // Skips the key and its '=': "memo={ok}" gives "{ok}", and the braces then go, leaving
        // "ok".
        String v = part.substring(key.length() + 1);
        return v.startsWith("{") && v.endsWith("}") ? v.substring(1, v.length() - 1) : v;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
