package com.zenreren.shopingphone.model.bean;

import java.io.Serializable;
import java.util.List;

// Haodanku subjects: code 1 = OK; times are epoch seconds, image a path on img.haodanku.com.
public class JingxuanZhuanchangBean implements Serializable {
    public int code;
    public List<DataBean> data;

    public static class DataBean implements Serializable {
        public String id;
        public String name;
        public String content;
        public String image;
        public String activity_start_time;
        public String activity_end_time;
    }
}
