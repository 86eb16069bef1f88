package com.zenreren.shopingphone.model.bean.detail;

import java.io.Serializable;

// Reply of Api.getDynamicList; nothing reads its members.
public class DynamicBean implements Serializable {
}
