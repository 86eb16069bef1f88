/*
 * Carries a public status code and a list of type entries. Each entry has a public name and a
 * private picture reached by getter and setter.
 */
package com.zenreren.shopingphone.model.bean.shop;

import java.io.Serializable;
import java.util.List;

// Shop type icons.
public class ShopTypeBean implements Serializable {
    public int errorCode;
    /**
     * Null until setInfo is called, and returned as given.
     */
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    public static class InfoBean implements Serializable {
        // the type's name, opened as a goods category
        public String name;
        private String pic;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
