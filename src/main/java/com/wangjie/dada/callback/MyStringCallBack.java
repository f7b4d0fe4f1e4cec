/*
 * Passes the body of each successful string response to ResponseUtil.checkLogin, together with the
 * activity it was created with.
 */
package com.wangjie.dada.callback;

import android.app.Activity;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.wangjie.dada.utils.ResponseUtil;

/**
 * The app's StringCallback: every reply first goes through the login check.
 */
public class MyStringCallBack extends StringCallback {
    private final Activity activity;

    public MyStringCallBack(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<String> response) {
        try {
            // Any throwable from the check is printed and swallowed, so it never escapes
            // onSuccess.
            ResponseUtil.checkLogin(activity, response.body());
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
