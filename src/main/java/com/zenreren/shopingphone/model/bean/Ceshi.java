package com.zenreren.shopingphone.model.bean;

import java.io.Serializable;

// Plain reply: errorCode (2000 = OK) and data, the message or a token; code/mess come from the Retrofit calls.
public class Ceshi implements Serializable {
    private int errorCode;
    private String data;
    private String code;
    private String mess;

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
