/*
 * allgoods groups goods lines under each selfshopid, and each line is a goodsid and a number. mesg
 * holds the recipient's name and phone and the address parts.
 */
package com.zenreren.shopingphone.model.bean;

import java.io.Serializable;
import java.util.List;

// Cart checkout sent by the shop page: goods grouped by store, and the delivery address.
public class GouwuBean implements Serializable {
    public List<AllgoodsBean> allgoods;
    public MesgBean mesg;

    public static class AllgoodsBean implements Serializable {
        public String selfshopid;
        public List<GoodsBean> goods;

        public static class GoodsBean implements Serializable {
            public String goodsid;
            /**
             * The count is a String, so any arithmetic on it needs parsing first.
             */
            public String number;
        }
    }

    public static class MesgBean implements Serializable {
        public String province;
        public String city;
        public String district;
        public String name;
        public String address;
        public String phone;
    }
}
