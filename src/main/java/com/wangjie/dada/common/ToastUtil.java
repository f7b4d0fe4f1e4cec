/*
 * Shows short toasts. show() uses the App instance as its Context, so callers need no Context of
 * their own.
 */
package com.wangjie.dada.common;

import android.content.Context;
import android.widget.Toast;

import com.wangjie.dada.App;

public class ToastUtil {

    public static void show(String message) {
        showShort(App.getInstance(), message);
    }

    public static void showShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
