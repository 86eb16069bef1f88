package com.zenreren.shopingphone.model.bean;

import java.io.Serializable;
import java.util.List;

// Flash-sale goods page; nothing in the tree reads an item's members.
public class shopqgBean implements Serializable {
    public int errorCode;
    public String data;
    public JsonBean json;

    public static class JsonBean implements Serializable {
        public List<ResultsBean> results;

        public static class ResultsBean implements Serializable {
        }
    }
}
