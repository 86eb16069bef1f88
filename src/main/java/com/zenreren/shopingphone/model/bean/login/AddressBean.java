package com.zenreren.shopingphone.model.bean.login;

import java.io.Serializable;

// Reply of the address edit/delete calls.
public class AddressBean implements Serializable {
    public int errorCode;
    public String data;
}
