/*
 * Holds a registration-link reply: a status code, the link to open, the link to return to, two
 * account numbers and a flag telling whether registration is already done.
 */
package com.zenreren.shopingphone.model.bean;

import java.io.Serializable;

// Registration link of the SDJ pos-pay service (code 200 = OK).
public class SdjUrlBean implements Serializable {
    /**
     * Check this against 200 before reading regUrl or returnUrl, because on another code those
     * fields may be null.
     */
    private int code;
    private String regUrl;
    private String returnUrl;
    private String partnerNo;
    private String userNo;
    /**
     * A primitive, so it reads false until it is set.
     */
    private boolean hasRegSdj;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getRegUrl() {
        return regUrl;
    }

    public void setRegUrl(String regUrl) {
        this.regUrl = regUrl;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public String getPartnerNo() {
        return partnerNo;
    }

    public void setPartnerNo(String partnerNo) {
        this.partnerNo = partnerNo;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public boolean getHasRegSdj() {
        return hasRegSdj;
    }

    public void setHasRegSdj(boolean hasRegSdj) {
        this.hasRegSdj = hasRegSdj;
    }
}
