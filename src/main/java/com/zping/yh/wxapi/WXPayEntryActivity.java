/*
 * Receives the WeChat SDK's callback. onCreate and onNewIntent both pass the intent to App.api,
 * which calls onResp. onResp maps a pay response's error code to the static listener and then
 * always closes the screen. The listener is static, so it must be set before the pay request
 * starts, and it outlives each instance of this short-lived activity.
 */
package com.zping.yh.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.wangjie.dada.App;
import com.wangjie.dada.PayResultListener;

/**
 * WeChat's pay callback: hands its intent to App.api, and the pay response's errCode (0 paid,
 * -2 cancelled, else failed) reaches the listener.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Static and shared, also with the subclass under the other package; a later setListener
     * replaces the earlier one.
     */
    private static PayResultListener listener;

    public static void setListener(PayResultListener payResultListener) {
        listener = payResultListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent keeps getIntent pointing at the newest callback when the activity
        // is reused.
        setIntent(intent);
        App.api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Other response types, or no listener, are ignored, but the activity still finishes.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && listener != null) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                listener.success();
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                listener.cancel();
            } else {
                listener.error();
            }
        }
        // Finishes in every case, so the screen closes once the SDK has delivered its response.
        finish();
    }
}
