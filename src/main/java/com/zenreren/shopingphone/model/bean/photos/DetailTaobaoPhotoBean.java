package com.zenreren.shopingphone.model.bean.photos;

import java.io.Serializable;
import java.util.List;

// Detail image URLs of a Taobao product, in json.data.
public class DetailTaobaoPhotoBean implements Serializable {
    public int errorCode;
    public JsonBean json;

    public static class JsonBean implements Serializable {
        public List<String> data;
    }
}
