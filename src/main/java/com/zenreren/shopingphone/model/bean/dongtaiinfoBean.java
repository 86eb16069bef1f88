/*
 * Holds an error code and a list of entries, each naming a goods id and name, a user name and a
 * predicted commission, all as text.
 */
package com.zenreren.shopingphone.model.bean;

import java.io.Serializable;
import java.util.List;

// Recent rebate ticker entries.
public class dongtaiinfoBean implements Serializable {
    public int errorCode;
    public List<JsonBean> json;

    public static class JsonBean implements Serializable {
        public String goodsId;
        public String goodsName;
        public String userName;
        public String predictCommission;
    }
}
