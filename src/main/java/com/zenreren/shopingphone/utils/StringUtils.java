package com.zenreren.shopingphone.utils;

public class StringUtils {

    /**
     * The text after the first {@code start} up to the next {@code end} char (or to the end of
     * {@code src}); null when {@code start} does not occur.
     */
    public static String cutString(String src, String start, char end) {
        if (src == null || start == null) return null;
        int i = src.indexOf(start);
        if (i < 0) return null;
        i += start.length();
        int j = src.indexOf(end, i);
        return j < 0 ? src.substring(i) : src.substring(i, j);
    }
}
