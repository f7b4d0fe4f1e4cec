// Stand-in for OkGo (com.lzy.okgo), which no registry serves: only the members this app calls,
// written from its callers; the HTTP work is handed on to okhttp. It keeps no response cache.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/**
 * Converts a reply's body off the main thread; onSuccess and onError run on the main thread.
 */
public abstract class AbsCallback<T> {
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }
}
