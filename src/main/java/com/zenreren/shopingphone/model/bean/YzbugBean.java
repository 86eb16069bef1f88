/*
 * The json field is typed Object, so check its runtime type, for example with instanceof String,
 * before using it as the pay URL, and treat any other type as no URL.
 */
package com.zenreren.shopingphone.model.bean;

import java.io.Serializable;

// Gas payment reply; json is the pay page URL on success.
public class YzbugBean implements Serializable {
    private int errorCode;
    private String data;
    private Object json;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public Object getJson() {
        return json;
    }

    public void setJson(Object json) {
        this.json = json;
    }
}
