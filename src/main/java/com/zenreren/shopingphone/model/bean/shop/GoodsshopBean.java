/*
 * Carries a status code, a text field and a JsonBean with one list of commodities. Unlike
 * GoodsBean, every field here, id included, is private and goes through a getter and setter, and
 * each commodity also stores tmid. Serializable runs through all three levels.
 */
package com.zenreren.shopingphone.model.bean.shop;

import java.io.Serializable;
import java.util.List;

// Taobao goods page; passed as the "data" extra.
public class GoodsshopBean implements Serializable {
    /**
     * Stays 0 until set, since an int cannot show that the value was absent.
     */
    private int errorCode;
    private String data;
    /**
     * Null until setJson runs. getJson returns this same object, so changes made through it alter
     * this bean.
     */
    private JsonBean json;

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

    public static class JsonBean implements Serializable {
        /**
         * Null until set. The list is kept and returned as given, without copying.
         */
        private List<CommoditiesBean> commodities;

        public List<CommoditiesBean> getCommodities() {
            return commodities;
        }

        public void setCommodities(List<CommoditiesBean> commodities) {
            this.commodities = commodities;
        }

        public static class CommoditiesBean implements Serializable {
            /**
             * id and tmid are two separate strings, and nothing here relates or checks them.
             */
            private String id;
            private String tmid;
            private String name;
            private String pic;
            /**
             * Prices stay as text, so any comparison or sum needs the caller to parse them first.
             */
            private String money;
            private String discount;
            // tags as "a/b/c"
            private String category;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTmid() {
                return tmid;
            }

            public void setTmid(String tmid) {
                this.tmid = tmid;
            }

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
