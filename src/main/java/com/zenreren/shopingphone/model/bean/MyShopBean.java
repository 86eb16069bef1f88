/*
 * Self-shop category reply: an error code and one nested record whose selfShopCategory list gives
 * each category's id, position and name, all behind getters and setters.
 */
package com.zenreren.shopingphone.model.bean;

import java.io.Serializable;
import java.util.List;

// Self-shop categories; atest is the category's position in the bar, as text.
public class MyShopBean implements Serializable {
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
         * The list is null until set, so callers must check both json and this list before
         * iterating.
         */
        private List<SelfShopCategoryBean> selfShopCategory;

        public List<SelfShopCategoryBean> getSelfShopCategory() {
            return selfShopCategory;
        }

        public void setSelfShopCategory(List<SelfShopCategoryBean> selfShopCategory) {
            this.selfShopCategory = selfShopCategory;
        }

        public static class SelfShopCategoryBean implements Serializable {
            private String id;
            /**
             * The position is a String, and sorting by it as text puts 10 before 2, so parse it
             * before ordering.
             */
            private String atest;
            private String category;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getAtest() {
                return atest;
            }

            public void setAtest(String atest) {
                this.atest = atest;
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
