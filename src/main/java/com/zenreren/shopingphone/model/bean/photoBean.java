package com.zenreren.shopingphone.model.bean;

import java.io.Serializable;

// Upload reply; json is the stored file's path or URL.
public class photoBean implements Serializable {
    private int errorCode;
    private String json;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
