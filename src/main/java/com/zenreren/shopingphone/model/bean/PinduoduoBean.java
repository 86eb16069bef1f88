package com.zenreren.shopingphone.model.bean;

import java.io.Serializable;
import java.util.List;

// Pinduoduo goods search page; nothing in the tree reads an item's members.
public class PinduoduoBean implements Serializable {
    public int errorCode;
    public String data;
    public JsonBean json;

    public static class JsonBean implements Serializable {
        public List<GoodsListBean> goods_list;

        public static class GoodsListBean implements Serializable {
        }
    }
}
