/*
 * Holds the version reply: an error code and one nested record with the version and the download
 * path, all behind plain getters and setters.
 */
package com.zenreren.shopingphone.model.bean;

import java.io.Serializable;

// Latest app version and its download path.
public class AndroidBean implements Serializable {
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
         * Both fields are Strings, so any comparison with the installed version is left to the
         * caller, and either field stays null until set.
         */
        private String androidversion;
        private String androidpath;

        public String getAndroidversion() {
            return androidversion;
        }

        public void setAndroidversion(String androidversion) {
            this.androidversion = androidversion;
        }

        public String getAndroidpath() {
            return androidpath;
        }

        public void setAndroidpath(String androidpath) {
            this.androidpath = androidpath;
        }
    }
}
