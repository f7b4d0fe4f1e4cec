/*
 * Starts a WeChat payment from order data passed in the intent, then waits for a result callback.
 * It reports success, failure or cancel back to its caller and closes. It registers itself as the
 * static listener on two payment-entry activities so that either one can deliver the outcome.
 */
package com.wangjie.dada.activity;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wangjie.dada.App;
import com.wangjie.dada.PayResultListener;
import com.wangjie.dada.R;
import com.wangjie.dada.common.ToastUtil;
import com.wangjie.dada.logger.Logger;
import com.wangjie.dada.model.WxPay;
import com.zping.znz.wxapi.WXPayEntryActivity;

public class PayActivity extends BaseActivity implements PayResultListener {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_pay;
    }

    @Override
    public void initData() {
        // Both entry classes get this listener, so a payment result arriving through either one
        // reaches this screen.
        WXPayEntryActivity.setListener(this);
        com.zping.yh.wxapi.WXPayEntryActivity.setListener(this);
        WxPay wxPay = (WxPay) getIntent().getSerializableExtra("data");
        sendPayRequest(wxPay);
    }


    /**
     * Copies the server-signed order fields into a PayReq, registers the app id with the SDK, and
     * sends the request only if WeChat is installed; otherwise it shows a toast and closes.
     */
    public void sendPayRequest(WxPay wxPay) {
        PayReq req = new PayReq();
        req.appId = wxPay.getAppid();
        req.partnerId = wxPay.getMch_id();
        req.prepayId = wxPay.getPrepay_id();
        req.nonceStr = wxPay.getNonceStr();
        req.timeStamp = wxPay.getTimestamp();
        req.packageValue = "Sign=WXPay";
        req.sign = wxPay.getPaySign();
        // Replaces the shared API instance with one bound to this order's app id.
        App.api = WXAPIFactory.createWXAPI(this, req.appId, true);
        App.api.registerApp(req.appId);
        if (!App.api.isWXAppInstalled()) {
            ToastUtil.show("没有安装微信");
            finish();
        } else {
            boolean result = App.api.sendReq(req);
            Logger.i(result + ">>>>>>>>>>>>>>>>");
        }
    }


    @Override
    public void success() {
        Intent intent = new Intent();
        intent.putExtra("result", "0");//支付成功
        // All three outcomes use RESULT_OK, so the caller must read the "result" extra ("0", "-1",
        // "-2") to tell them apart.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void error() {
        Intent intent = new Intent();
        intent.putExtra("result", "-1");//支付失败
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void cancel() {
        Intent intent = new Intent();
        intent.putExtra("result", "-2");//取消
        setResult(RESULT_OK, intent);
        finish();
    }
}
