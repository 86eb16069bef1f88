package com.zenreren.sdk.contant;

/**
 * App-wide values. The first group is fixed; the rest are filled in while the app runs.
 */
public class Contant {

    /** The agent (brand) this build belongs to, sent with most requests as parentId. */
    public static String PARENTID = "1000";
    /** Prefix of relative image paths that the server returns. */
    public static String URL_IMAGE = "https://voip.example/SbdVoip/";
    /** Share position handed to the share sheet of the web pages. */
    public static String POSIYIONES = "0";
    /** Customer-service QQ number. */
    public static String KefuQQ = "800000000";
    /** Withdrawable amount. */
    public static String ZX_STRING = "0";

    public static String JF_STRING = "0";
    /** "1" while a flash sale is on. */
    public static String QIANGGOU = "0";
    /** Goods source of the order list: "1", "2" or "3". */
    public static String JDTYPE = "1";
    /** "1" for the own store. */
    public static String DIANPU = "0";
    public static String URL_IMAG_ICON = "";
    public static String zfbAcount = "";
    public static String ylAcount = "";
    public static String ylname = "";
    public static String userName = "";
    public static String profitMoney = "0.0";
    public static String gwjMoney = "0";
    public static String YAOQINGMA = "";
    public static String FIED = "";
    public static String FENLEI = "";
    public static int advertising = 0;
}
