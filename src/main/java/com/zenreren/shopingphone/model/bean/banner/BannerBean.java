/*
 * Holds an ad reply: an error code and a list of images, each with a slot type, image path, target
 * link and status flag. To get one slot, filter the list on getAdtype; for example, keep entries
 * whose adtype is 4 for the banner.
 */
package com.zenreren.shopingphone.model.bean.banner;

import java.io.Serializable;
import java.util.List;

// Ad images; adtype picks the slot (2 dial, 4 banner, 5 register, 6/8 recharge, 7 contacts, 10 shop).
public class BannerBean implements Serializable {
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
        private int adtype;
        /**
         * Both path and url are plain text, with no check that they are well-formed links.
         */
        private String path;
        private String url;
        /**
         * A boolean, so its getter uses the is prefix. It reads false until set.
         */
        private boolean datastatus;

        public int getAdtype() {
            return adtype;
        }

        public void setAdtype(int adtype) {
            this.adtype = adtype;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public boolean isDatastatus() {
            return datastatus;
        }

        public void setDatastatus(boolean datastatus) {
            this.datastatus = datastatus;
        }
    }
}
