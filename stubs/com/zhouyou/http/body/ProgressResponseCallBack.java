// Stand-in for RxEasyHttp's ProgressResponseCallBack (RxEasyHttp is not served): upload progress.
package com.zhouyou.http.body;

/** Told how much of an uploaded body has been written. */
public interface ProgressResponseCallBack {
    void onResponseProgress(long bytesWritten, long contentLength, boolean done);
}
