/*
 * Goods page reply: an error code and a map_data list whose items hold item_id, title, pict_url,
 * nick, volume, price, coupon and commission fields.
 */
package com.zenreren.shopingphone.model.bean;

import java.io.Serializable;
import java.util.List;

// One page of Taobao goods for the shop home list; numbers come as text.
public class HomeShoppingBean implements Serializable {
    public int errorCode;
    public JsonBean json;

    public static class JsonBean implements Serializable {
        public List<MapDataBean> map_data;

        public static class MapDataBean implements Serializable {
            public String item_id;
            public String title;
            public String pict_url;
            public String nick;
            public String volume;
            /**
             * Prices and rates are Strings, so any arithmetic needs parsing first.
             */
            public String zk_final_price;
            public String coupon_amount;
            public String commission_rate;
            public String ratio;
        }
    }
}
