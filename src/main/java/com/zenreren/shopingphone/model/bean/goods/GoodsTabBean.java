/*
 * Holds a response made of a code string, a message string and a list of entries that each carry
 * one category string, all read and written through plain getters and setters.
 */
package com.zenreren.shopingphone.model.bean.goods;

import java.util.List;

public class GoodsTabBean {

    private String Code;
    private String Mess;
    /**
     * Stays null until setInfo is called, so callers iterating getInfo must handle null as well as
     * an empty list.
     */
    private List<InfoBean> Info;

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getMess() {
        return Mess;
    }

    public void setMess(String Mess) {
        this.Mess = Mess;
    }

    public List<InfoBean> getInfo() {
        return Info;
    }

    public void setInfo(List<InfoBean> Info) {
        this.Info = Info;
    }

    public static class InfoBean {

        private String Category;

        public String getCategory() {
            return Category;
        }

        public void setCategory(String Category) {
            this.Category = Category;
        }
    }
}
