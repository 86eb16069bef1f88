/*
 * Goods list reply: an error code and a list of goods, each with id, description, derate, price,
 * pictures and stock as Strings behind getters and setters.
 */
package com.zenreren.shopingphone.model.bean;

import java.io.Serializable;
import java.util.List;

// Self-shop goods of one category.
public class MyGoodesBean implements Serializable {
    private int errorCode;
    private List<JsonBean> json;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public List<JsonBean> getJson() {
        return json;
    }

    public void setJson(List<JsonBean> json) {
        this.json = json;
    }

    public static class JsonBean implements Serializable {
        private String id;
        private String goodstext;
        private String derate;
        private String price;
        // comma-separated picture URLs
        private String showpic;
        /**
         * Stock and price are text too, so comparing stock with a chosen count needs parsing
         * first.
         */
        private String stock;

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

        public String getDerate() {
            return derate;
        }

        public void setDerate(String derate) {
            this.derate = derate;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        /**
         * Returns the raw joined text. String.split(",") on it gives one entry when there is a
         * single picture, and an empty string splits to one empty entry.
         */
        public String getShowpic() {
            return showpic;
        }

        public void setShowpic(String showpic) {
            this.showpic = showpic;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }
    }
}
