/*
 * Carries a status code, a text field and a list of goods entries, each an id, a name, a picture
 * URL and two price strings.
 */
package com.zenreren.shopingphone.model.bean.shop;

import java.io.Serializable;
import java.util.List;

// JD goods list.
public class GoodesBean implements Serializable {
    /**
     * errorCode and data are public fields with no accessors, while json goes through getJson and
     * setJson.
     */
    public int errorCode;
    public String data;
    private List<JsonBean> json;

    public List<JsonBean> getJson() {
        return json;
    }

    public void setJson(List<JsonBean> json) {
        this.json = json;
    }

    public static class JsonBean implements Serializable {
        /**
         * skuId is likewise public with no accessor; the other entry fields are private.
         */
        public String skuId;
        private String skuName;
        private String picUrl;
        private String wlPrice;
        private String discount;

        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getWlPrice() {
            return wlPrice;
        }

        public void setWlPrice(String wlPrice) {
            this.wlPrice = wlPrice;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }
    }
}
