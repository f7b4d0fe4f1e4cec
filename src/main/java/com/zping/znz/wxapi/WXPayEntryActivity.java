package com.zping.znz.wxapi;

/**
 * WeChat's pay callback under the app's older id; it shares the listener of the current one.
 */
public class WXPayEntryActivity extends com.zping.yh.wxapi.WXPayEntryActivity {
}
