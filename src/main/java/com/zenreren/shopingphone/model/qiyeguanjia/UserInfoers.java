/*
 * Models a user-list reply: errorCode and data at the top, and a json object with a totlenum count
 * and a list of UsersBean records. Each record holds account, balance, parent and a series of
 * settings fields, every one stored as a String. Only some members have setters. errorCode, data,
 * totlenum and the fields from id onward can only be read, so their values come from whatever
 * fills the object rather than from calls in this class.
 */
package com.zenreren.shopingphone.model.qiyeguanjia;

import java.io.Serializable;
import java.util.List;

// Users of the steward module.
public class UserInfoers implements Serializable {
    /**
     * Has a getter but no setter, so code building a UserInfoers by hand cannot change it from 0.
     */
    private int errorCode;
    private String data;
    private JsonBean json;

    public int getErrorCode() {
        return errorCode;
    }

    public String getData() {
        return data;
    }

    public JsonBean getJson() {
        return json;
    }

    public void setJson(JsonBean json) {
        this.json = json;
    }

    public static class JsonBean implements Serializable {
        /**
         * A separate count that is not derived from users, so it may differ from users.size(), for
         * example when one page of a longer list is returned.
         */
        private int totlenum;
        private List<UsersBean> users;

        public int getTotlenum() {
            return totlenum;
        }

        public List<UsersBean> getUsers() {
            return users;
        }

        public void setUsers(List<UsersBean> users) {
            this.users = users;
        }

        /**
         * Every value here is text, balances and ids included, so numeric use needs parsing and a
         * null or empty string must be expected.
         */
        public static class UsersBean implements Serializable {
            private String username;
            /**
             * Because the bean is Serializable, this value travels with the rest of the record
             * whenever the record is put into an Intent or Bundle.
             */
            private String password;
            private String parentid;
            /**
             * A String like shopblance below, so "0" and "0.00" compare as different texts unless
             * parsed.
             */
            private String blance;
            private String shopblance;
            private String pic;
            private String id;
            private String mobile;
            private String adid;
            private String pid;
            private String fenrun;
            private String fenrunbl;
            private String fuzeren;
            private String zhifu;
            private String fenrunkg;
            private String xiaji;
            private String zhifufenrun;
            private String fen;
            private String feilv;
            private String yinqing;

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getPassword() {
                return password;
            }

            public void setPassword(String password) {
                this.password = password;
            }

            public String getParentid() {
                return parentid;
            }

            public void setParentid(String parentid) {
                this.parentid = parentid;
            }

            public String getBlance() {
                return blance;
            }

            public void setBlance(String blance) {
                this.blance = blance;
            }

            public String getShopblance() {
                return shopblance;
            }

            public void setShopblance(String shopblance) {
                this.shopblance = shopblance;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            /**
             * From id onward the fields have getters only. A UsersBean built in code can set only
             * username through pic, and the rest stay null.
             */
            public String getId() {
                return id;
            }

            public String getMobile() {
                return mobile;
            }

            public String getAdid() {
                return adid;
            }

            public String getPid() {
                return pid;
            }

            public String getFenrun() {
                return fenrun;
            }

            public String getFenrunbl() {
                return fenrunbl;
            }

            public String getFuzeren() {
                return fuzeren;
            }

            public String getZhifu() {
                return zhifu;
            }

            public String getFenrunkg() {
                return fenrunkg;
            }

            public String getXiaji() {
                return xiaji;
            }

            public String getZhifufenrun() {
                return zhifufenrun;
            }

            public String getFen() {
                return fen;
            }

            public String getFeilv() {
                return feilv;
            }

            public String getYinqing() {
                return yinqing;
            }
        }
    }
}
