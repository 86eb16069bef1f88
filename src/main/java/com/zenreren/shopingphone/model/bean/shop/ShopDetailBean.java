package com.zenreren.shopingphone.model.bean.shop;

import java.io.Serializable;
import java.util.List;

// Goods detail reply of Api.getShopDetails: code ("2000" = OK), mess, and the goods in json.
public class ShopDetailBean implements Serializable {
    private String code;
    private String mess;
    private JsonBean json;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMess() {
        return mess;
    }

    public void setMess(String mess) {
        this.mess = mess;
    }

    public JsonBean getJson() {
        return json;
    }

    // One goods: price and the original price (discount) in yuan, stock -1 when none is kept, photos the detail pictures.
    public static class JsonBean implements Serializable {
        private String id;
        private String name;
        private String pic;
        private String price;
        private String discount;
        private String content;
        private String sales;
        private int stock;
        private List<String> photos;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getPrice() {
            return price;
        }

        public String getDiscount() {
            return discount;
        }

        public String getContent() {
            return content;
        }

        public String getSales() {
            return sales;
        }

        public int getStock() {
            return stock;
        }

        public List<String> getPhotos() {
            return photos;
        }
    }
}
