package com.zenreren.shopingphone.model.bean.detail;

import com.zenreren.shopingphone.model.bean.banner.BannerBean;
import com.zenreren.shopingphone.model.bean.discover.NewsBean;

import java.io.Serializable;
import java.util.List;

// Reply of Api.getDynamicList: the discover page's banner and notices, and a page of news.
public class DynamicBean implements Serializable {
    public int errorCode;
    public String data;
    public JsonBean json;

    public static class JsonBean implements Serializable {
        public List<BannerBean.JsonBean> banner;
        public List<String> notice;
        public List<NewsBean.JsonBean> news;
    }
}
