package com.open.gopro.network;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * What a GoPro Wi-Fi listener does when the phone joins or leaves the camera's network.
 */
public class WifiEventListener {
    public Function0<Unit> onConnect;
    public Function0<Unit> onDisconnect;

    public void setOnConnect(Function0<Unit> onConnect) {
        this.onConnect = onConnect;
    }

    public void setOnDisconnect(Function0<Unit> onDisconnect) {
        this.onDisconnect = onDisconnect;
    }
}
