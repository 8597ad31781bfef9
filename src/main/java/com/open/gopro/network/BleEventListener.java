package com.open.gopro.network;

import android.bluetooth.BluetoothDevice;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * What a GoPro BLE listener does when a camera connects or disconnects.
 */
public class BleEventListener {
    public Function1<BluetoothDevice, Unit> onConnect;
    public Function1<BluetoothDevice, Unit> onDisconnect;

    public void setOnConnect(Function1<BluetoothDevice, Unit> onConnect) {
        this.onConnect = onConnect;
    }

    public void setOnDisconnect(Function1<BluetoothDevice, Unit> onDisconnect) {
        this.onDisconnect = onDisconnect;
    }
}
