/*
 * Holds a merchant-circle reply: an error code, a data text and a list of entries that serve as
 * both stores and banners. Each entry has a name, hours, distance, discount, logo, picture, link,
 * id, synopsis, address and phone. Only the outer reply and the first eight entry fields have
 * setters. The id, synopsis, address and mobile fields have getters only, so an entry built by
 * hand through setters leaves those four null, and nothing outside the class can change them
 * through accessors.
 */
package com.zenreren.shopingphone.model.bean;

import java.io.Serializable;
import java.util.List;

// Merchant-circle stores and banners; an item is passed as the "remen" extra.
public class ShangquanBean implements Serializable {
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
         * Spelled sotrename, with the getter getSotrename. Renaming it changes the accessor
         * callers use and the default serialVersionUID.
         */
        private String sotrename;
        private String busintime;
        /**
         * Kept as text with no unit fixed here, so show it as received, or parse it only where the
         * unit is known.
         */
        private String distance;
        private String discount;
        private String logo;
        private String pic;
        private String url;
        private String id;
        private String synopsis;
        private String address;
        private String mobile;

        public String getSotrename() {
            return sotrename;
        }

        public void setSotrename(String sotrename) {
            this.sotrename = sotrename;
        }

        public String getBusintime() {
            return busintime;
        }

        public void setBusintime(String busintime) {
            this.busintime = busintime;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getId() {
            return id;
        }

        public String getSynopsis() {
            return synopsis;
        }

        public String getAddress() {
            return address;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
