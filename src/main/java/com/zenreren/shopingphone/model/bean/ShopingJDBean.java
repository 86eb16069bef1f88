/*
 * Holds one goods page as nested objects. Each entry carries an id, name, brand, link, 30-day
 * order count and ratio, plus sub-objects for commission share, coupon list, images, lowest price
 * and shop name. Every level, down to the single coupon and image, implements Serializable, so one
 * entry can be written into an Intent as a single graph. Any sub-object or list can be null, so a
 * reader walking entry.couponInfo.couponList or entry.imageInfo.imageList must guard each step.
 */
package com.zenreren.shopingphone.model.bean;

import java.io.Serializable;
import java.util.List;

// JD goods page (parsed with fastjson); an item is passed as the "remen"/"mbean" extra.
public class ShopingJDBean implements Serializable {
    public int errorCode;
    public String data;
    public JsonBean json;

    public static class JsonBean implements Serializable {
        public List<JdBean> jd;

        public static class JdBean implements Serializable {
            public String skuId;
            public String skuName;
            public String brandName;
            public String materialUrl;
            public String inOrderCount30Days;
            public String ratio;
            public CommissionInfoBean commissionInfo;
            public CouponInfoBean couponInfo;
            public ImageInfoBean imageInfo;
            public PriceInfoBean priceInfo;
            public ShopInfoBean shopInfo;

            public static class CommissionInfoBean implements Serializable {
                public String commissionShare;
            }

            public static class CouponInfoBean implements Serializable {
                public List<CouponListBean> couponList;

                public static class CouponListBean implements Serializable {
                    public String isBest;
                    public String discount;
                    public String link;
                }
            }

            public static class ImageInfoBean implements Serializable {
                public List<ImageListBean> imageList;

                public static class ImageListBean implements Serializable {
                    /**
                     * Indexing imageList at 0 needs a size check, because an empty list has no
                     * first image.
                     */
                    public String url;
                }
            }

            public static class PriceInfoBean implements Serializable {
                public String lowestPrice;
            }

            public static class ShopInfoBean implements Serializable {
                public String shopName;
            }
        }
    }
}
