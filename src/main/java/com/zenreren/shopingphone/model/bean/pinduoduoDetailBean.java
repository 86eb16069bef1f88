/*
 * Maps a product-detail response whose JsonBean pairs a list of goods records with a list of
 * promotion link records, and adds ratio values, an isCollect flag and optional rotation fields.
 * Each goods record keeps every scalar, including prices, counts and times, as String, next to
 * three lists. Each link record keeps URLs and an embedded JSON text. Every class implements
 * Serializable and none computes anything.
 */
package com.zenreren.shopingphone.model.bean;

import java.io.Serializable;
import java.util.List;

public class pinduoduoDetailBean implements Serializable {

    /**
     * data : null
     * otherJson : null
     * errorCode : 0
     * json : {"goods_details":[{"cat_id":"7617","cat_ids":[4,9,534,7436,7617],"sold_quantity":"38","goods_gallery_urls":["https://t00img.yangkeduo.com/pdd_oss/bsJVSV9aAr15XGnzxpJnP4EFbX4tZpcN","https://t00img.yangkeduo.com/pdd_oss/aNI0ZSzv63TZaUoKQvhRJ4cKtvozmElK","https://t00img.yangkeduo.com/pdd_oss/lGfuAJnWlCPlcB1pQBYUk22AVNfxxjCx","https://t00img.yangkeduo.com/pdd_oss/IMOsK4HqxIfUVQcwYahojYISjPZeCwAh","https://t00img.yangkeduo.com/pdd_oss/LpfkjRh6FO73DXXhes4Iw5Fc2qwJPOJ9"],"goods_desc":"","goods_id":"540385019994","goods_image_url":"https://t00img.yangkeduo.com/pdd_oss/Jp3JXVl4FqNOqn3Ti62AEUSfdDkgB1kD","goods_name":"【预售8月11日发】米联品 可食用食品级塑料玻璃珠乳胶气球派对 气球礼花","min_group_price":2500,"min_normal_price":2500,"mall_id":"310266","mall_name":"绮绫衣物空间","opt_id":"7098","opt_ids":[3,39,3226,6944,7098],"opt_name":"气球组合家居日用","merchant_type":3,"avg_desc":"4.7","avg_lgst":"4.7","avg_serv":"4.7","desc_pct":"0.100","lgst_pct":"0.100","serv_pct":"0.100","ratio":"196","coupon_start_time":"1595726400","coupon_end_time":"1599004799","coupon_discount":"500","coupon_total_quantity":"9971366","coupon_remain_quantity":"9970410","coupon_min_order_amount":"2500","promotion_rate":"0","goods_thumbnail_url":"https://t00img.yangkeduo.com/pdd_oss/9FFjHcwQB6SjFHU1qVoN0vX32JZBClY0","goods_eval_score":"4.7","goods_eval_count":"54","mall_cps":1,"create_at":"1596355891","category_name":"家居日用","category_id":"7098"}],"goods_promotion_url_list":[{"goods_id":"540385019994","mobile_short_url":"https://mobile.yangkeduo.com/duo_coupon_landing.html?goods_id=540385019994&duoduo_type=2","mobile_url":"https://mobile.yangkeduo.com/duo_coupon_landing.html?goods_id=540385019994&duoduo_type=2","short_url":"http://mobile.yangkeduo.com/duo_promotion_channel.html?goods_ids=[%22540385019994%22]&duoduo_type=2&pre_click_pub_data=","url":"https://mobile.yangkeduo.com/duo_promotion_channel.html?goods_ids=[%22540385019994%22]&duoduo_type=2&pre_click_pub_data=","we_app_info":"{\"appId\":\"wx32540bd863e9ab98\",\"pagePath\":\"index.html?duoduo_type=2&empty_react_modal=true&goods_ids=%5B%22540385019994%22%5D&pid=&zs_duo_id=&st=&btn_disable=0&rn_count=0&scheme=102&ch=paid_cpc_lts\",\"short_url\":\"http://wxapp.yangkeduo.com/page/views_expression.xml\",\"we_app_icon_url\":\"https://t00img.yangkeduo.com/kd_first_page/xiaochengxu.html.head.png\",\"username\":\"gh_357210edbc02\"}","we_app_web_view_short_url":"https://yangkeduo.com/goods.html?duoduo_type=2&refer_page_name=goods&refer_page_type=10014&refer_page_id=10014_1596840095703_Q1AufX5dly&refer_page_source=%7B%22cps_id%22:%224225397_310266_50197239%22%7D","we_app_web_view_url":"https://yangkeduo.com/goods.html?duoduo_type=2&refer_page_name=goods&refer_page_type=10014&refer_page_id=10014_1596840095703_Q1AufX5dly&refer_page_source=%7B%22cps_id%22:%224225397_310266_50197239%22%7D"}]}
     */

    public String data;
    /**
     * Primitive int; an absent key leaves 0, which is also the sample value.
     */
    public int errorCode;
    public JsonBean json;


    public static class JsonBean implements Serializable {
        /**
         * One record in the sample, whose goods_id 540385019994 also appears in the single
         * promotion entry, the only visible tie between the two lists.
         */
        public List<GoodsDetailsBean> goods_details;
        public List<GoodsPromotionUrlListBean> goods_promotion_url_list;

        /**
         * ratio, ratioMember and isCollect are text and absent from the sample, so they stay null
         * unless the response supplies them.
         */
        public String ratio;
        public String ratioMember;
        public String isCollect;
        /**
         * These share names with the rotation fields of jingdongBean but use this file's own
         * RotationChartBean, so values of the two can't be assigned to each other.
         */
        public List<String> rotation_pic;
        public List<RotationChartBean> rotation_chart;

        /**
         * Every field is a String here, including type (1 in the sample), whereas jingdongBean's
         * version has int type, boolean datastatus and Object text.
         */
        public static class RotationChartBean implements Serializable {
            /**
             * id : 3260
             * text : null
             * pic : http://img14.360buyimg.com/n1/g14/M02/00/0E/rBEhVlIps6oIAAAAAAKCfAIMUkgAAAK3QD1d_oAAoKE592.jpg
             * type : 1
             */

            public String id;
            public String text;
            public String pic;
            public String type;
            public String secondtext;
            public String parentid;
            public String url;
        }

        /**
         * Link record in which every field is text, either a URL or, for we_app_info, encoded
         * JSON.
         */
        public static class GoodsPromotionUrlListBean implements Serializable {
            /**
             * goods_id : 484472248786
             * mobile_short_url : https://mobile.yangkeduo.com/duo_coupon_landing.html?goods_id=484472248786&duoduo_type=2
             * mobile_url : https://mobile.yangkeduo.com/duo_coupon_landing.html?goods_id=484472248786&duoduo_type=2
             * short_url : http://mobile.yangkeduo.com/duo_promotion_channel.html?goods_ids=[%22484472248786%22]&duoduo_type=2&pre_click_pub_data=
             * url : https://mobile.yangkeduo.com/duo_promotion_channel.html?goods_ids=[%22484472248786%22]&duoduo_type=2&pre_click_pub_data=
             * we_app_info : {"appId":"wx32540bd863e9ab98","pagePath":"index.html?duoduo_type=2&empty_react_modal=true&goods_ids=%5B%22484472248786%22%5D&pid=&zs_duo_id=&st=&btn_disable=0&rn_cout=0&scheme=102","short_url":"http://wxapp.yangkeduo.com/page/views_expression.xml","we_app_icon_url":"https://t00img.yangkeduo.com/kd_first_page/xiaochengxu.html.head.png","username":"gh_357210edbc02"}
             * we_app_web_view_short_url : https://yangkeduo.com/goods.html?duoduo_type=2&refer_page_name=goods&refer_page_id=10014_1579147297349_EQtPuaNJYw&refer_page_sn=10014&refer_page_type=10014
             * we_app_web_view_url : https://yangkeduo.com/goods.html?duoduo_type=2&refer_page_name=goods&refer_page_id=10014_1579147297349_EQtPuaNJYw&refer_page_sn=10014&refer_page_type=10014
             */

            public String goods_detail;
            public String mobile_short_url;
            public String mobile_url;
            public String short_url;
            public String url;
            /**
             * Holds a JSON object as a String. The sample carries appId, pagePath and other keys
             * inside escaped quotes, so reading them requires parsing this text a second time.
             */
            public String we_app_info;
            public String we_app_web_view_short_url;
            public String we_app_web_view_url;
        }

        /**
         * Flat goods record with about thirty-five String fields and three lists; sample numbers
         * such as 2500 or 4.7 are all held as text.
         */
        public static class GoodsDetailsBean implements Serializable {
            /**
             * cat_id : 7617
             * cat_ids : [4,9,534,7436,7617]
             * sold_quantity : 38
             * goods_gallery_urls : ["https://t00img.yangkeduo.com/pdd_oss/bsJVSV9aAr15XGnzxpJnP4EFbX4tZpcN","https://t00img.yangkeduo.com/pdd_oss/aNI0ZSzv63TZaUoKQvhRJ4cKtvozmElK","https://t00img.yangkeduo.com/pdd_oss/lGfuAJnWlCPlcB1pQBYUk22AVNfxxjCx","https://t00img.yangkeduo.com/pdd_oss/IMOsK4HqxIfUVQcwYahojYISjPZeCwAh","https://t00img.yangkeduo.com/pdd_oss/LpfkjRh6FO73DXXhes4Iw5Fc2qwJPOJ9"]
             * goods_desc :
             * goods_id : 540385019994
             * goods_image_url : https://t00img.yangkeduo.com/pdd_oss/Jp3JXVl4FqNOqn3Ti62AEUSfdDkgB1kD
             * goods_name : 【预售8月11日发】米联品 可食用食品级塑料玻璃珠乳胶气球派对 气球礼花
             * min_group_price : 2500
             * min_normal_price : 2500
             * mall_id : 310266
             * mall_name : 绮绫衣物空间
             * opt_id : 7098
             * opt_ids : [3,39,3226,6944,7098]
             * opt_name : 气球组合家居日用
             * merchant_type : 3
             * avg_desc : 4.7
             * avg_lgst : 4.7
             * avg_serv : 4.7
             * desc_pct : 0.100
             * lgst_pct : 0.100
             * serv_pct : 0.100
             * ratio : 196
             * coupon_start_time : 1595726400
             * coupon_end_time : 1599004799
             * coupon_discount : 500
             * coupon_total_quantity : 9971366
             * coupon_remain_quantity : 9970410
             * coupon_min_order_amount : 2500
             * promotion_rate : 0
             * goods_thumbnail_url : https://t00img.yangkeduo.com/pdd_oss/9FFjHcwQB6SjFHU1qVoN0vX32JZBClY0
             * goods_eval_score : 4.7
             * goods_eval_count : 54
             * mall_cps : 1
             * create_at : 1596355891
             * category_name : 家居日用
             * category_id : 7098
             */

            public String cat_id;
            public String sold_quantity;
            /**
             * Empty text in the sample, so an empty check is needed as well as a null check.
             */
            public String goods_desc;
            public String goods_id;
            public String goods_image_url;
            public String goods_name;
            /**
             * Prices as text: the sample has 2500 for both minimums and 500 for coupon_discount.
             * Comparing the Strings would rank "500" above "2500" because '5' follows '2', so
             * parse them to numbers first.
             */
            public String min_group_price;
            public String min_normal_price;
            public String mall_id;
            public String mall_name;
            public String opt_id;
            public String opt_name;
            public String merchant_type;
            /**
             * Scores as text, "4.7" each in the sample, with desc_pct, lgst_pct and serv_pct at
             * "0.100".
             */
            public String avg_desc;
            public String avg_lgst;
            public String avg_serv;
            public String desc_pct;
            public String lgst_pct;
            public String serv_pct;
            public String ratio;
            /**
             * Ten-digit values in the sample (1595726400 and 1599004799), unlike the
             * thirteen-digit times in other beans, so check the scale before converting.
             */
            public String coupon_start_time;
            public String coupon_end_time;
            public String coupon_discount;
            /**
             * Both text; once parsed, the sample's 9971366 and 9970410 differ by 956.
             */
            public String coupon_total_quantity;
            public String coupon_remain_quantity;
            public String coupon_min_order_amount;
            public String promotion_rate;
            public String goods_thumbnail_url;
            public String goods_eval_score;
            public String goods_eval_count;
            /**
             * Text even though the sample gives the bare number 1; compare it with equals or parse
             * it.
             */
            public String mall_cps;
            /**
             * Ten digits in the sample, 1596355891, the same scale as the coupon times.
             */
            public String create_at;
            public String category_name;
            public String category_id;
            /**
             * In the sample the last of cat_ids (7617) equals cat_id and the last of opt_ids
             * (7098) equals opt_id. The single fields are String while the lists hold Integer.
             */
            public List<Integer> cat_ids;
            /**
             * Five absolute image URLs in the sample, kept apart from goods_image_url and
             * goods_thumbnail_url.
             */
            public List<String> goods_gallery_urls;
            public List<Integer> opt_ids;

        }
    }
}
