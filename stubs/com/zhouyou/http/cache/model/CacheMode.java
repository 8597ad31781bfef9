// Stand-in for RxEasyHttp's CacheMode (RxEasyHttp is not served): only the mode this app uses.
package com.zhouyou.http.cache.model;

/** How a request uses the HTTP cache. */
public enum CacheMode {
    /** No cache: every request goes to the network. */
    NO_CACHE
}
