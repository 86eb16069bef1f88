package com.zenreren.shopingphone.utils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Signs a request: the lower-case hex MD5 of the encoded sign string that HttpHeaderUtil builds.
 */
public class PrivateSignUtils {

    public static String getInterfaceSign(String encoded) {
        if (encoded == null) {
            return "";
        }
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(encoded.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, md5));
        } catch (Exception e) {
            return "";
        }
    }
}
