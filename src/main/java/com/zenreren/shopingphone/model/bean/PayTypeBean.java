/*
 * Holds a recharge-options reply: an error code, a data text and a list of options, each with an
 * id, an amount, a memo and a picture. Getters and setters only copy references; nothing is
 * checked or parsed here.
 */
package com.zenreren.shopingphone.model.bean;

import java.io.Serializable;
import java.util.List;

// Recharge options.
public class PayTypeBean implements Serializable {
    private int errorCode;
    private String data;
    /**
     * Starts as null and stays null until set, so code that iterates it must check first.
     */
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
        private String id;
        /**
         * The amount is text, so any sum or comparison needs a parse first, and a null or
         * non-numeric value makes that parse fail.
         */
        private String alimoney;
        private String memo;
        private String pic;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAlimoney() {
            return alimoney;
        }

        public void setAlimoney(String alimoney) {
            this.alimoney = alimoney;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
