// Stand-in for XFrame (com.youth.xframe), not served: only the members this app calls.
package com.youth.xframe.utils;

public class XRegexUtils {

    /** 13812345678 -> 138****5678; anything that is not an 11-digit number is kept as it is. */
    public static String phoneNoHide(String phone) {
        return phone == null ? "" : phone.replaceAll("^(\\d{3})\\d{4}(\\d{4})$", "$1****$2");
    }

    /** Keeps the first and last four digits of a card number: 6222 **** **** 1234. */
    public static String cardIdHide(String cardId) {
        return cardId == null ? "" : cardId.replaceAll("^(\\d{4})\\d+(\\d{4})$", "$1 **** **** $2");
    }
}
