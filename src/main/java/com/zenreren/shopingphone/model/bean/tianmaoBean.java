/*
 * Describes a nested response as plain public fields: an error code, a data string and a json
 * object holding flags, a data object, a list of items and a list of orders, each order carrying a
 * subscriber record. Every class in the tree implements Serializable, so a whole instance can be
 * written through Java serialization as one object graph. No class defines methods, so code reads
 * and writes the fields directly.
 */
package com.zenreren.shopingphone.model.bean;

import java.io.Serializable;
import java.util.List;

public class tianmaoBean implements Serializable{

    /**
     * Null until populated; the top-level data string and JsonBean.data are separate fields of
     * unrelated types.
     */
    public JsonBean json;
    /**
     * An int, so an absent value stays 0 rather than null.
     */
    public int errorCode;
    public String data;

    /**
     * Static nested classes need no enclosing tianmaoBean instance, so each level can be created
     * on its own.
     */
    public static class JsonBean implements Serializable {

        public DataBeanX data;
        public boolean logon_status;
        public String isCollect;
        public boolean is_authorize;
        public boolean rebate_status;
        public String ratio;
        public String ratioMember;
        public String details_pic_url;
        /**
         * Typed as Object, so these hold whatever value the deserializer produces; callers must
         * check the runtime type before casting.
         */
        public Object rotation_chart;
        public Object rotation_pic;
        public boolean is_exchange;
        public boolean isTklCoupon;
        /**
         * Both lists stay null when absent, so check for null before iterating n_tbk_item or
         * orders.
         */
        public List<NTbkItemBean> n_tbk_item;
        public List<OrdersBean> orders;

        public static class DataBeanX implements Serializable {

            public String item_id;
            public boolean has_coupon;
            public String max_commission_rate;
            public String item_url;
            public String coupon_click_url;
            public String click_url;
            public String category_id;
            public String tpwd;
            public String youhuiquan;
        }

        public static class NTbkItemBean implements Serializable {

            public String seller_id;
            public String shop_pic;
            public String volume;
            public String shop_url;
            public String tkl;
            /**
             * Prices and volume are held as strings, so arithmetic needs parsing, which throws
             * NumberFormatException on non-numeric text.
             */
            public String reserve_price;
            public String user_type;
            public String cat_leaf_name;
            public String num_iid;
            public String item_url;
            public String pict_url;
            public String cat_name;
            /**
             * An object wrapping a list in a field named string, so the entries are read as
             * small_images.string.
             */
            public SmallImagesBean small_images;
            public String title;
            public String zk_final_price;
            public String nick;
            public String material_lib_type;
            public String provcity;

            public static class SmallImagesBean implements Serializable {
                public List<String> string;
            }
        }

        public static class OrdersBean implements Serializable {

            /**
             * Most order fields are Object; only ordernum, createtime and id are typed String.
             */
            public Object commission;
            public Object userid;
            public Object cid;
            public String ordernum;
            public Object pic;
            public Object parentid;
            public Object detailurl;
            public Object isrefund;
            public Object money;
            public Object datastatus;
            public Object discount;
            public Object status;
            public String createtime;
            public Object blance;
            public String id;
            public SubscribersBean subscribers;

            /**
             * Of its fields, only igrewardAll, levelAll, mobile, id and withdrawalsAll are typed
             * String; all others are Object.
             */
            public static class SubscribersBean implements Serializable{

                public Object allpriopentime;
                public Object rechargestatistics;
                public Object member;
                public Object email;
                public Object specialid;
                public Object gender;
                public Object teamreratio;
                public Object performance;
                public Object type;
                public Object wxname;
                public Object cypher;
                public Object igreward;
                public Object alipay;
                public Object endtime;
                public Object achievement1;
                public Object achievement2;
                public Object achievement3;
                public Object address;
                public Object bonus1level;
                public Object qqnumber;
                public Object freeroute;
                public Object appstore;
                public String igrewardAll;
                public Object isquarter;
                public Object users;
                public Object iswithdraw;
                public Object isperformance;
                public Object aliaccount;
                public Object membertime;
                public Object loginip;
                public Object shareper;
                public Object datastatus;
                public Object parentid;
                public Object bankaccount;
                public Object cbonus2level;
                public Object invitecode;
                public Object realname;
                public Object role;
                public Object priopentime;
                public String levelAll;
                public Object cbonus3level;
                public Object birthday;
                public Object username;
                public Object ismember;
                public Object bonus2level;
                public Object ismonth;
                public Object wxnumber;
                public Object achlevel1Num;
                public Object isprivilege;
                public Object bonus3level;
                public Object pic;
                public Object allteamreratio;
                public String mobile;
                public Object cbonus1level;
                public Object logintime;
                public Object achlevel2Num;
                public Object pddpid;
                public Object achlevel3Num;
                public String id;
                public Object level1Sub;
                public Object aliname;
                public Object achlevel3;
                public Object isallprivilege;
                public Object shopEnddate;
                public Object shopBalance;
                public Object shopid;
                public Object isbonus;
                public Object rebatepid;
                public Object isyear;
                public Object achlevel2;
                public Object isyearcard;
                public Object achlevel1;
                public Object isbuycard;
                /**
                 * Like every field here, this is included whenever the object graph is serialized.
                 */
                public Object password;
                public String withdrawalsAll;
                public Object createtime;
                public Object integral;
                public Object supermember;

            }
        }
    }
}
