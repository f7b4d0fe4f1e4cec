// Stand-in for the JsBridge library (com.github.lzyzsd.jsbridge), which no registry serves:
// written from this app's callers.
package com.github.lzyzsd.jsbridge;

/**
 * Receives the reply to a message: the page's answer, or the app's answer to the page.
 */
public interface CallBackFunction {
    void onCallBack(String data);
}
