/*
 * Read-only holder of three strings, idpk, money78 and moneytotal. Nothing here sets them, so they
 * stay null until something fills the fields by name.
 */
package com.wangjie.dada.model;

public class UserInfo {
    private String idpk;
    private String money78;
    private String moneytotal;

    public String getIdpk() {
        return idpk;
    }

    public String getMoney78() {
        return money78;
    }

    public String getMoneytotal() {
        return moneytotal;
    }

    @Override
    public String toString() {
        return "UserInfo{idpk='" + idpk + "', money78='" + money78 + "', moneytotal='" + moneytotal + "'}";
    }
}
