// Stand-in for RxEasyHttp's HttpHeaders (RxEasyHttp is not served): only the members this app calls.
package com.zhouyou.http.model;

import java.util.LinkedHashMap;

/** Request headers by name. */
public class HttpHeaders {
    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        headersMap.put(key, value);
    }
}
