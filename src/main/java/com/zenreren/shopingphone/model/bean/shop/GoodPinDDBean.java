/*
 * Carries a status code, a text field and a list of goods entries. Each entry holds prices and
 * counts, most as strings and two as doubles, reached through getters and setters. The exception
 * is goods_id, a public field with no accessor. Nothing here converts or checks any value.
 */
package com.zenreren.shopingphone.model.bean.shop;

import java.io.Serializable;
import java.util.List;

// Pinduoduo goods list.
public class GoodPinDDBean implements Serializable {
    private int errorCode;
    private String data;
    private List<JsonBean> json;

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

    public List<JsonBean> getJson() {
        return json;
    }

    public void setJson(List<JsonBean> json) {
        this.json = json;
    }

    public static class JsonBean implements Serializable {
        /**
         * Public and without accessors, unlike the other fields, so read and write it directly.
         */
        public String goods_id;
        private String skuName;
        private String picUrl;
        /**
         * wlPrice, discount and sales stay as text. Any arithmetic needs the caller to parse them
         * first.
         */
        private String wlPrice;
        private String discount;
        private String sales;
        /**
         * Doubles default to 0.0, so an unset price or quota reads as 0.0 and cannot be told from
         * a real zero.
         */
        private double min_group_price;
        private double quota;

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

        public String getSales() {
            return sales;
        }

        public void setSales(String sales) {
            this.sales = sales;
        }

        public double getMin_group_price() {
            return min_group_price;
        }

        public void setMin_group_price(double min_group_price) {
            this.min_group_price = min_group_price;
        }

        public double getQuota() {
            return quota;
        }

        public void setQuota(double quota) {
            this.quota = quota;
        }
    }
}
