/*
 * Maps one payment-order response: an error code, a data string, an untyped otherJson and a single
 * JsonBean. The JsonBean holds an order number, payUrl and tinyAppPay each with an Img
 * counterpart, and an autopay value. Access goes only through getters and setters, and unlike the
 * sibling beans it does not implement Serializable.
 */
package com.zenreren.shopingphone.model.bean;

public class YzbugCh2Bean {

    private String data;
    private int errorCode;
    /**
     * Declared Object, so whatever value arrives is held untyped and callers must check its class
     * before casting.
     */
    private Object otherJson;
    private JsonBean json;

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

    public Object getOtherJson() {
        return otherJson;
    }

    public void setOtherJson(Object otherJson) {
        this.otherJson = otherJson;
    }

    public JsonBean getJson() {
        return json;
    }

    public void setJson(JsonBean json) {
        this.json = json;
    }

    /**
     * Inner, non-static class: every instance is tied to an enclosing YzbugCh2Bean, and code
     * outside must write outer.new JsonBean() to create one.
     */
    public class JsonBean {

        private String orderSn;
        private String payUrl;
        private String payUrlImg;
        private String tinyAppPay;
        private String tinyAppPayImg;
        /**
         * Primitive int, 0 until set.
         */
        private int autopay;

        public String getOrderSn() {
            return orderSn;
        }

        public void setJson(String orderSn) {
            this.orderSn = orderSn;
        }

        public String getPayUrl() {
            return payUrl;
        }

        public void setPayUrl(String payUrl) {
            this.payUrl = payUrl;
        }

        public String getPayUrlImg() {
            return payUrlImg;
        }

        public void setPayUrlImg(String payUrlImg) {
            this.payUrlImg = payUrlImg;
        }

        public String getTinyAppPay() {
            return tinyAppPay;
        }

        public void setTinyAppPay(String tinyAppPay) {
            this.tinyAppPay = tinyAppPay;
        }

        public String getTinyAppPayImg() {
            return tinyAppPayImg;
        }

        public void setTinyAppPayImg(String tinyAppPayImg) {
            this.tinyAppPayImg = tinyAppPayImg;
        }

        public int getAutopay() {
            return autopay;
        }

        public void setAutopay(int autopay) {
            this.autopay = autopay;
        }
    }
}
