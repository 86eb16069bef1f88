/*
 * Models a recharge-card reply: an errorCode plus a json object holding a totlenum count and a
 * list of cards. Each card carries a card number, pwd, money, mobile and an int status. The
 * classes only hold and hand back values; nothing here computes or checks them.
 */
package com.zenreren.shopingphone.model.qiyeguanjia;

import java.io.Serializable;
import java.util.List;

// Recharge cards; status 0 = unused.
public class UserCzcard implements Serializable {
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
         * A separate count with nothing tying it to rechargeablecards.size(). Callers that page or
         * show totals must choose which of the two to trust.
         */
        private int totlenum;
        private List<RechargeablecardsBean> rechargeablecards;

        public int getTotlenum() {
            return totlenum;
        }

        public void setTotlenum(int totlenum) {
            this.totlenum = totlenum;
        }

        public List<RechargeablecardsBean> getRechargeablecards() {
            return rechargeablecards;
        }

        public void setRechargeablecards(List<RechargeablecardsBean> rechargeablecards) {
            this.rechargeablecards = rechargeablecards;
        }

        public static class RechargeablecardsBean implements Serializable {
            private String cardno;
            private String pwd;
            /**
             * Kept as text, so any sum or comparison needs parsing first, and a null or blank
             * value has to be handled by the caller.
             */
            private String money;
            private String mobile;
            /**
             * An int defaulting to 0, so a card whose status was never set reads the same as
             * status 0.
             */
            private int status;

            public String getCardno() {
                return cardno;
            }

            public void setCardno(String cardno) {
                this.cardno = cardno;
            }

            public String getPwd() {
                return pwd;
            }

            public void setPwd(String pwd) {
                this.pwd = pwd;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
