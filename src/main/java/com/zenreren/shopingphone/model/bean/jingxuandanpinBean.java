/*
 * Maps a response whose JsonBean has a user id and a list of selected goods, each with text
 * prices, URLs and an ImagesBean wrapper around a string list.
 */
package com.zenreren.shopingphone.model.bean;

import java.io.Serializable;
import java.util.List;

public class jingxuandanpinBean implements Serializable {
    
    public String data;
    public int errorCode;
    public JsonBean json;
    public Object otherJson;
    
    /**
     * JsonBean and ChoiceGoodsBean implement Serializable, as the outer class does.
     * A populated instance can be passed through Java serialization.
     */
    public static class JsonBean implements Serializable {

        public String userId;
        public List<ChoiceGoodsBean> choiceGoods;
        
        public static class ChoiceGoodsBean implements Serializable {
            /**
             * The image list is reached as images.string, and either level can be null unless
             * filled.
             */
            public ImagesBean images;

            /**
             * Prices as text; parse afterprice and price before comparing them.
             */
            public String afterprice;
            public String parentid;
            public String content;
            public String sharepic;
            public String price;
            public String couponurl;
            public String discuss;
            public String title;
            public String numiid;
            public String itemurl;
            public String createtime;

            public String smallimages;
            public String id;
            public String datastatus;
            
            public static class ImagesBean implements Serializable{
                public List<String> string;
            }
        }
    }


}
