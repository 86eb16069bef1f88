/*
 * Holds an error code and a list of orders, each with an id, goods title and picture, status, user
 * commission and creation time, all as text.
 */
package com.zenreren.shopingphone.model.bean;

import java.io.Serializable;
import java.util.List;

// Rebate orders.
public class TaokeOrdersBean implements Serializable {
    public int errorCode;
    public List<JsonBean> json;

    public static class JsonBean implements Serializable {
        public String orderId;
        public String goodsTitle;
        public String goodsPic;
        public String orderStatus;
        public String userCommission;
        // epoch milliseconds
        public String createTime;
    }
}
