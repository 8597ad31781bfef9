// Stand-in for DLNA-Cast's DeviceControl (DLNA-Cast is not served): only the members this app calls.
package com.android.cast.dlna.dmc.control;

import kotlin.Unit;

/** Controls one connected renderer. */
public interface DeviceControl {
    /** Hands the renderer the media at uri; the callback, if any, hears the outcome on the main thread. */
    void setAVTransportURI(String uri, String title, ServiceActionCallback<Unit> callback);
}
