/*
 * Holds the current account reply in three parts. The first is an error code with a data text. The
 * second is a json block with money, time, a saved total and a nested profile. The third is a
 * separate otherJson block with a number and a time. The profile carries contact, display, invite,
 * payout and shop-balance details, two of them URL-encoded. All four levels implement
 * Serializable, so the whole tree can ride in one Intent extra. Every getter returns the stored
 * reference and every setter replaces it, with no parsing or checks.
 */
package com.zenreren.shopingphone.model.bean;

import java.io.Serializable;

// Current user's account; passed as the "info" extra.
public class UserInfoBean implements Serializable {
    private int errorCode;
    private String data;
    /**
     * Null until set. Reading getJson().getInfo() chains two lookups, and either one can return
     * null.
     */
    private JsonBean json;
    private OtherJsonBean otherJson;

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

    public JsonBean getJson() {
        return json;
    }

    public void setJson(JsonBean json) {
        this.json = json;
    }

    public OtherJsonBean getOtherJson() {
        return otherJson;
    }

    public void setOtherJson(OtherJsonBean otherJson) {
        this.otherJson = otherJson;
    }

    public static class JsonBean implements Serializable {
        /**
         * Values here are text, so parse them before comparing: as strings, "10.5" sorts before
         * "9" because "1" comes before "9".
         */
        private String money;
        /**
         * A different field from OtherJsonBean.time, though both are read through getTime, so
         * check which object a call goes through.
         */
        private String time;
        private String totalsaved;
        private InfoBean info;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getTotalsaved() {
            return totalsaved;
        }

        public void setTotalsaved(String totalsaved) {
            this.totalsaved = totalsaved;
        }

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public static class InfoBean implements Serializable {
            private String mobile;
            // URL-encoded
            private String username;
            // URL-encoded
            private String wxname;
            private String wxpic;
            private String pic;
            private String invitecode;
            /**
             * The payout fields aliaccount, aliname, realname and bankaccount can each be null
             * when unset, so a form that shows them needs null checks.
             */
            private String aliaccount;
            private String aliname;
            private String realname;
            private String bankaccount;
            /**
             * Camel case, unlike its lowercase neighbours. Keep the spelling, because renaming it
             * changes the accessor pair and the default serialVersionUID.
             */
            private String shopBalance;

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            /**
             * Returns the encoded text. Pass it through URLDecoder before showing it, so that
             * "a%20b" displays as "a b".
             */
            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            /**
             * Also encoded; decode it the same way as getUsername.
             */
            public String getWxname() {
                return wxname;
            }

            public void setWxname(String wxname) {
                this.wxname = wxname;
            }

            public String getWxpic() {
                return wxpic;
            }

            public void setWxpic(String wxpic) {
                this.wxpic = wxpic;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getInvitecode() {
                return invitecode;
            }

            public void setInvitecode(String invitecode) {
                this.invitecode = invitecode;
            }

            public String getAliaccount() {
                return aliaccount;
            }

            public void setAliaccount(String aliaccount) {
                this.aliaccount = aliaccount;
            }

            public String getAliname() {
                return aliname;
            }

            public void setAliname(String aliname) {
                this.aliname = aliname;
            }

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public String getBankaccount() {
                return bankaccount;
            }

            public void setBankaccount(String bankaccount) {
                this.bankaccount = bankaccount;
            }

            public String getShopBalance() {
                return shopBalance;
            }

            public void setShopBalance(String shopBalance) {
                this.shopBalance = shopBalance;
            }
        }
    }

    /**
     * Sits beside json rather than inside it, so it is reached through getOtherJson on the outer
     * reply.
     */
    public static class OtherJsonBean implements Serializable {
        private String number;
        private String time;

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
