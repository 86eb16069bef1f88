/*
 * Holds a goods page as an error code, a data text and a list of entries. Each entry has an id,
 * title, category, picture, final price, coupon text, sales volume, commission rate and ratio, all
 * as text.
 */
package com.zenreren.shopingphone.model.bean;

import java.io.Serializable;
import java.util.List;

// Taobao goods page; an item is passed as the "fied_bean" extra.
public class ShoppingFiedBean implements Serializable {
    public int errorCode;
    public String data;
    public JsonBean json;

    public static class JsonBean implements Serializable {
        public List<MapDataBean> map_data;

        public static class MapDataBean implements Serializable {
            public String num_iid;
            public String title;
            public String category_name;
            public String pict_url;
            public String zk_final_price;
            // e.g. "满100元减20元"
            public String coupon_info;
            public String volume;
            public String commission_rate;
            public String ratio;
        }
    }
}
