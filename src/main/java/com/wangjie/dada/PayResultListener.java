/*
 * Callback with one method for each payment outcome: cancelled, failed or succeeded.
 */
package com.wangjie.dada;

public interface PayResultListener {
    void cancel();

    void error();

    void success();
}
