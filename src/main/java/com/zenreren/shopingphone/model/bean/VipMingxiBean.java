/*
 * Maps a response holding an error code and a list of records, each made of six text fields.
 */
package com.zenreren.shopingphone.model.bean;

import java.io.Serializable;
import java.util.List;

public class VipMingxiBean implements Serializable {

    /**
     * data : null
     * otherJson : null
     * errorCode : 0
     * json : [{"userid":"1","createtime":"2020-02-21 15:31:49","data":"2","haveday":"28","id":"7e4f7ad1-1f1c-42b7-9bec-84d1a2f21ad7","parentid":"32"}]
     */

    public String data;
    public int errorCode;
    public List<JsonBean> json;

    public static class JsonBean implements Serializable{
        /**
         * userid : 1
         * createtime : 2020-02-21 15:31:49
         * data : 2
         * haveday : 28
         * id : 7e4f7ad1-1f1c-42b7-9bec-84d1a2f21ad7
         * parentid : 32
         */

        public String userid;
        /**
         * Date-time as formatted text in the sample, not an epoch number, so it needs a
         * format-aware parse.
         */
        public String createtime;
        public String data;
        /**
         * Text, "28" in the sample; parse it before comparing numerically.
         */
        public String haveday;
        public String id;
        public String parentid;
    }
}
