/*
 * Serializable holder for an integer msg and a list of string rsp values, with a getter and setter
 * for each field.
 */
package com.wangjie.dada.model;

import java.io.Serializable;
import java.util.List;

public class LoginBean implements Serializable {

    private int msg;
    private List<String> rsp;

    public int getMsg() {
        return msg;
    }

    public void setMsg(int msg) {
        this.msg = msg;
    }

    public List<String> getRsp() {
        return rsp;
    }

    public void setRsp(List<String> rsp) {
        this.rsp = rsp;
    }
}
