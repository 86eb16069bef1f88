/*
 * Holds a login reply as a status code, a text field and a nested user record. Each value is
 * reached through plain getters and setters with no checks. Both the outer class and JsonBean
 * implement Serializable, so the whole object can go through Java serialization.
 */
package com.zenreren.shopingphone.model.bean.login;

import java.io.Serializable;

// Login reply: the user record.
public class LoginBean implements Serializable {
    /**
     * Stays 0 until set. An int cannot mark absence, so an unset code and a code of 0 look the
     * same.
     */
    private int errorCode;
    private String data;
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
        /**
         * All four ids are kept as strings, and nothing here parses or validates them.
         */
        private String id;
        private String mobile;
        private String shopid;
        private String parentid;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getShopid() {
            return shopid;
        }

        public void setShopid(String shopid) {
            this.shopid = shopid;
        }

        public String getParentid() {
            return parentid;
        }

        public void setParentid(String parentid) {
            this.parentid = parentid;
        }
    }
}
