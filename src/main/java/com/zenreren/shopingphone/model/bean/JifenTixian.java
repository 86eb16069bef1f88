/*
 * Earnings reply: an error code and one record of seven String figures. These are the lMonth and
 * tMonth figures plus the today, yesterday and all_profit ones, each behind a getter and a setter.
 */
package com.zenreren.shopingphone.model.bean;

import java.io.Serializable;

// Earnings summary; amounts and counts come as text.
public class JifenTixian implements Serializable {
    /**
     * Reads 0 until set.
     */
    private int errorCode;
    private JsonBean json;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public JsonBean getJson() {
        return json;
    }

    public void setJson(JsonBean json) {
        this.json = json;
    }

    public static class JsonBean implements Serializable {
        /**
         * The getters capitalise the letter after get, as in getLMonth_profit. JavaBeans
         * introspection therefore names these properties LMonth_profit and TMonth_profit, which
         * differ from the field names.
         */
        private String lMonth_profit;
        private String lMonth_order_sum;
        private String tMonth_profit;
        private String today_order_sum;
        private String today_profit;
        private String yesterday_profit;
        /**
         * Every figure is a String, so totals or comparisons need parsing, and an unset figure is
         * null rather than zero.
         */
        private String all_profit;

        public String getLMonth_profit() {
            return lMonth_profit;
        }

        public void setLMonth_profit(String lMonth_profit) {
            this.lMonth_profit = lMonth_profit;
        }

        public String getLMonth_order_sum() {
            return lMonth_order_sum;
        }

        public void setLMonth_order_sum(String lMonth_order_sum) {
            this.lMonth_order_sum = lMonth_order_sum;
        }

        public String getTMonth_profit() {
            return tMonth_profit;
        }

        public void setTMonth_profit(String tMonth_profit) {
            this.tMonth_profit = tMonth_profit;
        }

        public String getToday_order_sum() {
            return today_order_sum;
        }

        public void setToday_order_sum(String today_order_sum) {
            this.today_order_sum = today_order_sum;
        }

        public String getToday_profit() {
            return today_profit;
        }

        public void setToday_profit(String today_profit) {
            this.today_profit = today_profit;
        }

        public String getYesterday_profit() {
            return yesterday_profit;
        }

        public void setYesterday_profit(String yesterday_profit) {
            this.yesterday_profit = yesterday_profit;
        }

        public String getAll_profit() {
            return all_profit;
        }

        public void setAll_profit(String all_profit) {
            this.all_profit = all_profit;
        }
    }
}
