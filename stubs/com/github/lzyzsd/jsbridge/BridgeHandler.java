// Stand-in for the JsBridge library (com.github.lzyzsd.jsbridge), which no registry serves:
// written from this app's callers. The bridge itself is com.wangjie.dada.widget.BridgeWebView.MyBridgeWebView.
package com.github.lzyzsd.jsbridge;

/**
 * Answers one message from the page; function sends the reply back to the page's callback.
 */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
