/*
 * Wraps a list of oil grades, each with its grade number, the nozzles that dispense it and a quota
 * price, all kept as text. Both classes implement Serializable so the list can travel inside an
 * Intent.
 */
package com.zenreren.shopingphone.model.bean;

import java.io.Serializable;
import java.util.List;

// Oil grades of a channel-2 station, passed as the "oilbean" extra.
public class OilBean implements Serializable {
    private List<JsonBean> json;

    public List<JsonBean> getJson() {
        return json;
    }

    public void setJson(List<JsonBean> json) {
        this.json = json;
    }

    public static class JsonBean implements Serializable {
        private String gasOilNum;
        // comma-separated nozzle numbers
        private String gasGuns;
        private String quotaPrice;

        public String getGasOilNum() {
            return gasOilNum;
        }

        public void setGasOilNum(String gasOilNum) {
            this.gasOilNum = gasOilNum;
        }

        /**
         * Returns the raw text; split it on "," to get single nozzles, so "1,2,5" gives three
         * entries, and check for null before splitting.
         */
        public String getGasGuns() {
            return gasGuns;
        }

        public void setGasGuns(String gasGuns) {
            this.gasGuns = gasGuns;
        }

        public String getQuotaPrice() {
            return quotaPrice;
        }

        public void setQuotaPrice(String quotaPrice) {
            this.quotaPrice = quotaPrice;
        }
    }
}
