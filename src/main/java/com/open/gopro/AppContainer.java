package com.open.gopro;

import android.content.Context;

import com.open.gopro.network.Bluetooth;
import com.open.gopro.network.Wifi;

/**
 * What the app's GoPro steps work with: the phone's Bluetooth and Wi-Fi toward the camera, and how
 * long the next recording runs.
 */
public final class AppContainer {
    public final Context context;
    public final Bluetooth ble = new Bluetooth();
    public final Wifi wifi = new Wifi();
    public long timeSecond;

    public AppContainer(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setTimeSecond(long seconds) {
        timeSecond = seconds;
    }
}
