package com.zenreren.shopingphone.model.bean;

import java.io.Serializable;

// Promotion link of a JD product.
public class JdongBean implements Serializable {
    public int errorCode;
    public JsonBean json;

    public static class JsonBean implements Serializable {
        public String jdGoodsUrl;
    }
}
