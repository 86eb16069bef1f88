/*
 * Carries the discover page reply, which has no error code. Its one nested record holds two lists
 * of the same FindPicBean item, one for modules and one for the shops row. Each item has a
 * caption, a logo and a url.
 */
package com.zenreren.shopingphone.model.bean;

import java.io.Serializable;
import java.util.List;

// Discover page modules; a numeric url means an in-app module, otherwise a web page.
public class FaxianBean implements Serializable {
    private JsonBean json;

    public JsonBean getJson() {
        return json;
    }

    public void setJson(JsonBean json) {
        this.json = json;
    }

    public static class JsonBean implements Serializable {
        /**
         * findShop has a getter but no setter, unlike findPic, so outside code can read the shops
         * row, but only the field itself can be filled.
         */
        private List<FindPicBean> findPic;
        /** The shops row; same fields as the modules. */
        private List<FindPicBean> findShop;

        public List<FindPicBean> getFindShop() {
            return findShop;
        }

        public List<FindPicBean> getFindPic() {
            return findPic;
        }

        public void setFindPic(List<FindPicBean> findPic) {
            this.findPic = findPic;
        }

        public static class FindPicBean implements Serializable {
            private String text;
            private String logo;
            private String url;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
