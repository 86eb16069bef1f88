/*
 * Subject goods reply: a code plus a list of items with id, short title, picture, two prices,
 * coupon, sales and rate, all as strings.
 */
package com.zenreren.shopingphone.model.bean;

import java.io.Serializable;
import java.util.List;

// Haodanku goods of one subject: code 1 = OK.
public class JingxuanNeirongBean implements Serializable {
    public int code;
    public List<DataBean> data;

    public static class DataBean implements Serializable {
        public String itemid;
        public String itemshorttitle;
        public String itempic;
        public String itemprice;
        public String itemendprice;
        public String couponmoney;
        public String itemsale;
        public String tkrates;
    }
}
