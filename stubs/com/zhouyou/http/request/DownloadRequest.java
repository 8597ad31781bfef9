// Stand-in for RxEasyHttp's DownloadRequest (RxEasyHttp is not served): only the members this app
// calls, over OkHttp.
package com.zhouyou.http.request;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.DownloadProgressCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one URL into the app's download folder, under the last segment of the URL's path.
 */
public class DownloadRequest {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String url;

    public DownloadRequest(String url) {
        this.url = url;
    }

    /**
     * Unlike RxEasyHttp, whose execute hands back a Disposable that can cancel the download, this
     * stub returns nothing, so a started download can't be cancelled and always ends in onComplete
     * or onError.
     */
    public <T> void execute(final DownloadProgressCallBack<T> callBack) {
        callBack.onStart();
        final HttpUrl target = HttpUrl.get(EasyHttp.getBaseUrl()).resolve(url);
        EasyHttp.getOkHttpClient().newCall(new Request.Builder().url(target).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> callBack.onError(new ApiException(e, 0)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) throw new IOException(response.code() + " " + response.message());
                    final File file = new File(folder(), name(target));
                    final long total = body.contentLength();
                    long read = 0;
                    long percent = -1;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            read += n;
                            // One progress report per percent, when the length is known.
                            if (total > 0 && read * 100 / total != percent) {
                                percent = read * 100 / total;
                                final long done = read;
                                MAIN.post(() -> callBack.update(done, total, false));
                            }
                        }
                    }
                    final long done = read;
                    MAIN.post(() -> {
                        callBack.update(done, total, true);
                        callBack.onComplete(file.getPath());
                    });
                } catch (IOException e) {
                    MAIN.post(() -> callBack.onError(new ApiException(e, response.code())));
                }
            }
        });
    }

    private static File folder() {
        Context context = EasyHttp.getContext();
        File folder = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (folder == null) folder = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        folder.mkdirs();
        return folder;
    }

    private static String name(HttpUrl url) {
        List<String> segments = url.pathSegments();
        String name = segments.get(segments.size() - 1);
        return name.isEmpty() ? "download" : name;
    }
}
