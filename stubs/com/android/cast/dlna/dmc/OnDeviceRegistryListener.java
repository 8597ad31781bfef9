// Stand-in for DLNA-Cast's OnDeviceRegistryListener (DLNA-Cast is not served): only the members this app calls.
package com.android.cast.dlna.dmc;

import org.fourthline.cling.model.meta.Device;

public interface OnDeviceRegistryListener {
    void onDeviceAdded(Device<?, ?, ?> device);

    void onDeviceRemoved(Device<?, ?, ?> device);
}
