package com.zenreren.shopingphone.model.bean.shop;

import java.io.Serializable;
import java.util.List;

// Order list of the MyOrder MVP views; no view reads an entry's members.
public class MyOrderBean implements Serializable {
    private List<JsonBean> json;

    public List<JsonBean> getJson() {
        return json;
    }

    public void setJson(List<JsonBean> json) {
        this.json = json;
    }

    public static class JsonBean implements Serializable {
    }
}
