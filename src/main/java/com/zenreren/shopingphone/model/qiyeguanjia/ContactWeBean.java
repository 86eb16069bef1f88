/*
 * Carries a status code, a text field and one settings record of id, number, wechat, time and
 * picture. All are strings behind plain getters and setters. Both classes implement Serializable,
 * so the record serializes with its wrapper.
 */
package com.zenreren.shopingphone.model.qiyeguanjia;

import java.io.Serializable;

// Contact-us settings of the steward module.
public class ContactWeBean implements Serializable {
    private int errorCode;
    private String data;
    /**
     * Null until setJson runs. getJson returns the stored record itself.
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
         * number is a string, so leading zeros or symbols survive as stored.
         */
        private String number;
        private String wechat;
        /**
         * time is free text, and nothing here parses it as a date or range.
         */
        private String time;
        private String pic;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
