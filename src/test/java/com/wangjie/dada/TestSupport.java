package com.wangjie.dada;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.wangjie.dada.widget.BridgeWebView.MyBridgeWebView;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Helpers the tests share.
 */
public final class TestSupport {
    private TestSupport() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the supplier gives a value (work from other threads posts to it).
     */
    public static <T> T await(java.util.concurrent.Callable<T> value) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            idle();
            T result = value.call();
            if (result != null && !Boolean.FALSE.equals(result)) {
                return result;
            }
        }
        throw new AssertionError("timed out");
    }

    /**
     * The system WebView that an X5 view falls back to under Robolectric.
     */
    public static WebView web(Activity activity, int id) {
        return web(activity.findViewById(id));
    }

    public static WebView web(View bridgeView) {
        return (WebView) ((MyBridgeWebView) bridgeView).getView();
    }

    /**
     * Plays the page's side of a bridge web view.
     */
    public static final class Page {
        public final WebView web;

        public Page(View bridgeView) {
            web = web(bridgeView);
        }

        public Page(Activity activity, int id) {
            this(activity.findViewById(id));
        }

        public void finishLoading() {
            shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
            idle();
        }

        /**
         * Sends what the page's script sends through the bridge's own entry.
         */
        public void send(JSONObject message) {
            ((MyBridgeWebView.BridgeInterface) shadowOf(web).getJavascriptInterface(MyBridgeWebView.BRIDGE_NAME))
                    .send(message.toString());
            idle();
        }

        public void call(String handlerName, String data) throws Exception {
            send(new JSONObject().put("handlerName", handlerName).put("data", data).put("callbackId", "cb_1"));
        }

        /**
         * The last message the app sent to the page.
         */
        public JSONObject lastMessage() throws Exception {
            String script = shadowOf(web).getLastEvaluatedJavascript();
            String literal = script.substring(script.indexOf('(') + 1, script.lastIndexOf(')'));
            return new JSONObject(new JSONArray("[" + literal + "]").getString(0));
        }
    }
}
