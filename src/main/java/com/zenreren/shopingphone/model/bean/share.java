/*
 * Carries a status code and a list of poster entries, each a picture, a link and two title
 * strings. All access goes through plain getters and setters.
 */
package com.zenreren.shopingphone.model.bean;

import java.io.Serializable;
import java.util.List;

// Share posters.
public class share implements Serializable {
    private int errorCode;
    /**
     * Null until set. getJson hands back the stored list itself, not a copy.
     */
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

    /**
     * Serializable like the outer class, since serializing a share also serializes every entry of
     * the list.
     */
    public static class JsonBean implements Serializable {
        private String pic;
        private String url;
        private String majortitle;
        private String secondary;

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

        public String getMajortitle() {
            return majortitle;
        }

        public void setMajortitle(String majortitle) {
            this.majortitle = majortitle;
        }

        public String getSecondary() {
            return secondary;
        }

        public void setSecondary(String secondary) {
            this.secondary = secondary;
        }
    }
}
