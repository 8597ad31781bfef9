/*
 * getProxyUrl maps a source URL to a file under cacheRoot; when that file's length equals the
 * length stored after a finished download it returns the file's URI, else it returns the source
 * URL and starts a thread to fetch it. The loading set, locked on itself, keeps one download per
 * URL at a time.
 */
package videocache;

import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Video cache: a source that is fully cached plays from its local file; any other plays from the
 * network while a background download fills the cache for the next time.
 */
public final class ProxyServer {
    private final ProxyConfig config;
    private final OkHttpClient client = new OkHttpClient();
    private final Set<String> loading = new HashSet<>();

    public ProxyServer(ProxyConfig config) {
        this.config = config;
    }

    public String getProxyUrl(String url) {
        File file = new File(config.cacheRoot, config.fileNameGenerator.generate(url));
        // A missing record reads as -1, which no existing file's length equals, so a file without
        // a record counts as partial.
        if (file.exists() && file.length() == config.sourceInfoStorage.length(url)) {
            config.diskUsage.touch(file);
            return Uri.fromFile(file).toString();
        }
        synchronized (loading) {
            // add returns false while the URL is already downloading, so repeated calls start no
            // second thread.
            if (loading.add(url)) {
                new Thread(() -> download(url, file)).start();
            }
        }
        return url;
    }

    private void download(String url, File file) {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (response.isSuccessful() && response.body() != null) {
                config.cacheRoot.mkdirs();
                long length = 0;
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; length += n) {
                        out.write(buffer, 0, n);
                    }
                }
                // The length is stored only after the whole body is written, so an unfinished copy
                // never passes the check in getProxyUrl.
                config.sourceInfoStorage.put(url, length);
                config.diskUsage.touch(file);
            }
        } catch (Exception e) {
            ProxyLog.logger.warn("Error caching " + url + ": " + e);
            file.delete();
        } finally {
            synchronized (loading) {
                loading.remove(url);
            }
        }
    }
}
