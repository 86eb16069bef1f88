package com.zenreren.shopingphone.model.bean.photos;

import java.io.Serializable;
import java.util.List;

// Detail image URLs of a JD/PDD product.
public class DetailJDPhotoBean implements Serializable {
    public int errorCode;
    public String data;
    public List<String> json;
}
