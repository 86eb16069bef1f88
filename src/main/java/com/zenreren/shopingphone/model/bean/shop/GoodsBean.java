/*
 * Carries a status code, a text field and one JsonBean holding two lists: hots and commodities.
 * Both entry types store an id, name, picture, money and discount, and commodities add a category
 * string. All prices are text. Each nested type implements Serializable, so the whole tree can be
 * serialized with the outer object.
 */
package com.zenreren.shopingphone.model.bean.shop;

import java.io.Serializable;
import java.util.List;

// Goods page: hot items and commodities.
public class GoodsBean implements Serializable {
    /**
     * Public and unset until assigned, so errorCode reads 0 and data reads null.
     */
    public int errorCode;
    public String data;
    /**
     * Null until setJson runs, so a chained getJson().getHots() throws NullPointerException if it
     * was never set.
     */
    private JsonBean json;

    public JsonBean getJson() {
        return json;
    }

    public void setJson(JsonBean json) {
        this.json = json;
    }

    public static class JsonBean implements Serializable {
        /**
         * Both lists start null and are stored and returned as given, with no copy.
         */
        private List<HotsBean> hots;
        private List<CommoditiesBean> commodities;

        public List<HotsBean> getHots() {
            return hots;
        }

        public void setHots(List<HotsBean> hots) {
            this.hots = hots;
        }

        public List<CommoditiesBean> getCommodities() {
            return commodities;
        }

        public void setCommodities(List<CommoditiesBean> commodities) {
            this.commodities = commodities;
        }

        /**
         * id is public with no accessor; the other four fields go through getters and setters.
         */
        public static class HotsBean implements Serializable {
            public String id;
            private String name;
            private String pic;
            /**
             * money and discount are kept as strings exactly as stored, and nothing here parses or
             * formats them.
             */
            private String money;
            private String discount;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }
        }

        /**
         * Same shape as HotsBean plus category. The two types are separate, so a change to one
         * does not carry over to the other.
         */
        public static class CommoditiesBean implements Serializable {
            public String id;
            private String name;
            private String pic;
            private String money;
            private String discount;
            // tags as "a/b/c"
            private String category;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public String getCategory() {
                return category;
            }

            public void setCategory(String category) {
                this.category = category;
            }
        }
    }
}
