/*
 * Carries a status code and a JsonBean with four independent lists: categories, ticker texts,
 * banner pictures with links, and hot items. Each list holds its own small nested type, and every
 * one is Serializable, so the whole tree serializes with the wrapper. Most fields have getters and
 * setters, but a hot item's name, pic and money have getters only.
 */
package com.zenreren.shopingphone.model.bean.shop;

import java.io.Serializable;
import java.util.List;

// Shop home: categories, ticker texts, banners and hot items.
public class ShopClassifyBean implements Serializable {
    private int errorCode;
    /**
     * Null until setJson runs, so reading any list through getJson() requires it to be set first.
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
         * All four lists start null and are stored and returned as given. Setting one leaves the
         * others unchanged.
         */
        private List<CategoriesBean> categories;
        private List<TextBean> text;
        private List<ShopPicBean> shopPic;
        private List<HotsBean> hots;

        public List<CategoriesBean> getCategories() {
            return categories;
        }

        public void setCategories(List<CategoriesBean> categories) {
            this.categories = categories;
        }

        public List<TextBean> getText() {
            return text;
        }

        public void setText(List<TextBean> text) {
            this.text = text;
        }

        public List<ShopPicBean> getShopPic() {
            return shopPic;
        }

        public void setShopPic(List<ShopPicBean> shopPic) {
            this.shopPic = shopPic;
        }

        public List<HotsBean> getHots() {
            return hots;
        }

        public void setHots(List<HotsBean> hots) {
            this.hots = hots;
        }

        /**
         * cate and pic pair a category label with its image, both as plain strings.
         */
        public static class CategoriesBean implements Serializable {
            private String cate;
            private String pic;

            public String getCate() {
                return cate;
            }

            public void setCate(String cate) {
                this.cate = cate;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }
        }

        /**
         * Wraps a single string, text1, so each ticker line is one TextBean entry.
         */
        public static class TextBean implements Serializable {
            private String text1;

            public String getText1() {
                return text1;
            }

            public void setText1(String text1) {
                this.text1 = text1;
            }
        }

        /**
         * pic and url are stored separately, and nothing here checks that either is a valid
         * address.
         */
        public static class ShopPicBean implements Serializable {
            private String pic;
            private String url;

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * name, pic and money have getters but no setters, so nothing in this class assigns them.
         * id and tmid have both.
         */
        public static class HotsBean implements Serializable {
            private String id;
            private String tmid;
            private String name;
            private String pic;
            /**
             * money stays a string, so compare or add it only after parsing.
             */
            private String money;

            public String getName() {
                return name;
            }

            public String getPic() {
                return pic;
            }

            public String getMoney() {
                return money;
            }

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
        }
    }
}
