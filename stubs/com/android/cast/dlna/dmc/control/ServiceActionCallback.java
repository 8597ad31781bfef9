// Stand-in for DLNA-Cast's ServiceActionCallback (DLNA-Cast is not served): only the members this app calls.
package com.android.cast.dlna.dmc.control;

public interface ServiceActionCallback<T> {
    void onSuccess(T result);

    void onFailure(String msg);
}
