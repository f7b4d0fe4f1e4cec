package com.wangjie.dada.model;

/**
 * The answer the app gives the page: code, message and data.
 */
public class BaseResponse {
    public int code;
    public String msg;
    public String data;

    public BaseResponse() {
    }

    public BaseResponse(int code, String msg, String data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }
}
