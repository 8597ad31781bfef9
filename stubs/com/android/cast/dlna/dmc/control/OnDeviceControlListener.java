// Stand-in for DLNA-Cast's OnDeviceControlListener (DLNA-Cast is not served): only the members this app calls.
package com.android.cast.dlna.dmc.control;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.support.lastchange.EventedValue;
import org.fourthline.cling.support.model.TransportState;

public interface OnDeviceControlListener {
    void onConnected(Device<?, ?, ?> device);

    void onDisconnected(Device<?, ?, ?> device);

    void onEventChanged(EventedValue<?> event);

    void onAvTransportStateChanged(TransportState state);

    void onRendererVolumeChanged(int volume);

    void onRendererVolumeMuteChanged(boolean mute);
}
