/*
 * Reply listing the user's delivery addresses; each record keeps consignee and mobile apart from
 * the province, city, district and street parts.
 */
package com.zenreren.shopingphone.model.bean;

import java.io.Serializable;
import java.util.List;

// Delivery address list of the user.
public class AddresslbBean implements Serializable {
    public int errorCode;
    public List<JsonBean> json;

    public static class JsonBean implements Serializable {
        public String id;
        public String consignee;
        public String mobile;
        public String province;
        public String city;
        public String district;
        public String address;
    }
}
