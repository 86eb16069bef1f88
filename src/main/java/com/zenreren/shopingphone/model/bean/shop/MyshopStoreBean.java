/*
 * Carries a status code and a JsonBean that pairs one store description with a list of its goods.
 * The store part holds name, introduction, address and phone. Each goods entry holds an id, text,
 * a price string and a picture. Every level implements Serializable, and all access goes through
 * plain getters and setters.
 */
package com.zenreren.shopingphone.model.bean.shop;

import java.io.Serializable;
import java.util.List;

// A self-run store and its goods.
public class MyshopStoreBean implements Serializable {
    private int errorCode;
    /**
     * Null until setJson runs. getJson returns the stored object itself.
     */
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
         * selfShop and selfShopGoods are set independently, and nothing here checks that the goods
         * belong to the store.
         */
        private SelfShopBean selfShop;
        /**
         * Null until set. The list is kept and returned without copying.
         */
        private List<SelfShopGoodsBean> selfShopGoods;

        public SelfShopBean getSelfShop() {
            return selfShop;
        }

        public void setSelfShop(SelfShopBean selfShop) {
            this.selfShop = selfShop;
        }

        public List<SelfShopGoodsBean> getSelfShopGoods() {
            return selfShopGoods;
        }

        public void setSelfShopGoods(List<SelfShopGoodsBean> selfShopGoods) {
            this.selfShopGoods = selfShopGoods;
        }

        public static class SelfShopBean implements Serializable {
            private String shopname;
            private String introduction;
            private String address;
            /**
             * phonenum is plain text with no enforced format.
             */
            private String phonenum;

            public String getShopname() {
                return shopname;
            }

            public void setShopname(String shopname) {
                this.shopname = shopname;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getPhonenum() {
                return phonenum;
            }

            public void setPhonenum(String phonenum) {
                this.phonenum = phonenum;
            }
        }

        /**
         * Each entry is one goods item, and id is its only identifying field here.
         */
        public static class SelfShopGoodsBean implements Serializable {
            private String id;
            private String goodstext;
            /**
             * memberprice is text, not a number.
             */
            private String memberprice;
            private String showpic;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getGoodstext() {
                return goodstext;
            }

            public void setGoodstext(String goodstext) {
                this.goodstext = goodstext;
            }

            /**
             * These accessors are spelled getmemberprice and setmemberprice with a lowercase m,
             * unlike the others, so call them by that exact name.
             */
            public String getmemberprice() {
                return memberprice;
            }

            public void setmemberprice(String memberprice) {
                this.memberprice = memberprice;
            }

            public String getShowpic() {
                return showpic;
            }

            public void setShowpic(String showpic) {
                this.showpic = showpic;
            }
        }
    }
}
