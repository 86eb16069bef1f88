/*
 * Models a reply made of an errorCode, a data text and a json list of JsonBean image entries, each
 * holding an id, url, pic, logo, title and int grade. Every member is a plain field with an
 * accessor and no logic, so whatever fills an instance decides which parts are present. Anything
 * left unset keeps its Java default.
 */
package com.zenreren.shopingphone.model.qiyeguanjia;

import java.io.Serializable;
import java.util.List;

// Image entries of the steward module; also read as a plain errorCode/data reply.
public class Modelers implements Serializable {
    private int errorCode;
    private String data;
    /**
     * Stays null until setJson is called or the reply fills it, so code that loops over getJson
     * needs a null check.
     */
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

    /**
     * Serializable like the outer class, so a whole Modelers with its entries can go into an
     * Intent or Bundle. Its String and int fields serialize as they are.
     */
    public static class JsonBean implements Serializable {
        private String id;
        private String url;
        private String pic;
        private String logo;
        private String title;
        /**
         * An int, so an entry without a grade reads as 0 rather than null.
         */
        private int grade;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getTitle() {
            return title;
        }

        public int getGrade() {
            return grade;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }
    }
}
