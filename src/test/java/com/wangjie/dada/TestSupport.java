package com.wangjie.dada;

import android.app.Activity;
import android.webkit.WebView;

import com.wangjie.dada.widget.BridgeWebView.MyBridgeWebView;

/**
 * Helpers the tests share.
 */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * The system WebView that an X5 view falls back to under Robolectric.
     */
    public static WebView web(Activity activity, int id) {
        return (WebView) ((MyBridgeWebView) activity.findViewById(id)).getView();
    }
}
