package com.zenreren.shopingphone.model.bean.shop;

import java.io.Serializable;
import java.util.List;

// Shop type icons.
public class ShopTypeBean implements Serializable {
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    public static class InfoBean implements Serializable {
        private String pic;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
