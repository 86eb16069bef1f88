/*
 * Gson fills these fields by reflection and there are no setters. The caller compares errorCode
 * with 2000, data carries the server's message, and json holds the goods. Each InfoBean keeps its
 * name, commission and picture as plain strings.
 */
package com.zenreren.shopingphone.ui.activity.tixian;

import java.util.List;

/** rebate/orderDetails: the goods of one order with the commission each brought. */
public class OrderDetailsEntity {

    private int errorCode;
    private String data;
    private List<InfoBean> json;

    public int getErrorCode() {
        return errorCode;
    }

    public String getData() {
        return data;
    }

    public List<InfoBean> getJson() {
        return json;
    }

    public static class InfoBean {
        private String name;
        private String commission;
        private String pic;

        public String getName() {
            return name;
        }

        public String getCommission() {
            return commission;
        }

        public String getPic() {
            return pic;
        }
    }
}
