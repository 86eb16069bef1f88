package com.zenreren.shopingphone.model.bean;

import java.io.Serializable;

// Taobao password (tkl) reply; isAuthorize false means the user must authorize first.
public class KoulingBean implements Serializable {
    public int errorCode;
    public JsonBean json;

    public static class JsonBean implements Serializable {
        public boolean isAuthorize;
        public String tkl;
    }
}
