package com.zenreren.shopingphone.model.bean.shop;

import java.io.Serializable;

// Goods detail reply of Api.getShopDetails; only code and mess are read.
public class ShopDetailBean implements Serializable {
    private String code;
    private String mess;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMess() {
        return mess;
    }

    public void setMess(String mess) {
        this.mess = mess;
    }
}
