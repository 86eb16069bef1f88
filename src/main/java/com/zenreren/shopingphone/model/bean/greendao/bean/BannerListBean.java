/*
 * Holds one cached banner row: a key, the image address and the link address.
 */
package com.zenreren.shopingphone.model.bean.greendao.bean;

/**
 * One cached home banner: its image url and the link it opens (table BANNER_LIST_BEAN).
 */
public class BannerListBean {

    /**
     * Boxed so it can be null before the row has a key.
     */
    private Long id;
    private String bannerUrl;
    private String strUrl;

    public BannerListBean(Long id, String bannerUrl, String strUrl) {
        this.id = id;
        this.bannerUrl = bannerUrl;
        this.strUrl = strUrl;
    }

    /**
     * Lets code build an empty row and fill it through the setters.
     */
    public BannerListBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public String getStrUrl() {
        return strUrl;
    }

    public void setStrUrl(String strUrl) {
        this.strUrl = strUrl;
    }
}
