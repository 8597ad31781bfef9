package http;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.brilaria.wanpu.model.PageableList;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import app.core.GsonHolder;
import app.core.TipDialogHelper;
import callback.ApiCallback;
import lifecycle.ActivityTracker;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One request to the app's server: POSTs params to EasyHttp's base URL + url, and hands the
 * "data" of the answer {code, msg, data} to an ApiCallback on the main thread. Code 200 is a
 * success; another code, or a network error, is an ApiException with the server's msg.
 */
public class HttpRequest {
    protected static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final String url;
    public final HttpParams params = new HttpParams();
    /** Sends the stored login token (interceptor.CommonInterceptor). */
    public boolean withAuth;
    /** Shows the loading tip while the request runs. */
    public boolean hasLoading;
    /** Sends params as a JSON object rather than a form. */
    public boolean isJson;
    /** A failure shows no toast (ApiCallback.onError). */
    public boolean silent;

    public HttpRequest(String url) {
        this.url = url;
    }

    public <T> void execute(final ApiCallback<T> callback) {
        callback.silent = silent;
        if (hasLoading) {
            List<Activity> activities = ActivityTracker.instance.activities;
            TipDialogHelper.showTip(activities.get(activities.size() - 1), "");
        }
        Request request = new Request.Builder()
                .url(HttpUrl.get(EasyHttp.getBaseUrl()).resolve(url))
                .post(body())
                .tag(HttpRequest.class, this)
                .build();
        EasyHttp.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(() -> callback.onError(new ApiException(e, 0)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    JsonObject answer = JsonParser.parseString(body.string()).getAsJsonObject();
                    int code = answer.get("code").getAsInt();
                    if (code != 200) {
                        ApiException error = new ApiException(new Exception(answer.get("msg").getAsString()), code);
                        deliver(() -> callback.onError(error));
                        return;
                    }
                    T data = (T) convert(answer.get("data"), callback.getType());
                    deliver(() -> callback.onSuccess(data));
                } catch (IOException | RuntimeException e) {
                    deliver(() -> callback.onError(new ApiException(e, response.code())));
                }
            }
        });
    }

    /** The params as a form, or as a JSON object if isJson. */
    protected RequestBody body() {
        if (isJson) return RequestBody.create(GsonHolder.toJson(params.urlParamsMap), JSON);
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.urlParamsMap.entrySet()) {
            form.add(param.getKey(), param.getValue());
        }
        return form.build();
    }

    private void deliver(Runnable answer) {
        MAIN.post(() -> {
            if (hasLoading) TipDialogHelper.dismissTip();
            answer.run();
        });
    }

    /**
     * data as type; for a raw callback (type null) a page of a list becomes a PageableList and
     * anything else maps, lists, Doubles and Strings.
     */
    private static Object convert(JsonElement data, Type type) {
        if (type != null) return GsonHolder.getGson().fromJson(data, type);
        boolean page = data != null && data.isJsonObject()
                && data.getAsJsonObject().has("list") && data.getAsJsonObject().has("pageSize");
        return GsonHolder.getGson().fromJson(data, page ? PageableList.class : Object.class);
    }
}
