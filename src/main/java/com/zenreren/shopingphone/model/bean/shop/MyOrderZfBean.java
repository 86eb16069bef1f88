/*
 * Holds one order-list result as plain mutable state: a String data value, an int errorCode and a
 * list of JsonBean records, each of which nests a SubscribersBean and a SelfShopGoodsBean. Nothing
 * here computes a value. Each getter returns the stored value or reference as it is, and each
 * setter overwrites it, so callers share the same list and nested objects rather than copies.
 * Every class in the tree implements Serializable, so the whole graph can be written by Java
 * serialization as long as every value put in an Object-typed field is serializable too. Unset
 * reference fields stay null and unset numeric fields stay 0.
 */
package com.zenreren.shopingphone.model.bean.shop;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure. Adding,
 * removing or retyping a field changes it, and copies serialized before the change then fail to
 * deserialize with InvalidClassException; the same holds for each nested class.
 */
public class MyOrderZfBean implements Serializable {

    /**
     * Kept as a raw String beside the structured list; nothing in this class parses it or relates
     * it to the json records.
     */
    private String data;
    /**
     * A primitive int, so an instance whose code was never set reports 0, and a reader cannot tell
     * that apart from an explicit 0.
     */
    private int errorCode;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Returns the stored list itself, or null if setJson was never called. Adding or removing
     * elements through the returned reference changes this bean.
     */
    public List<JsonBean> getJson() {
        return json;
    }

    /**
     * Stores the caller's list reference without copying, so later changes the caller makes to
     * that list show through getJson. For serialization, the list implementation passed in must
     * itself be serializable.
     */
    public void setJson(List<JsonBean> json) {
        this.json = json;
    }

    /**
     * Declared after its accessors; Java resolves fields regardless of position, so where it sits
     * has no effect on behaviour.
     */
    private List<JsonBean> json;
    /**
     * One order record. Its fields mix String, one long and many Object types, and each Object
     * field accepts any value. Readers must check with instanceof before casting, since a wrong
     * cast throws ClassCastException.
     */
    public static class JsonBean implements Serializable{
        private String cash;
        private String coupon;
        /**
         * A primitive long that defaults to 0 when never set. The same name is an Object in
         * SubscribersBean and a String in SelfShopGoodsBean, so values cannot be copied between
         * these classes without conversion.
         */
        private long createtime;
        /**
         * The Object-typed fields below carry no type constraint at all. Whatever is stored in
         * them decides whether the bean can still be serialized.
         */
        private Object datastatus;
        private Object delivery;
        private Object deliverytime;
        private String derate;
        private String expresscode;
        private String expressnumber;
        private String goodsid;
        /**
         * id, orderid and ordernum are three separate fields with separate setters; setting one
         * never updates the others.
         */
        private String id;
        private String istakeover;
        private Object message;
        private String ordernum;
        private Object parentid;
        private Object paymethod;
        private Object paytime;
        private String remarks;
        private String shopid;
        private String status;
        private String color;
        private String size;
        private String orderid;
        private String addressee;
        private String address;
        private String phonenumber;
        private String selfshopid;
        private String number;
        private Object userid;
        private Object balance;

        /**
         * A single nested object, not a list; it stays null until setSubscribers is called.
         */
        private SubscribersBean subscribers;

        /**
         * Also a single nested object that stays null until set, so readers must null-check before
         * reaching into it.
         */
        private SelfShopGoodsBean selfShopGoods;

        public String getExpresscode() {
            return expresscode;
        }

        public void setExpresscode(String expresscode) {
            this.expresscode = expresscode;
        }

        public String getIstakeover() {
            return istakeover;
        }

        public void setIstakeover(String istakeover) {
            this.istakeover = istakeover;
        }

        /**
         * The accessor casing differs from the field: bean introspection on these methods sees a
         * property named orderId, while reflection on fields sees orderid. Tools that match by
         * name will disagree depending on which they use.
         */
        public String getOrderId() {
            return orderid;
        }

        /**
         * Writes the lower-case orderid field. Every other accessor here follows its field's
         * casing exactly.
         */
        public void setOrderId(String orderid) {
            this.orderid = orderid;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrdernum() {
            return ordernum;
        }

        public void setOrdernum(String ordernum) {
            this.ordernum = ordernum;
        }

        public Object getParentid() {
            return parentid;
        }

        public void setParentid(Object parentid) {
            this.parentid = parentid;
        }

        public String getShopid() {
            return shopid;
        }

        public void setShopid(String shopid) {
            this.shopid = shopid;
        }

        public String getSelfshopid() {
            return selfshopid;
        }

        public void setSelfshopid(String selfshopid) {
            this.selfshopid = selfshopid;
        }

        public String getGoodsid() {
            return goodsid;
        }

        public void setGoodsid(String goodsid) {
            this.goodsid = goodsid;
        }

        public Object getUserid() {
            return userid;
        }

        public void setUserid(Object userid) {
            this.userid = userid;
        }

        /**
         * Returns the primitive value directly, 0 when never set, so a caller cannot tell a
         * missing time from zero.
         */
        public long getCreatetime() {
            return createtime;
        }

        public void setCreatetime(long createtime) {
            this.createtime = createtime;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getAddressee() {
            return addressee;
        }

        public void setAddressee(String addressee) {
            this.addressee = addressee;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPhonenumber() {
            return phonenumber;
        }

        public void setPhonenumber(String phonenumber) {
            this.phonenumber = phonenumber;
        }

        /**
         * cash, derate and coupon are kept as Strings and nothing here checks their format, so any
         * numeric use needs parsing by the caller, which must handle null and non-numeric text.
         */
        public String getCash() {
            return cash;
        }

        public void setCash(String cash) {
            this.cash = cash;
        }

        /**
         * Separate from SelfShopGoodsBean.derate; the two are never synchronised by this code.
         */
        public String getDerate() {
            return derate;
        }

        public void setDerate(String derate) {
            this.derate = derate;
        }

        /**
         * balance is an Object while the related cash is a String, so the two cannot be combined
         * without checking the runtime type of balance first.
         */
        public Object getBalance() {
            return balance;
        }

        public void setBalance(Object balance) {
            this.balance = balance;
        }

        public Object getPaymethod() {
            return paymethod;
        }

        public void setPaymethod(Object paymethod) {
            this.paymethod = paymethod;
        }

        public Object getDelivery() {
            return delivery;
        }

        public void setDelivery(Object delivery) {
            this.delivery = delivery;
        }

        public Object getMessage() {
            return message;
        }

        public void setMessage(Object message) {
            this.message = message;
        }

        public Object getPaytime() {
            return paytime;
        }

        public void setPaytime(Object paytime) {
            this.paytime = paytime;
        }

        /**
         * Returns null until set, like every other reference getter in this record.
         */
        public String getCoupon() {
            return coupon;
        }

        public void setCoupon(String coupon) {
            this.coupon = coupon;
        }

        public Object getDeliverytime() {
            return deliverytime;
        }

        public void setDeliverytime(Object deliverytime) {
            this.deliverytime = deliverytime;
        }

        public String getExpressnumber() {
            return expressnumber;
        }

        public void setExpressnumber(String expressnumber) {
            this.expressnumber = expressnumber;
        }

        /**
         * status is a String here but an Object in SelfShopGoodsBean, so comparisons must use
         * equals on this one and a type check on the other.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public Object getDatastatus() {
            return datastatus;
        }

        public void setDatastatus(Object datastatus) {
            this.datastatus = datastatus;
        }

        /**
         * Returns the shared nested instance. A chained call such as getSubscribers().getId()
         * throws NullPointerException when no subscriber was set.
         */
        public SubscribersBean getSubscribers() {
            return subscribers;
        }

        public void setSubscribers(SubscribersBean subscribers) {
            this.subscribers = subscribers;
        }

        /**
         * Same sharing and null rule as getSubscribers; edits through the returned object change
         * this record.
         */
        public SelfShopGoodsBean getSelfShopGoods() {
            return selfShopGoods;
        }

        public void setSelfShopGoods(SelfShopGoodsBean selfShopGoods) {
            this.selfShopGoods = selfShopGoods;
        }


        /**
         * Every field in this nested class is an Object except id, which is a String, so all
         * values other than id need a runtime type check before use.
         */
        public static class SubscribersBean implements Serializable{
            private Object address;
            private Object aliaccount;
            private Object alipay;
            private Object appstore;
            private Object birthday;
            private Object createtime;
            private Object datastatus;
            private Object email;
            private Object endtime;
            private Object freeroute;
            private Object gender;
            private String id;
            private Object igreward;
            private Object integral;
            private Object ismonth;
            private Object isquarter;
            private Object isyear;
            private Object loginip;
            private Object logintime;
            private Object mobile;
            private Object parentid;
            private Object password;
            private Object pic;
            private Object rechargestatistics;
            private Object role;
            private Object shareper;
            private Object shopBalance;
            private Object shopEnddate;
            private Object shopid;
            private Object type;
            private Object username;
            private Object users;

            /**
             * The only accessor here with a concrete type; it returns null if the id was never
             * set.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * The field is not transient, so whatever value it holds is written out along with the
             * rest of the bean whenever the bean is serialized.
             */
            public Object getPassword() {
                return password;
            }

            public void setPassword(Object password) {
                this.password = password;
            }

            /**
             * An Object here, unlike the long createtime on the enclosing JsonBean; a value read
             * from one cannot be assigned to the other without conversion.
             */
            public Object getCreatetime() {
                return createtime;
            }

            public void setCreatetime(Object createtime) {
                this.createtime = createtime;
            }

            public Object getLogintime() {
                return logintime;
            }

            public void setLogintime(Object logintime) {
                this.logintime = logintime;
            }

            public Object getLoginip() {
                return loginip;
            }

            public void setLoginip(Object loginip) {
                this.loginip = loginip;
            }

            public Object getRole() {
                return role;
            }

            public void setRole(Object role) {
                this.role = role;
            }

            public Object getDatastatus() {
                return datastatus;
            }

            public void setDatastatus(Object datastatus) {
                this.datastatus = datastatus;
            }

            public Object getMobile() {
                return mobile;
            }

            public void setMobile(Object mobile) {
                this.mobile = mobile;
            }

            public Object getParentid() {
                return parentid;
            }

            public void setParentid(Object parentid) {
                this.parentid = parentid;
            }

            public Object getEndtime() {
                return endtime;
            }

            public void setEndtime(Object endtime) {
                this.endtime = endtime;
            }

            public Object getPic() {
                return pic;
            }

            public void setPic(Object pic) {
                this.pic = pic;
            }

            public Object getType() {
                return type;
            }

            public void setType(Object type) {
                this.type = type;
            }

            /**
             * An Object, while JsonBean.shopid is a String; the two are stored independently.
             */
            public Object getShopid() {
                return shopid;
            }

            public void setShopid(Object shopid) {
                this.shopid = shopid;
            }

            public Object getAppstore() {
                return appstore;
            }

            public void setAppstore(Object appstore) {
                this.appstore = appstore;
            }

            public Object getIntegral() {
                return integral;
            }

            public void setIntegral(Object integral) {
                this.integral = integral;
            }

            public Object getIgreward() {
                return igreward;
            }

            public void setIgreward(Object igreward) {
                this.igreward = igreward;
            }

            public Object getAliaccount() {
                return aliaccount;
            }

            public void setAliaccount(Object aliaccount) {
                this.aliaccount = aliaccount;
            }

            public Object getAlipay() {
                return alipay;
            }

            public void setAlipay(Object alipay) {
                this.alipay = alipay;
            }

            public Object getShopBalance() {
                return shopBalance;
            }

            public void setShopBalance(Object shopBalance) {
                this.shopBalance = shopBalance;
            }

            public Object getShopEnddate() {
                return shopEnddate;
            }

            public void setShopEnddate(Object shopEnddate) {
                this.shopEnddate = shopEnddate;
            }

            public Object getBirthday() {
                return birthday;
            }

            public void setBirthday(Object birthday) {
                this.birthday = birthday;
            }

            public Object getGender() {
                return gender;
            }

            public void setGender(Object gender) {
                this.gender = gender;
            }

            public Object getEmail() {
                return email;
            }

            public void setEmail(Object email) {
                this.email = email;
            }

            public Object getAddress() {
                return address;
            }

            public void setAddress(Object address) {
                this.address = address;
            }

            public Object getUsername() {
                return username;
            }

            public void setUsername(Object username) {
                this.username = username;
            }

            public Object getShareper() {
                return shareper;
            }

            public void setShareper(Object shareper) {
                this.shareper = shareper;
            }

            /**
             * isyear, ismonth and isquarter are three independent Object fields. Nothing here
             * keeps them consistent with one another or with endtime.
             */
            public Object getIsyear() {
                return isyear;
            }

            public void setIsyear(Object isyear) {
                this.isyear = isyear;
            }

            public Object getIsmonth() {
                return ismonth;
            }

            public void setIsmonth(Object ismonth) {
                this.ismonth = ismonth;
            }

            public Object getIsquarter() {
                return isquarter;
            }

            public void setIsquarter(Object isquarter) {
                this.isquarter = isquarter;
            }

            /**
             * users is another untyped Object, and nothing in this class constrains what is stored
             * in it.
             */
            public Object getUsers() {
                return users;
            }

            public void setUsers(Object users) {
                this.users = users;
            }

            public Object getRechargestatistics() {
                return rechargestatistics;
            }

            public void setRechargestatistics(Object rechargestatistics) {
                this.rechargestatistics = rechargestatistics;
            }

            public Object getFreeroute() {
                return freeroute;
            }

            public void setFreeroute(Object freeroute) {
                this.freeroute = freeroute;
            }
        }

        /**
         * A nested goods record with eight String fields (createtime, derate, exchange, goodstext,
         * id, isgoods, price, showpic); all the rest are Object. Like its siblings, it stays null
         * on JsonBean until set.
         */
        public static class SelfShopGoodsBean implements Serializable{
            private Object account;
            private Object context;
            private String createtime;
            private Object datastatus;
            private String derate;
            /**
             * detailpic1 to detailpic4 are four fixed fields, not a collection. Supporting a fifth
             * picture needs a new field plus accessors, and that changes the serialized form.
             */
            private Object detailpic1;
            private Object detailpic2;
            private Object detailpic3;
            private Object detailpic4;
            private Object detailvideo;
            private String exchange;
            private Object firstclassify;
            private Object goodsdetail;
            private String goodstext;
            private String id;
            private Object introduce;
            /**
             * Kept as a String, so any check on it is a string comparison and must allow for null.
             */
            private String isgoods;
            private Object parentid;
            /**
             * price is a String, and the caller must parse it before doing any arithmetic.
             */
            private String price;
            private Object secondclassify;
            private Object selfshopcategory;
            private Object shelftime;
            private Object shopid;
            private String showpic;
            private Object standard;
            private Object status;
            private Object thirdclassify;

            public String getExchange() {
                return exchange;
            }

            public void setExchange(String exchange) {
                this.exchange = exchange;
            }

            /**
             * Returns the raw String as stored, with no normalisation of case or whitespace.
             */
            public String getIsgoods() {
                return isgoods;
            }

            public void setIsgoods(String isgoods) {
                this.isgoods = isgoods;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public Object getParentid() {
                return parentid;
            }

            public void setParentid(Object parentid) {
                this.parentid = parentid;
            }

            public Object getShopid() {
                return shopid;
            }

            public void setShopid(Object shopid) {
                this.shopid = shopid;
            }

            public String getGoodstext() {
                return goodstext;
            }

            public void setGoodstext(String goodstext) {
                this.goodstext = goodstext;
            }

            public String getShowpic() {
                return showpic;
            }

            public void setShowpic(String showpic) {
                this.showpic = showpic;
            }

            /**
             * Each of these picture getters returns an Object, which may be null or any type, so
             * callers must check before treating it as text.
             */
            public Object getDetailpic1() {
                return detailpic1;
            }

            public void setDetailpic1(Object detailpic1) {
                this.detailpic1 = detailpic1;
            }

            public Object getDetailpic2() {
                return detailpic2;
            }

            public void setDetailpic2(Object detailpic2) {
                this.detailpic2 = detailpic2;
            }

            public Object getDetailpic3() {
                return detailpic3;
            }

            public void setDetailpic3(Object detailpic3) {
                this.detailpic3 = detailpic3;
            }

            public Object getDetailpic4() {
                return detailpic4;
            }

            public void setDetailpic4(Object detailpic4) {
                this.detailpic4 = detailpic4;
            }

            public Object getDetailvideo() {
                return detailvideo;
            }

            public void setDetailvideo(Object detailvideo) {
                this.detailvideo = detailvideo;
            }

            public Object getFirstclassify() {
                return firstclassify;
            }

            public void setFirstclassify(Object firstclassify) {
                this.firstclassify = firstclassify;
            }

            public Object getSecondclassify() {
                return secondclassify;
            }

            public void setSecondclassify(Object secondclassify) {
                this.secondclassify = secondclassify;
            }

            public Object getThirdclassify() {
                return thirdclassify;
            }

            public void setThirdclassify(Object thirdclassify) {
                this.thirdclassify = thirdclassify;
            }

            /**
             * Returns the unparsed String. A null or non-numeric value passes through unchanged.
             */
            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getDerate() {
                return derate;
            }

            public void setDerate(String derate) {
                this.derate = derate;
            }

            public Object getAccount() {
                return account;
            }

            public void setAccount(Object account) {
                this.account = account;
            }

            public Object getIntroduce() {
                return introduce;
            }

            public void setIntroduce(Object introduce) {
                this.introduce = introduce;
            }

            public Object getContext() {
                return context;
            }

            public void setContext(Object context) {
                this.context = context;
            }

            public Object getStandard() {
                return standard;
            }

            public void setStandard(Object standard) {
                this.standard = standard;
            }

            public Object getStatus() {
                return status;
            }

            public void setStatus(Object status) {
                this.status = status;
            }

            public Object getDatastatus() {
                return datastatus;
            }

            public void setDatastatus(Object datastatus) {
                this.datastatus = datastatus;
            }

            /**
             * A String here, where JsonBean holds a long and SubscribersBean an Object, so
             * formatting or comparing times across these beans needs per-class handling.
             */
            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public Object getShelftime() {
                return shelftime;
            }

            public void setShelftime(Object shelftime) {
                this.shelftime = shelftime;
            }

            /**
             * goodsdetail, like selfshopcategory below, is an untyped Object that is passed
             * through unchanged.
             */
            public Object getGoodsdetail() {
                return goodsdetail;
            }

            public void setGoodsdetail(Object goodsdetail) {
                this.goodsdetail = goodsdetail;
            }

            public Object getSelfshopcategory() {
                return selfshopcategory;
            }

            /**
             * Stores the given reference as is. This is the last mutable field in the tree, and it
             * follows the same serializability rule as every other Object field.
             */
            public void setSelfshopcategory(Object selfshopcategory) {
                this.selfshopcategory = selfshopcategory;
            }
        }
    }
}
