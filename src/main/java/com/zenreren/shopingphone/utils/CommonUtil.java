/*
 * Static helpers that convert between density-based units and map fuel grade labels to OIL_n
 * codes.
 */
package com.zenreren.shopingphone.utils;

import android.content.Context;
import android.text.TextUtils;

public class CommonUtil {

    /**
     * px转dp
     *
     * @param pxValue
     * @return
     */
    public static int px2dip(Context context, float pxValue)
    {
        // Adding 0.5 before the int cast rounds positive values to the nearest integer: 45 px at
        // density 2 gives 22.5+0.5, which casts to 23.
        final float scale = context.getResources().getDisplayMetrics().density; return (int) (pxValue / scale + 0.5f);
    }

    /**
     * sp转px
     *
     * @param spValue
     * @return
     */
    public static int sp2px(final Context context, final float spValue)
    {
        // Uses scaledDensity, so the result follows the user's font size setting. 14 sp at scale 3
        // gives 42.5, which casts to 42.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity; return (int) (spValue * fontScale + 0.5f);
    }

    public static String getOilName(String oil){
        // This default is returned for empty input or an unmatched grade, and it is the same code
        // that "92" gets.
        String oilName = "OIL_2";
        if(TextUtils.isEmpty(oil))
            return oilName;
        // Every "#" is stripped and the comparison ignores case, so "92#" and "92" both give OIL_2
        // and "cng" gives OIL_13.
        String _oil = oil.replaceAll("#","");
        if (_oil.compareToIgnoreCase("90") == 0)
            oilName = "OIL_1";
        else if (_oil.compareToIgnoreCase("92") == 0)
            oilName = "OIL_2";
        else if (_oil.compareToIgnoreCase("95") == 0)
            oilName = "OIL_3";
        else if (_oil.compareToIgnoreCase("98") == 0)
            oilName = "OIL_4";
        else if (_oil.compareToIgnoreCase("101") == 0)
            oilName = "OIL_5";
        else if (_oil.compareToIgnoreCase("-40") == 0)
            oilName = "OIL_6";
        else if (_oil.compareToIgnoreCase("-35") == 0)
            oilName = "OIL_7";
        else if (_oil.compareToIgnoreCase("-30") == 0)
            oilName = "OIL_8";
        else if (_oil.compareToIgnoreCase("-20") == 0)
            oilName = "OIL_9";
        else if (_oil.compareToIgnoreCase("-10") == 0)
            oilName = "OIL_10";
        else if (_oil.compareToIgnoreCase("国四0") == 0)
            oilName = "OIL_11";
        else if (_oil.compareToIgnoreCase("0") == 0)
            oilName = "OIL_12";
        else if (_oil.compareToIgnoreCase("CNG") == 0)
            oilName = "OIL_13";
        else if (_oil.compareToIgnoreCase("LNG") == 0)
            oilName = "OIL_14";
        return oilName;

    }

    public static String formatPrice(String price){
        return price;
    }

}
