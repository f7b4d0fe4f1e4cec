/*
 * Shows the web login page and waits for the page to hand over the logged-in user through a
 * JavaScript bridge. On entry it clears any stored user info, then loads the given URL or the
 * default login address. When the page saves user info, the raw JSON is stored, the first entry of
 * its "data" array becomes the session id, and the main screen opens. It also asks for all
 * manifest permissions, ignoring the outcome.
 */
package com.wangjie.dada.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.hawk.Hawk;
import com.wangjie.dada.App;
import com.wangjie.dada.R;
import com.wangjie.dada.Urls;
import com.wangjie.dada.databinding.ActivityWebLoginBinding;
import com.wangjie.dada.logger.Logger;
import com.wangjie.dada.model.BaseResponse;
import com.wangjie.dada.runtimepermissions.PermissionsManager;
import com.wangjie.dada.runtimepermissions.PermissionsResultAction;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WebLoginActivity extends BaseActivity<ActivityWebLoginBinding> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_web_login;
    }

    @Override
    public void initData() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#108ee9"));
        }
        // Forgets any previous user so a fresh login always starts from an empty session.
        Hawk.delete("userInfo");
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        if (getIntent().getStringExtra("url") == null) {
            binding.webView.loadUrl(Urls.WEBLOGIN);
        } else {
            binding.webView.loadUrl(getIntent().getStringExtra("url"));
        }
        binding.webView.registerHandler("finishActivity", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                finish();
            }
        });
        binding.webView.registerHandler("saveUserInformation", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Logger.i("saveUserInformation");
                // The raw string is stored before parsing, so it stays saved even if parsing below
                // fails.
                Hawk.put("userInfo", data);
                // Success is sent to the page before parsing, so the page is not told if parsing
                // fails.
                function.onCallBack(gson.toJson(new BaseResponse(200, "请求成功", "")));
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // Example: data {"data":["abc","x"]} yields the list ["abc","x"], and "abc"
                    // becomes the session id.
                    List<String> ss = gson.fromJson(jsonObject.get("data").toString(), new TypeToken<List<String>>() {
                    }.getType());
                    App.getInstance().setsId(ss.get(0));
                    Intent intent = new Intent(WebLoginActivity.this, MainActivity2.class);
                    startActivity(intent);
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Both callbacks are empty, so login continues whether or not permissions are granted.
        PermissionsManager.getInstance().requestAllManifestPermissionsIfNecessary(this, new PermissionsResultAction() {
            @Override
            public void onGranted() {

            }

            @Override
            public void onDenied(String s) {

            }
        });

    }


}
