/*
 * Read-only holder of the fields a WeChat pay request needs. Serializable lets it pass through an
 * Intent extra.
 */
package com.wangjie.dada.model;

import java.io.Serializable;

/**
 * The page's WeChat pay order, handed to PayActivity as an extra.
 */
public class WxPay implements Serializable {
    /**
     * There are no setters, so these are only filled by writing the fields by name, with the same
     * spelling as here.
     */
    private String appid;
    private String mch_id;
    private String prepay_id;
    private String nonceStr;
    private String timestamp;
    private String paySign;

    public String getAppid() {
        return appid;
    }

    public String getMch_id() {
        return mch_id;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPaySign() {
        return paySign;
    }
}
