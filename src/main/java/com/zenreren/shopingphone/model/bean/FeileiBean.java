/*
 * Holds the goods category reply: an error code and a list of categories, each with id, caption,
 * icon, header background and position.
 */
package com.zenreren.shopingphone.model.bean;

import java.io.Serializable;
import java.util.List;

// Goods categories; atest is the tab position as text, bgpic the header background.
public class FeileiBean implements Serializable {
    /**
     * This is a primitive int, so it reads 0 until set and is never null.
     */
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
        private String text;
        /**
         * atest is a String, so code using it as a tab index must parse it and handle null or
         * non-numeric text, where Integer.parseInt throws NumberFormatException.
         */
        private String atest;
        private String pic;
        private String bgpic;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getAtest() {
            return atest;
        }

        public void setAtest(String atest) {
            this.atest = atest;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getBgpic() {
            return bgpic;
        }

        public void setBgpic(String bgpic) {
            this.bgpic = bgpic;
        }
    }
}
