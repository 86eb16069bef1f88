/*
 * Fans reply with public fields: three int totals, the single user in perSub, and a list of fan
 * records with name, picture, mobile and createtime.
 */
package com.zenreren.shopingphone.model.bean;

import java.io.Serializable;
import java.util.List;

// Fans of the user: counts, the referrer (perSub) and one page of fans (subList).
public class FenxaingBean implements Serializable {
    public int errorCode;
    public JsonBean json;

    public static class JsonBean implements Serializable {
        public int allSub;
        public int level1All;
        public int level2All;
        public PerSubBean perSub;
        public List<SubListBean> subList;

        public static class PerSubBean implements Serializable {
            public String username;
            public String wxnumber;
            public String pic;
        }

        public static class SubListBean implements Serializable {
            public String username;
            public String pic;
            public String mobile;
            /**
             * createtime is a String, not a date, so sorting or formatting needs parsing first.
             */
            public String createtime;
        }
    }
}
