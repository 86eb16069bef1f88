package com.zenreren.shopingphone.model.bean.shop;

import java.io.Serializable;

// Declared by MallCircleFragment; nothing reads its members.
public class ShopTypesBean implements Serializable {
}
