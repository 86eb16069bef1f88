/*
 * Holds a recharge-record response: an error code, a data string and a list of record entries.
 * Both the outer class and JsonBean implement Serializable, so the whole response can go into an
 * Intent or Bundle. Java serialization of the outer object would fail if its list items were not
 * serializable.
 */
package com.zenreren.shopingphone.adapter;

import java.io.Serializable;
import java.util.List;

// Recharge records; paytime is "/Date(ms)/", type 1 card/code, 2 online renewal.
public class RecordEntity implements Serializable {
    /**
     * The response's error code, kept as a plain int.
     */
    private int errorCode;
    private String data;
    /**
     * The records themselves; this stays null when it is never set.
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

    /**
     * One record; it is serializable on its own, so a single entry can be passed without its
     * parent.
     */
    public static class JsonBean implements Serializable {
        /**
         * The amount is kept as text exactly as received, not as a number.
         */
        private String money;
        private int type;
        /**
         * The record's status is a boolean, separate from the text held in alistatus.
         */
        private boolean status;
        /**
         * cardtype is kept as its own int, separate from type.
         */
        private int cardtype;
        /**
         * alistatus is kept as a string and is not turned into a boolean like status.
         */
        private String alistatus;
        private String paytime;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public int getCardtype() {
            return cardtype;
        }

        public void setCardtype(int cardtype) {
            this.cardtype = cardtype;
        }

        public String getAlistatus() {
            return alistatus;
        }

        public void setAlistatus(String alistatus) {
            this.alistatus = alistatus;
        }

        public String getPaytime() {
            return paytime;
        }

        public void setPaytime(String paytime) {
            this.paytime = paytime;
        }
    }
}
