package testing;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A test's own calls to the server stand-in, over HTTP (it runs outside Robolectric's sandbox).
 */
public final class Server {
    private static final OkHttpClient HTTP = new OkHttpClient();

    /** The server's answer {code, msg, data} to a form POST. */
    public static Map<?, ?> post(String path, String token, String... params) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        Request.Builder request = new Request.Builder().url(System.getProperty("wanpu.api.url") + path).post(form.build());
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        try (Response response = HTTP.newCall(request.build()).execute()) {
            return new Gson().fromJson(response.body().string(), Map.class);
        }
    }
}
