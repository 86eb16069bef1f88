/*
 * Decides whether one dotted three-part version string is newer than another by packing each
 * version into one int and comparing the two.
 */
package com.zenreren.shopingphone.utils;

import android.text.TextUtils;

/**
 * @Description: 版本号比较的工具
 */
public class VersionUtils {

    /**
     * 比较版本号
     * @return true 第一个版本比第二个版本大
     */
    public static boolean compareVersion(String version1,String version2){
        if (TextUtils.isEmpty(version1)||TextUtils.isEmpty(version2)){
            return false;
        }
        String[] version1Array = version1.split("\\.");
        String[] version2Array = version2.split("\\.");

        // Anything without exactly three dot-separated parts, such as "1.2", counts as not
        // greater.
        if (version1Array == null || version2Array == null || version1Array.length !=3|| version2Array.length!=3){
            return false;
        }
        // A part that is not numeric, such as "1.a.3", makes parseInt throw NumberFormatException.
        int[] i1=new int[]{Integer.parseInt(version1Array[0]),Integer.parseInt(version1Array[1]),Integer.parseInt(version1Array[2])};
        int[] j1 = new int[]{Integer.parseInt(version2Array[0]),Integer.parseInt(version2Array[1]),Integer.parseInt(version2Array[2])};
        // 将三段版本号按位拼成一个整数再比较
        int a=i1[0]<<20|i1[1]<<10|i1[2];
        // Each part gets 10 bits, so 1.2.3 packs to 1<<20 | 2<<10 | 3 = 1050627.
        int b=j1[0]<<20|j1[1]<<10|j1[2];
        return a > b;
    }

}
