// Stand-in for OkGo (com.lzy.okgo), which no registry serves: only the members this app calls,
// written from its callers; the HTTP work is handed on to okhttp. It keeps no response cache.
package com.lzy.okgo.cache;

public enum CacheMode {
    FIRST_CACHE_THEN_REQUEST
}
