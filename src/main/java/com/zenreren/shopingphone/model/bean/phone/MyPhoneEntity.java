/*
 * A single public mutable string field, null until assigned.
 */
package com.zenreren.shopingphone.model.bean.phone;

import java.io.Serializable;

// One phone number.
public class MyPhoneEntity implements Serializable {
    public String phone;
}
