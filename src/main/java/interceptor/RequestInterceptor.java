package interceptor;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

import app.event.EventMessage;
import http.HttpRequest;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * When the server answers a request of the app (HttpRequest) with code 401, the token is missing
 * or no longer valid: posts EventMessage 100000, on which QDMainActivity opens the login screen.
 */
public class RequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (chain.request().tag(HttpRequest.class) != null) {
            try {
                JsonObject answer = JsonParser.parseString(response.peekBody(Long.MAX_VALUE).string()).getAsJsonObject();
                if (answer.has("code") && answer.get("code").getAsInt() == 401) {
                    EventBus.getDefault().post(new EventMessage<>(100000));
                }
            } catch (RuntimeException notAnAnswer) {
                // Not the server's JSON answer: HttpRequest reports it as an error.
            }
        }
        return response;
    }
}
