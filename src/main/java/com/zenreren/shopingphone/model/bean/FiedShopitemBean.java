package com.zenreren.shopingphone.model.bean;

import java.io.Serializable;
import java.util.List;

// Subcategories of a rebate category, shown as a grid.
public class FiedShopitemBean implements Serializable {
    public int errorCode;
    public List<JsonBean> json;

    public static class JsonBean implements Serializable {
        public String id;
        public String text;
        public String pic;
    }
}
