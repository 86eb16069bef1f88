package com.zenreren.shopingphone.utils;

public class Utilers {

    /** Current time in milliseconds (used to drop repeated taps). */
    public static long getTimeMs() {
        return System.currentTimeMillis();
    }
}
