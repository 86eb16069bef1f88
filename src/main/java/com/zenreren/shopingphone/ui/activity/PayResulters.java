package com.zenreren.shopingphone.ui.activity;

/**
 * The same reading of an Alipay answer, under the name the shop's order screens use.
 */
public class PayResulters extends PayResultes {

    public PayResulters(String rawResult) {
        super(rawResult);
    }
}
