// Stand-in for the JsBridge library (com.github.lzyzsd.jsbridge), which no registry serves:
// written from this app's callers.
package com.github.lzyzsd.jsbridge;

/**
 * Takes the page's messages that no registered handler claims, and answers them with the data it
 * got.
 */
public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack(data);
        }
    }
}
