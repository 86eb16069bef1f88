/*
 * Subjects reply: each entry has its start time, its copy text and a list of items with id,
 * picture and final price, all as strings.
 */
package com.zenreren.shopingphone.model.bean;

import java.io.Serializable;
import java.util.List;

// Haodanku hot subjects: code 1 = OK; times are epoch seconds.
public class HaohuozcBean implements Serializable {
    public int code;
    public List<DataBean> data;

    public static class DataBean implements Serializable {
        public String activity_start_time;
        public String copy_text;
        public List<ItemDataBean> item_data;

        public static class ItemDataBean implements Serializable {
            public String itemid;
            public String itempic;
            public String itemendprice;
        }
    }
}
