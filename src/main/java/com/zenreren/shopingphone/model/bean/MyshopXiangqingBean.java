/*
 * Holds one goods-detail reply: an error code and a json payload with text, prices, stock, images,
 * the owning shop and a list of SKU variants. Every nested type implements Serializable, because
 * writing the payload into an Intent writes its whole object graph, and any non-serializable
 * member would throw NotSerializableException.
 */
package com.zenreren.shopingphone.model.bean;

import java.io.Serializable;
import java.util.List;

// Self-shop goods detail; json is passed on as an Intent extra.
public class MyshopXiangqingBean implements Serializable {
    public int errorCode;
    public JsonBean json;

    public static class JsonBean implements Serializable {
        public String goodstext;
        public String introduce;
        public String price;
        public String derate;
        public String stock;
        public String sell;
        public String freight;
        public String showpic;
        public String isgoods;
        public String detailslink;
        public String goodsdetail;
        public List<String> imgList;
        public SelfShopBean selfShop;
        public List<SkusBean> skus;

        public static class SelfShopBean implements Serializable {
            public String id;
        }

        /**
         * Unlike the parent's text price, derate and stock, each variant holds these as numbers,
         * so they need no parse.
         */
        public static class SkusBean implements Serializable {
            public int id;
            public String name;
            public double price;
            public double derate;
            public int stock;
        }
    }
}
