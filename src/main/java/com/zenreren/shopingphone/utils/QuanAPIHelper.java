package com.zenreren.shopingphone.utils;

import com.blankj.utilcode.util.EncryptUtils;

/**
 * Link to the coupon platform's H5 home page (抵扣券 / 惠生活) for a user, signed with the app's key.
 */
public class QuanAPIHelper {
    private static final String HOME_PAGE = "https://quan.example/h5/index.html";
    private static final String APP_KEY = "YOUR_APP_KEY";
    private static final String APP_SECRET = "YOUR_APP_SECRET";

    public static String getHomePage(String userId) {
        String params = "appkey=" + APP_KEY + "&timestamp=" + System.currentTimeMillis() / 1000 + "&userid=" + userId;
        return HOME_PAGE + "?" + params + "&sign=" + EncryptUtils.encryptMD5ToString(params + APP_SECRET).toLowerCase();
    }
}
