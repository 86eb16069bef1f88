/*
 * Holds a status code, a text field and a results list of items. Every field is public with no
 * accessors.
 */
package com.zenreren.shopingphone.model.bean;

import java.io.Serializable;
import java.util.List;

// Flash-sale (淘抢购) goods page of one time slot.
public class shopqgBean implements Serializable {
    public int errorCode;
    public String data;
    public JsonBean json;

    public static class JsonBean implements Serializable {
        public List<ResultsBean> results;

        public static class ResultsBean implements Serializable {
            public String num_iid;
            public String title;
            public String pic_url;
            /**
             * Prices, counts and start_time are kept as strings, and nothing here parses them.
             */
            public String reserve_price;
            public String zk_final_price;
            public String sold_num;
            public String total_amount;
            public String start_time;
        }
    }
}
