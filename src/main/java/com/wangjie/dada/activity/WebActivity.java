/*
 * Hosts a web page whose URL and title come from the intent and exposes native actions to the
 * page's JavaScript through a bridge. The bridge lets the page close the screen, read the intent's
 * "data" extra, read or clear the stored user info, and jump to the login page. The page loads on
 * the first resume and reloads on each later resume. The back key and the title bar's back button
 * step back through web history before closing.
 */
package com.wangjie.dada.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.orhanobut.hawk.Hawk;
import com.wangjie.dada.App;
import com.wangjie.dada.R;
import com.wangjie.dada.databinding.ActivityWebBinding;
import com.wangjie.dada.logger.Logger;
import com.wangjie.dada.model.BaseResponse;

public class WebActivity extends BaseActivity<ActivityWebBinding> {
    /**
     * False until the first resume has loaded the URL; after that, resumes reload instead.
     */
    boolean isRefresh;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_web;
    }

    @Override
    public void initData() {
        binding.titleBarView.topBarView.config(getIntent().getStringExtra("title"), true).configLeft(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Steps back in web history first and closes only when there is nothing
                        // left to go back to.
                        if (binding.webView.canGoBack()) {
                            binding.webView.goBack();
                        } else {
                            finish();
                        }
                    }
                });
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        // Handlers callable from the page's JavaScript
        binding.webView.registerHandler("finishActivity", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                finish();
            }
        });
        binding.webView.registerHandler("getIntentData", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                Logger.i("getIntentData");
                callBackFunction.onCallBack(getIntent().getStringExtra("data"));
            }
        });
        binding.webView.registerHandler("login", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Clears every open activity before the login page opens, so back cannot return
                // into a logged-out session.
                App.getInstance().removeAllActivity();
                Intent intent = new Intent(WebActivity.this, WebLoginActivity.class);
                startActivity(intent);
                finish();
            }
        });
        binding.webView.registerHandler("takeUserInformation", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                // Replies with the stored user info, or an empty string if none is saved, wrapped
                // in a 200 response.
                callBackFunction.onCallBack(gson.toJson(new BaseResponse(200, "请求成功", Hawk.get("userInfo", ""))));
            }
        });
        binding.webView.registerHandler("logout", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                // Drops the locally stored user info; the page is told it succeeded either way.
                Hawk.delete("userInfo");
                callBackFunction.onCallBack(gson.toJson(new BaseResponse(200, "请求成功", "")));
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isRefresh) {
            // With no "url" extra, nothing is loaded on the first resume.
            if (getIntent().getStringExtra("url") != null) {
                Logger.i(getIntent().getStringExtra("url"));
                binding.webView.loadUrl(getIntent().getStringExtra("url"));
            }
            isRefresh = true;
        } else {
            Logger.i("reload");
            // Reloading on return lets the page show changes made on other screens.
            binding.webView.reload();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if ((keyCode == KeyEvent.KEYCODE_BACK) && (binding.webView.canGoBack())) {
            binding.webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
