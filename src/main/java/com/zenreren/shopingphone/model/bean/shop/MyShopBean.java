/*
 * Carries a status code, a text field and one store record. The record holds eleven strings
 * covering identity, contact, hours, address, discount, images and two status values. Each sits
 * behind a plain getter and setter with no checks. Both classes implement Serializable, so the
 * record serializes along with its wrapper.
 */
package com.zenreren.shopingphone.model.bean.shop;

import java.io.Serializable;

// The user's own store in the merchant circle.
public class MyShopBean implements Serializable {
    /**
     * Defaults to 0 when never set.
     */
    private int errorCode;
    private String data;
    /**
     * Null until setJson runs. getJson returns the stored record itself, not a copy.
     */
    private JsonBean json;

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

    public JsonBean getJson() {
        return json;
    }

    public void setJson(JsonBean json) {
        this.json = json;
    }

    public static class JsonBean implements Serializable {
        private String id;
        /**
         * The field and its accessors are spelled sotrename, so keep that exact spelling when
         * calling them.
         */
        private String sotrename;
        private String mobile;
        private String synopsis;
        private String busintime;
        private String address;
        /**
         * discount is kept as text, and nothing here parses it as a number.
         */
        private String discount;
        private String pic;
        /**
         * pic and logo are separate image strings, each set and read on its own.
         */
        private String logo;
        /**
         * status and datastatus are two independent strings. No code here ties one to the other or
         * limits their values.
         */
        private String status;
        private String datastatus;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSotrename() {
            return sotrename;
        }

        public void setSotrename(String sotrename) {
            this.sotrename = sotrename;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getSynopsis() {
            return synopsis;
        }

        public void setSynopsis(String synopsis) {
            this.synopsis = synopsis;
        }

        public String getBusintime() {
            return busintime;
        }

        public void setBusintime(String busintime) {
            this.busintime = busintime;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getDatastatus() {
            return datastatus;
        }

        public void setDatastatus(String datastatus) {
            this.datastatus = datastatus;
        }
    }
}
