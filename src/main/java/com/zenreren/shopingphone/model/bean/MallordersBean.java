package com.zenreren.shopingphone.model.bean;

import java.io.Serializable;

// Self-shop order reply; the screens only declare it, nothing reads its members.
public class MallordersBean implements Serializable {
}
