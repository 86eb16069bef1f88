/*
 * Declares the Retrofit endpoints behind the MVP models. Every call is form-encoded, and each
 * returns an Observable that yields the response parsed into its bean. Most calls send a single
 * field named "body". getBanners is the exception, sending ParentId and Mobile instead.
 */
package com.zenreren.shopingphone.api;

import com.zenreren.shopingphone.model.bean.Ceshi;
import com.zenreren.shopingphone.model.bean.FaxianBean;
import com.zenreren.shopingphone.model.bean.banner.BannerBean;
import com.zenreren.shopingphone.model.bean.RechargeBean;
import com.zenreren.shopingphone.model.bean.detail.DynamicBean;
import com.zenreren.shopingphone.model.bean.goods.GoodsTabBean;
import com.zenreren.shopingphone.model.bean.login.LoginBean;
import com.zenreren.shopingphone.model.bean.shop.ShopDetailBean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The Retrofit service of the MVP models. Each call posts the model's request text as the form
 * field "body".
 */
public interface Api {

    @FormUrlEncoded
    @POST("app/login")
    Observable<LoginBean> goLogin(@Field("body") String body);

    /**
     * Registration, password reset, code request and the next step all return the same Ceshi bean.
     */
    @FormUrlEncoded
    @POST("app/register")
    Observable<Ceshi> goRegister(@Field("body") String body);

    @FormUrlEncoded
    @POST("app/forgetPwd")
    Observable<Ceshi> forGetPwd(@Field("body") String body);

    @FormUrlEncoded
    @POST("app/getCode")
    Observable<Ceshi> getCode(@Field("body") String body);

    @FormUrlEncoded
    @POST("app/next")
    Observable<Ceshi> goNext(@Field("body") String body);

    /**
     * Fetches the goods tab list.
     */
    @FormUrlEncoded
    @POST("goods/getTabs")
    Observable<GoodsTabBean> getGoodsTabsData(@Field("body") String body);

    /**
     * Starts a recharge and yields a RechargeBean.
     */
    @FormUrlEncoded
    @POST("recharge/goRecharge")
    Observable<RechargeBean> goRecharge(@Field("body") String body);

    /**
     * The dynamic list shares its body-field form with the discover calls.
     */
    @FormUrlEncoded
    @POST("dynamic/getList")
    Observable<DynamicBean> getDynamicList(@Field("body") String body);

    /**
     * The findPic path yields a FaxianBean, which DiscoverContract's model also uses.
     */
    @FormUrlEncoded
    @POST("dynamic/findPic")
    Observable<FaxianBean> getShoperList(@Field("body") String body);

    /** The agent's ad images (the same call as MainActivity's); the dial pages show the banner slot. */
    @FormUrlEncoded
    @POST("app/homeBanner")
    Observable<BannerBean> getBanners(@Field("ParentId") String parentId, @Field("Mobile") String mobile);

    /**
     * Goods details come back as a ShopDetailBean for the goods detail contract.
     */
    @FormUrlEncoded
    @POST("goods/getDetails")
    Observable<ShopDetailBean> getShopDetails(@Field("body") String body);

    /**
     * Buying returns the same Ceshi bean as the account calls.
     */
    @FormUrlEncoded
    @POST("goods/nowBuy")
    Observable<Ceshi> goNowBuy(@Field("body") String body);
}
