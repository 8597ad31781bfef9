/*
 * Adds a bearer Authorization header, built from PrefsCache's token, to each request tagged with
 * an HttpRequest whose withAuth is set; other requests pass unchanged.
 */
package interceptor;

import java.io.IOException;

import app.core.PrefsCache;
import http.HttpRequest;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Puts the stored login token on the requests that ask for it (HttpRequest.withAuth). */
public class CommonInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // HttpRequest.execute sets this tag; requests built elsewhere carry none and give null.
        HttpRequest sender = request.tag(HttpRequest.class);
        if (sender != null && sender.withAuth) {
            request = request.newBuilder().header("Authorization", "Bearer " + PrefsCache.getAccessToken()).build();
        }
        return chain.proceed(request);
    }
}
