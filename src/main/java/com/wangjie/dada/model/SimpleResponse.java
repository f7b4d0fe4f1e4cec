/*
 * Reply with a code and a message; toBaseResponse copies both fields into a new BaseResponse.
 */
package com.wangjie.dada.model;

import android.databinding.BaseObservable;

import java.io.Serializable;

public class SimpleResponse<T> extends BaseObservable implements Serializable {
    public int code;
    public String msg;

    public BaseResponse toBaseResponse() {
        BaseResponse response = new BaseResponse();
        response.code = this.code;
        response.msg = this.msg;
        return response;
    }
}
