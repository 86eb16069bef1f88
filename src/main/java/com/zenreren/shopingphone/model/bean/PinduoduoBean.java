/*
 * Holds a goods search page as an error code, a data text and a goods list inside json, with every
 * value of each goods entry kept as text.
 */
package com.zenreren.shopingphone.model.bean;

import java.io.Serializable;
import java.util.List;

// Pinduoduo goods search page; prices are in fen, promotion_rate in per mille.
public class PinduoduoBean implements Serializable {
    public int errorCode;
    public String data;
    public JsonBean json;

    public static class JsonBean implements Serializable {
        public List<GoodsListBean> goods_list;

        public static class GoodsListBean implements Serializable {
            public String goods_id;
            public String goods_name;
            public String goods_thumbnail_url;
            /**
             * Divide by 100 for yuan: "1990" gives 19.90.
             */
            public String min_group_price;
            public String coupon_discount;
            /**
             * Divide by 10 for a percentage: "45" gives 4.5%.
             */
            public String promotion_rate;
            public String sales_tip;
            public String mall_name;
            public String ratio;
        }
    }
}
