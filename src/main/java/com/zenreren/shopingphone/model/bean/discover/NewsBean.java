/*
 * Holds an error code, a data text and a list of news items, each with a title, picture, link and
 * creation time. For the publish replies, only errorCode and data matter and json can stay null.
 * Fields pass through getters and setters unchanged.
 */
package com.zenreren.shopingphone.model.bean.discover;

import java.io.Serializable;
import java.util.List;

// News list, also the plain reply of the merchant-circle publish calls; createtime is epoch ms.
public class NewsBean implements Serializable {
    private int errorCode;
    private String data;
    private List<JsonBean> json;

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

    public List<JsonBean> getJson() {
        return json;
    }

    public void setJson(List<JsonBean> json) {
        this.json = json;
    }

    public static class JsonBean implements Serializable {
        private String title;
        private String pic;
        private String url;
        /**
         * Parse it to long before building a date: "86400000" is one day after the epoch.
         */
        private String createtime;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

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

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }
    }
}
