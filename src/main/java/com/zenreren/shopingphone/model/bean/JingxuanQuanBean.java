/*
 * Featured posts reply: a code plus a list of posts, each with several pictures, title, content,
 * prices, copy text, comment fields and a coupon link.
 */
package com.zenreren.shopingphone.model.bean;

import java.io.Serializable;
import java.util.List;

// Haodanku featured posts: code 1 = OK; show_time is epoch seconds.
public class JingxuanQuanBean implements Serializable {
    public int code;
    public List<DataBean> data;

    public static class DataBean implements Serializable {
        public String itemid;
        public List<String> itempic;
        public String title;
        public String content;
        public String itemprice;
        public String itemendprice;
        public String copy_content;
        public String show_comment;
        public String comment;
        public String couponurl;
        /**
         * Epoch seconds as text; once parsed to a long, the value fits Public.getTime, which
         * multiplies by 1000.
         */
        public String show_time;
    }
}
