/*
 * Picks the cache policy for one OkGo request from its cache mode, and a custom policy set on the
 * request replaces that built-in choice. Construction fails when neither gives a policy. clone
 * builds a new strategy on the same request instead of copying fields.
 */
package app.network.cache;

import cachepolicy.CachePolicy;
import cachepolicy.DefaultCachePolicy;
import cachepolicy.FirstCacheThenRequestPolicy;
import cachepolicy.IfNoneCachePolicy;
import cachepolicy.NoCachePolicy;
import cachepolicy.RequestFailedReadCachePolicy;

import com.lzy.okgo.request.base.Request;

import java.util.Objects;

public final class RequestCacheStrategy<T> implements CacheStrategy<T> {
    public CachePolicy<T> policy = null;
    public Request<T, ? extends Request> request;

    public RequestCacheStrategy(Request<T, ? extends Request> request) {
        this.request = request;
        switch (request.getCacheMode()) {
            case DEFAULT:
                //默认缓存
                policy = new DefaultCachePolicy<>(this.request);
                break;
            case NO_CACHE:
                //不使用缓存
                policy = new NoCachePolicy<>(this.request);
                break;
            case IF_NONE_CACHE_REQUEST:
                //如果缓存不存在才请求
                policy = new IfNoneCachePolicy<>(this.request);
                break;
            case FIRST_CACHE_THEN_REQUEST:
                //先使用缓存，然后请求网络
                policy = new FirstCacheThenRequestPolicy<>(this.request);
                break;
            case REQUEST_FAILED_READ_CACHE:
                //先请求网络，如果请求网络失败，则读取缓存
                policy = new RequestFailedReadCachePolicy<>(this.request);
                break;
            // Any cache mode not listed leaves policy null here, so it must come from the
            // request's custom policy or the null check below throws.
            default:
                break;
        }
        if (this.request.getCachePolicy() != null) {
            //自定义的缓存策略
            policy = this.request.getCachePolicy();
        }
        Objects.requireNonNull(policy, "policy == null");
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // The copy shares the request object and reruns the constructor. It therefore picks its
        // policy again from the request's current cache mode and custom policy.
        RequestCacheStrategy<T> copy = new RequestCacheStrategy<>(request);
        return copy;
    }
}
