/*
 * Maps a store-order response: an error code and a list of orders. Each order holds payment,
 * delivery and amount fields, the ordered product as a nested SelfShopBean and, when present, a
 * SkusBean variant. Every class here implements Serializable, so a filled order with its nested
 * product can pass through Java serialization as long as the list objects placed in it are
 * serializable too. Nothing is computed here; values stay as received, many numbers as text and a
 * few as long, int or double.
 */
package com.zenreren.shopingphone.model.bean;

import java.io.Serializable;
import java.util.List;

public class StoreOrderBean implements Serializable  {

    /**
     * data : null
     * otherJson : null
     * errorCode : 0
     * json : [{"ordernum":"20201020249442768306022576","paytime":1603177247,"userid":"3","goodsid":105,"selfShopGoods":{"id":105,"exchange":"0","selfshopid":1,"supplier":"0","parentid":0,"isgoods":"0","numid":"312949","sell":1,"content":"规格或款式等","ratio":"0.239","memberprice":"45","showpic":"/res/mhy634860531352717902.png","secondclassify":"2","thirdclassify":"10","shopid":"1","returnMoney":"50","status":"0","price":"89","introduce":"详情","derate":"0.6","buynumber":"0","goodsdetail":"/res/mhy634860531358790440.png","color":"FF0000","stock":"345","size":"6,7,8,10","standard":"规格化","freight":"12","detailvideo":"/res/mhy634860531392579177.mp4","membertime":"0","shopAddress":"天安门广场北京市北京市东城区","imgList":["/res/mhy634860531363667009.png","/res/mhy634860531369284780.png","/res/mhy634860531373476206.png","/res/mhy634860531375570586.png","/res/mhy634860531377665971.png"],"firstclassify":"1","shelftime":1581590400000,"goodstext":"<p>啊啊啊啊啊啊<img src=\"/res/mhy634860531401069449.png\"\/>\/p>\r\n<p>啊啊啊啊啊啊<img src=\"/res/mhy634860531406638896.png\"\/>\/p>\r\n<p>啊啊啊啊啊啊<img src=\"/res/mhy634860531410728323.png\"\/>\/p>\r\n<p>啊啊啊啊啊啊啊啊啊啊啊啊<\/p>","datastatus":"true","account":"45","detailpic":["/res/mhy634860531396716730.png","/res/mhy634860531402516341.png","/res/mhy634860531406638552.png"]},"deliverystatus":0,"ordernum":"20201020249442768306022576","paymethod":5,"number":1,"id":"9b6546ee-0937-468f-910d-e27e12643335","address":"","status":1,"createtime":1603177247,"deliverytime":0,"addressee":"","parentid":"1","derate":"42.75","cash":"4","balance":"36"}]
     */

    public String data;
    /**
     * Primitive int, so a missing key reads as 0, the same value the sample carries.
     */
    public int errorCode;
    /**
     * One element per order; null until filled.
     */
    public List<OrderBean> json;

    public static class OrderBean implements Serializable  {
        /**
         * ordernum : 20201020249442768306022576
         * paytime : 1603177247
         * userid : 3
         * goodsid : 105
         * selfShopGoods : {"id":105,"exchange":"0","selfshopid":1,"supplier":"0","parentid":0,"isgoods":"0","numid":"312949","sell":1,"content":"规格或款式等","ratio":"0.239","memberprice":"45","showpic":"/res/mhy634860531352717902.png","secondclassify":"2","thirdclassify":"10","shopid":"1","returnMoney":"50","status":"0","price":"89","introduce":"详情","derate":"0.6","buynumber":"0","goodsdetail":"/res/mhy634860531358790440.png","color":"FF0000","stock":"345","size":"6,7,8,10","standard":"规格化","freight":"12","detailvideo":"/res/mhy634860531392579177.mp4","membertime":"0","shopAddress":"天安门广场北京市北京市东城区","imgList":["/res/mhy634860531363667009.png","/res/mhy634860531369284780.png","/res/mhy634860531373476206.png","/res/mhy634860531375570586.png","/res/mhy634860531377665971.png"],"firstclassify":"1","shelftime":1581590400000,"goodstext":"<p>啊啊啊啊啊啊<img src=\"/res/mhy634860531401069449.png\"\/>\/p>\r\n<p>啊啊啊啊啊啊<img src=\"/res/mhy634860531406638896.png\"\/>\/p>\r\n<p>啊啊啊啊啊啊<img src=\"/res/mhy634860531410728323.png\"\/>\/p>\r\n<p>啊啊啊啊啊啊啊啊啊啊啊啊<\/p>","datastatus":"true","account":"45","detailpic":["/res/mhy634860531396716730.png","/res/mhy634860531402516341.png","/res/mhy634860531406638552.png"]}
         * deliverystatus : 0
         * ordernum : 20201020249442768306022576
         * paymethod : 5
         * number : 1
         * id : 9b6546ee-0937-468f-910d-e27e12643335
         * address :
         * status : 1
         * createtime : 1603177247
         * deliverytime : 0
         * addressee :
         * parentid : 1
         * derate : 42.75
         * cash : 4
         * balance : 36
         */

        public String ordernum;
        /**
         * Ten digits in the sample (1603177247), while shelftime in the nested product has
         * thirteen (1581590400000). The two are on different scales and need conversion before
         * being compared.
         */
        public long paytime;
        public String userid;
        public int goodsid;
        /**
         * Product as stored with the order; its fields are mostly String even where the sample
         * gives a number, such as id 105.
         */
        public SelfShopBean selfShopGoods;
        /**
         * Absent from the sample, so it stays null when the response omits it; check before
         * reading price or stock.
         */
        public SkusBean selfShopSkuGoods;
        /**
         * Held as raw ints, 0 for deliverystatus and 1 for status in the sample.
         */
        public int deliverystatus;
        /**
         * Declared long although the sample value is 5.
         */
        public long paymethod;
        public int number;
        public String id;
        public String address;
        public int status;
        public long createtime;
        public String phonenumber;
        /**
         * The sample gives 0, which equals the unset default, so a 0 here can't show whether the
         * key arrived.
         */
        public long deliverytime;
        public String addressee;
        public String parentid;
        /**
         * Amounts as text: "42.75", "4" and "36" in the sample, with varying decimal places, so
         * parse them as decimals rather than assuming a fixed format.
         */
        public String derate;
        public String cash;
        public String balance;



        /**
         * Product snapshot with almost every field typed String, plus two lists of image paths.
         */
        public static class SelfShopBean implements Serializable  {
            /**
             * id : 105
             * exchange : 0
             * selfshopid : 1
             * supplier : 0
             * parentid : 0
             * isgoods : 0
             * numid : 312949
             * sell : 1
             * content : 规格或款式等
             * ratio : 0.239
             * memberprice : 45
             * showpic : /res/mhy634860531352717902.png
             * secondclassify : 2
             * thirdclassify : 10
             * shopid : 1
             * returnMoney : 50
             * status : 0
             * price : 89
             * introduce : 详情
             * derate : 0.6
             * buynumber : 0
             * goodsdetail : /res/mhy634860531358790440.png
             * color : FF0000
             * stock : 345
             * size : 6,7,8,10
             * standard : 规格化
             * freight : 12
             * detailvideo : /res/mhy634860531392579177.mp4
             * membertime : 0
             * shopAddress : 天安门广场北京市北京市东城区
             * imgList : ["/res/mhy634860531363667009.png","/res/mhy634860531369284780.png","/res/mhy634860531373476206.png","/res/mhy634860531375570586.png","/res/mhy634860531377665971.png"]
             * firstclassify : 1
             * shelftime : 1581590400000
             * goodstext : <p>啊啊啊啊啊啊<img src="/res/mhy634860531401069449.png"></p>
             <p>啊啊啊啊啊啊<img src="/res/mhy634860531406638896.png"></p>
             <p>啊啊啊啊啊啊<img src="/res/mhy634860531410728323.png"></p>
             <p>啊啊啊啊啊啊啊啊啊啊啊啊</p>
             * datastatus : true
             * account : 45
             * detailpic : ["/res/mhy634860531396716730.png","/res/mhy634860531402516341.png","/res/mhy634860531406638552.png"]
             */

            public String status;
            /**
             * Six hex digits with no leading #, "FF0000" in the sample.
             */
            public String color;
            public String parentid;
            /**
             * Holds HTML markup with embedded img tags in the sample, so it needs an HTML-capable
             * view rather than plain text.
             */
            public String goodstext;
            public String goodsdetail;
            public String id;
            public String memberprice;
            public String firstclassify;
            public String sell;
            public String secondclassify;
            public String numid;
            public String thirdclassify;
            public String ratio;
            public String membertime;
            public String price;
            public String buynumber;
            public String datastatus;
            public String stock;
            public String standard;
            public String selfshopid;
            public String freight;
            public String shelftime;
            /**
             * Several options packed into one comma-separated String; splitting "6,7,8,10" on
             * commas yields four entries.
             */
            public String size;
            public String isgoods;
            public String account;
            public String shopid;
            public String context;
            /**
             * Four single-path slots kept beside the detailpic list; the sample fills only the
             * list, with three paths.
             */
            public String detailpic1;
            public String detailpic2;
            public String detailpic3;
            public String detailpic4;
            public String supplier;
            public String introduce;
            public String shopAddress;
            public String detailvideo;
            public String showpic;
            public String createtime;
            public String derate;
            public String shopMobile;
            public String returnMoney;
            public String exchange;
            public String detailslink;
            /**
             * Relative paths in the sample, each starting with /res/, not full URLs; imgList has
             * five of them.
             */
            public List<String> imgList;
            public List<String> detailpic;


        }

        /**
         * Variant record whose price, marketPrice and derate are double instead of text.
         * Arithmetic is direct, but values such as 0.1 are not exact in binary floating point.
         */
        public static class SkusBean implements Serializable  {
            public int index;
            public int id;
            public String name;
            public double price;
            public int stock;
            public String spuId;
            public double marketPrice;
            public double derate;
        }
    }
}
