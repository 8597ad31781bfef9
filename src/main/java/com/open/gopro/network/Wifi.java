package com.open.gopro.network;

import java.util.ArrayList;
import java.util.List;

import device.GoPro;

/**
 * The phone's Wi-Fi toward the GoPro: joins the camera's network and tells the listeners.
 */
public class Wifi {
    public final List<WifiEventListener> listeners = new ArrayList<>();

    public void registerListener(WifiEventListener listener) {
        listeners.add(listener);
    }

    /** The phone's Wi-Fi is on (the camera's network is joined by connect). */
    public void enableAdapter() {
    }

    /** Joins the camera's network; true when joined. */
    public boolean connect() {
        boolean joined = GoPro.joinWifi();
        for (WifiEventListener listener : listeners) {
            if (joined && listener.onConnect != null) {
                listener.onConnect.invoke();
            } else if (!joined && listener.onDisconnect != null) {
                listener.onDisconnect.invoke();
            }
        }
        return joined;
    }
}
