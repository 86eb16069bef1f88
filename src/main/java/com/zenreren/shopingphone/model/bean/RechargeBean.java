/*
 * Holds a plain recharge reply of just an error code and a data text, with getters and setters
 * that copy the values as given.
 */
package com.zenreren.shopingphone.model.bean;

import java.io.Serializable;

public class RechargeBean implements Serializable {
    private int errorCode;
    private String data;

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
}
