/*
 * Maps a response carrying an error code, a data string and a list of order records, where each
 * record is a flat set of public text fields with no behavior of its own. The outer class and its
 * record type are both Serializable.
 */
package com.zenreren.shopingphone.model.bean;

import java.io.Serializable;
import java.util.List;

public class ShouyiBean  implements Serializable {

    public String data;
    /**
     * Primitive int, so a payload without this key leaves the default 0, which looks the same as
     * an explicit 0.
     */
    public int errorCode;
    
    /**
     * Stays null, not empty, when nothing fills it, so check it before iterating.
     */
    public List<JsonBean> json;

    public static class JsonBean implements Serializable{
        /**
         * numIidsoncate : 0
         * orderType : 0
         * uid : 0
         * stime : 1575496650000
         * payPrice : 0.9
         * orderId : 20191205008541331984
         * etime : 1583416650000
         * mobile2 : 0
         * adsense : 0
         * tradeParentId : 0
         * itemTitle : 【加油折扣】110#全国通用加油卡500元
         * status : 3
         * numIid : 0
         * uperId : 9
         * type : 31年卡
         * tkStatus : 1
         * pricedetails : [{"status":"2","money":"0.16"},{"status":"2","money":"0.16"},{"status":"2","money":"0.16"}]
         * userCommission : 0
         * itemNum : 1
         * isLimit : false
         * alipayTotalPrice : 0
         * price : 0.9
         * orderpingtai : 28
         * orderpingtaizt : 12
         * userType : 0
         * tradeId : 2603095
         * adsenseName :
         * userPic : /mhy/mhy632897181897072877.jpg
         * itemId : 605
         * orderId_old : 605
         * pictUrl : /res/mhy632578210345417939.jpg
         * rate : 0.24
         * subCommison : [{"status":"2","money":"0.16"},{"status":"2","money":"0.16"},{"status":"2","money":"0.16"}]
         * createTime : 1581643789000
         * earningTime : 1581662400000
         */

        public String orderType;
        public String uid;
        /**
         * Time fields hold thirteen-digit numbers as text in the sample, such as 1575496650000 for
         * stime, so they must be parsed to long before any date arithmetic.
         */
        public String stime;
        /**
         * Amounts are text as well, "0.9" for payPrice in the sample, so sums or comparisons need
         * a numeric conversion first.
         */
        public String payPrice;
        public String orderId;
        public String etime;
        
        public String tkStatus;

        public String price;

        public String pictUrl;

        public String createTime;

        public String earningTime;
        public String orderpingtai;
        public String orderpingtaizt;
        public String itemNum;
        public String itemTitle;
        public String type;
        /**
         * Commission values sit in five fixed slots, subCommison1 to subCommison5, alongside
         * subPer1 to subPer5, rather than in a list, so a sixth entry has nowhere to go.
         */
        public String subCommison1;
        public String subCommison2;
        public String subCommison3;
        public String subCommison4;
        public String subCommison5;
        public String subPer1;
        public String subPer2;
        public String subPer3;
        public String subPer4;
        public String subPer5;
        public String mobile;
        public String uperId;
        public String userType;
        public String numIid;
        public String userName;
        public String userPic;
        public String userCommission;
        public String alipayTotalPrice;
        public String mobile2;
        public String tradeId;

    }
}
