/*
 * Inspects a JSON server reply and returns true unless it is unreadable or carries the res value
 * that ends the session. In that case it shows errmsg, resets the App's login status and session
 * id, opens the web login page and returns false.
 */
package com.wangjie.dada.utils;

import android.app.Activity;
import android.content.Intent;

import com.wangjie.dada.App;
import com.wangjie.dada.Urls;
import com.wangjie.dada.activity.WebLoginActivity;
import com.wangjie.dada.common.ToastUtil;
import com.wangjie.dada.logger.Logger;

import org.json.JSONObject;

public class ResponseUtil {

    protected Activity activity;

    /**
     * res 为 "-8888" 时清除登录状态并跳转到登录页
     */
    public static boolean checkLogin(Activity activity, String result) throws Throwable {
        try {
            final JSONObject jb = new JSONObject(result);
            // getString turns a numeric res into text, so both -8888 and "-8888" match. A missing
            // res throws and falls into the catch, which returns false.
            final String res = jb.getString("res");
            if (res.equals("-8888")) {
                // errmsg is read before any state changes, so a reply without it throws here and
                // leaves the login status untouched. An application that is not an App also fails
                // its cast and falls into the same catch.
                ToastUtil.showShort(activity, jb.getString("errmsg"));
                ((App) activity.getApplication()).setLoginStatus(false);
                ((App) activity.getApplication()).setsId(null);
                Intent intent = new Intent(activity, WebLoginActivity.class);
                intent.putExtra("url", Urls.WEBLOGIN);
                activity.startActivity(intent);
                return false;
            }
        } catch (Exception e) {
            Logger.i("非法 "+e.getMessage());
            return false;
        }
        // true only for a reply whose login is still valid
        return true;
    }
}
