// Stand-in for Umeng analytics (com.umeng.analytics), not served: analytics is not rebuilt, calls do nothing.
package com.umeng.analytics;

public class MobclickAgent {
    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }
}
