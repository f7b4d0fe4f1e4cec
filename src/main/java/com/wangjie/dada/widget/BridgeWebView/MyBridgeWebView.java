/*
 * Runs both sides of a JSON message bridge between native code and the page. callHandler and
 * replies go through dispatch, which holds messages in startupMessages until the first page
 * finishes and then evaluates them as script. Page messages come through BridgeInterface.send,
 * move to the main thread and reach receive. receive either settles a waiting callback by
 * responseId or runs a handler with a reply that is sent back under the page's callbackId.
 */
package com.wangjie.dada.widget.BridgeWebView;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.wangjie.dada.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An X5 web view with a two-way JS bridge. When a page finishes loading it injects
 * assets/WebViewJavascriptBridge.js, which gives the page window.WebViewJavascriptBridge; the page
 * sends its messages through the "DadaBridge" interface and gets the app's through script.
 * Messages to the page wait until the first page is ready.
 */
public class MyBridgeWebView extends WebView {
    /**
     * Name the page's script uses to call send; the startup test checks an interface is registered
     * under it.
     */
    public static final String BRIDGE_NAME = "DadaBridge";
    private static final String BRIDGE_SCRIPT = "WebViewJavascriptBridge.js";

    /**
     * One handler per name; registering a name again replaces the earlier handler.
     */
    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    /**
     * Removed on the first reply, so a second reply with the same id finds nothing and is ignored.
     */
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BridgeHandler defaultHandler = new DefaultHandler();
    /**
     * Non-null only until the first onPageFinished. Null afterwards means messages go straight to
     * the page.
     */
    private List<String> startupMessages = new ArrayList<>();
    /**
     * Incremented before use, so the first callback id is "java_cb_1".
     */
    private long uniqueId = 0;

    public MyBridgeWebView(Context context) {
        super(context);
        init();
    }

    public MyBridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // Page calls to this interface run on a non-main thread, which is why send hands off to
        // mainHandler.
        addJavascriptInterface(new BridgeInterface(), BRIDGE_NAME);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs on every finished page, so each newly loaded page gets the bridge script.
                // An unreadable asset gives "" and injects nothing.
                evaluateJavascript(readScript(), null);
                List<String> messages = startupMessages;
                // The queue is detached before replay, so dispatch inside the loop sends at once
                // instead of adding to the list being iterated.
                startupMessages = null;
                if (messages != null) {
                    for (String message : messages) {
                        dispatch(message);
                    }
                }
            }
        });
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        messageHandlers.put(handlerName, handler);
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    /**
     * Calls the page's handler; its reply reaches responseCallback.
     */
    public void callHandler(String handlerName, String data, CallBackFunction responseCallback) {
        String callbackId = null;
        if (responseCallback != null) {
            callbackId = "java_cb_" + (++uniqueId);
            responseCallbacks.put(callbackId, responseCallback);
        }
        // org.json drops a key whose value is null, so a call without a callback sends no
        // callbackId, and null data sends no data key.
        dispatch(toJson("handlerName", handlerName, "data", data, "callbackId", callbackId));
    }

    /**
     * The page's side of the bridge: a message for a handler, or the reply to the app's call.
     * Runs on the JavaScript thread, so the work goes to the main thread.
     */
    public class BridgeInterface {
        @JavascriptInterface
        public void send(final String message) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // receive reaches the HashMaps and evaluateJavascript from here, so both are
                    // only used on the main thread.
                    receive(message);
                }
            });
        }
    }

    private void receive(String json) {
        try {
            JSONObject message = new JSONObject(json);
            // A responseId means the page is answering an earlier callHandler, not calling a
            // handler.
            if (message.has("responseId")) {
                CallBackFunction function = responseCallbacks.remove(message.getString("responseId"));
                if (function != null) {
                    function.onCallBack(optString(message, "responseData"));
                }
                return;
            }
            final String callbackId = optString(message, "callbackId");
            CallBackFunction reply = new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    // If the page sent no callbackId it wants no answer, and the handler's reply
                    // is dropped.
                    if (callbackId != null) {
                        dispatch(toJson("responseId", callbackId, "responseData", data));
                    }
                }
            };
            // An unknown or missing handlerName finds no entry, so the default handler gets the
            // message.
            BridgeHandler handler = messageHandlers.get(optString(message, "handlerName"));
            (handler != null ? handler : defaultHandler).handler(optString(message, "data"), reply);
        } catch (JSONException e) {
            // Malformed JSON is only logged; no handler runs and no reply is sent.
            Logger.i("bridge message " + json + " " + e.getMessage());
        }
    }

    private void dispatch(String message) {
        if (startupMessages != null) {
            startupMessages.add(message);
        } else {
            // quote turns the JSON into a JavaScript string literal, so {"a":"b"} is passed as
            // "{\"a\":\"b\"}".
            evaluateJavascript("WebViewJavascriptBridge._handleMessageFromNative(" + JSONObject.quote(message) + ");", null);
        }
    }

    private static String optString(JSONObject message, String key) {
        // isNull is true both for a missing key and for JSON null, and either gives Java null.
        return message.isNull(key) ? null : message.optString(key);
    }

    /**
     * Takes key and value pairs in turn. For example ("responseId", "java_cb_1", "responseData",
     * "ok") gives an object with those two keys.
     */
    private static String toJson(String... keysAndValues) {
        JSONObject object = new JSONObject();
        try {
            for (int i = 0; i < keysAndValues.length; i += 2) {
                object.put(keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            Logger.i(e.getMessage());
        }
        return object.toString();
    }

    private String readScript() {
        // try-with-resources closes the asset stream on every path.
        try (InputStream in = getContext().getAssets().open(BRIDGE_SCRIPT)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // The bytes are decoded as UTF-8.
            return out.toString("UTF-8");
        } catch (IOException e) {
            Logger.i("bridge script " + e.getMessage());
            return "";
        }
    }
}
