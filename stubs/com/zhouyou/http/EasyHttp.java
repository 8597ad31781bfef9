// Stand-in for RxEasyHttp's EasyHttp (RxEasyHttp is not served): the global settings and the one
// OkHttp client the app's requests go through; only the members this app calls.
package com.zhouyou.http;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.zhouyou.http.cache.converter.IDiskConverter;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.request.DownloadRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Settings made once at start (builder style), and the client built from them: the connect
 * timeout, the common headers on every request, retries after network errors, the added
 * interceptors and, when debug is on, a log line per request.
 */
public final class EasyHttp {
    private static Application sContext;
    private static volatile EasyHttp singleton;

    private String tag = "EasyHttp";
    private boolean debug;
    private long connectTimeout = 60_000;
    private int retryCount;
    private int retryDelay;
    private int retryIncreaseDelay;
    private String baseUrl;
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private long cacheTime = -1;
    private IDiskConverter diskConverter;
    private long cacheMaxSize;
    private int cacheVersion = 1;
    private final HttpHeaders commonHeaders = new HttpHeaders();
    private final List<Interceptor> interceptors = new ArrayList<>();
    private OkHttpClient client;

    /** Starts the settings afresh: an app started again (as each test does) doesn't add to the last. */
    public static void init(Application app) {
        sContext = app;
        singleton = new EasyHttp();
    }

    public static Context getContext() {
        return sContext;
    }

    public static EasyHttp getInstance() {
        if (singleton == null) {
            synchronized (EasyHttp.class) {
                if (singleton == null) singleton = new EasyHttp();
            }
        }
        return singleton;
    }

    public static String getBaseUrl() {
        return getInstance().baseUrl;
    }

    /** The client of the current settings; a setting changed later builds a new one. */
    public static OkHttpClient getOkHttpClient() {
        EasyHttp http = getInstance();
        synchronized (http) {
            if (http.client == null) {
                OkHttpClient.Builder builder = new OkHttpClient.Builder()
                        .connectTimeout(http.connectTimeout, TimeUnit.MILLISECONDS);
                builder.addInterceptor(http::withCommonHeaders);
                for (Interceptor interceptor : http.interceptors) builder.addInterceptor(interceptor);
                builder.addInterceptor(http::retry);
                if (http.debug) builder.addInterceptor(http::log);
                http.client = builder.build();
            }
            return http.client;
        }
    }

    /** A download of url (absolute, or a path under the base URL) into a file. */
    public static DownloadRequest downLoad(String url) {
        return new DownloadRequest(url);
    }

    public synchronized EasyHttp debug(String tag, boolean isPrintException) {
        this.tag = tag;
        this.debug = isPrintException;
        client = null;
        return this;
    }

    public synchronized EasyHttp setConnectTimeout(long connectTimeout) {
        this.connectTimeout = connectTimeout;
        client = null;
        return this;
    }

    /** How often a request is sent again after a network error. */
    public EasyHttp setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    /** Milliseconds before the first retry. */
    public EasyHttp setRetryDelay(int retryDelay) {
        this.retryDelay = retryDelay;
        return this;
    }

    /** Milliseconds each further retry waits longer. */
    public EasyHttp setRetryIncreaseDelay(int retryIncreaseDelay) {
        this.retryIncreaseDelay = retryIncreaseDelay;
        return this;
    }

    public EasyHttp setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public EasyHttp setCacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    public EasyHttp setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return this;
    }

    public EasyHttp setCacheDiskConverter(IDiskConverter converter) {
        this.diskConverter = converter;
        return this;
    }

    public EasyHttp setCacheMaxSize(long maxSize) {
        this.cacheMaxSize = maxSize;
        return this;
    }

    public EasyHttp setCacheVersion(int cacheVersion) {
        this.cacheVersion = cacheVersion;
        return this;
    }

    public EasyHttp addCommonHeaders(HttpHeaders headers) {
        commonHeaders.headersMap.putAll(headers.headersMap);
        return this;
    }

    public synchronized EasyHttp addInterceptor(Interceptor interceptor) {
        interceptors.add(interceptor);
        client = null;
        return this;
    }

    /** A header the request sets itself stays; OkHttp sets Content-Type from the body. */
    private Response withCommonHeaders(Interceptor.Chain chain) throws IOException {
        Request.Builder request = chain.request().newBuilder();
        for (Map.Entry<String, String> header : commonHeaders.headersMap.entrySet()) {
            if (chain.request().header(header.getKey()) == null) request.header(header.getKey(), header.getValue());
        }
        return chain.proceed(request.build());
    }

    private Response retry(Interceptor.Chain chain) throws IOException {
        for (int attempt = 0; ; attempt++) {
            try {
                return chain.proceed(chain.request());
            } catch (IOException e) {
                if (attempt >= retryCount) throw e;
                try {
                    Thread.sleep(retryDelay + (long) attempt * retryIncreaseDelay);
                } catch (InterruptedException interrupted) {
                    throw e;
                }
            }
        }
    }

    private Response log(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Log.d(tag, "--> " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        Log.d(tag, "<-- " + response.code() + " " + request.url());
        return response;
    }
}
