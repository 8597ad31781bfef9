// Stand-in for RxEasyHttp's DownloadProgressCallBack (RxEasyHttp is not served): only the members
// this app calls.
package com.zhouyou.http.callback;

import com.zhouyou.http.exception.ApiException;

/** Told, on the main thread, how a download goes: start, progress, the saved file or the error. */
public abstract class DownloadProgressCallBack<T> {

    public abstract void onStart();

    public abstract void update(long bytesRead, long contentLength, boolean done);

    /** path: the downloaded file. */
    public abstract void onComplete(String path);

    public abstract void onError(ApiException e);
}
