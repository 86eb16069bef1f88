/*
 * Holds an error code, a data text and a goods list inside json. Each entry has an id, title,
 * seller nick, picture, final price, coupon amount, volume, commission rate and ratio, all as
 * text.
 */
package com.zenreren.shopingphone.model.bean;

import java.io.Serializable;
import java.util.List;

// Taobao brand/flash-sale goods; an item is passed as the "hots_bean" extra.
public class hotsaleBean implements Serializable {
    public int errorCode;
    public String data;
    public JsonBean json;

    public static class JsonBean implements Serializable {
        public List<MapDataBean> map_data;

        public static class MapDataBean implements Serializable {
            public String item_id;
            public String title;
            public String nick;
            public String pict_url;
            public String zk_final_price;
            public String coupon_amount;
            public String volume;
            public String commission_rate;
            public String ratio;
        }
    }
}
