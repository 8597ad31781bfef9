package com.open.gopro.network;

import android.bluetooth.BluetoothDevice;

/**
 * The GoPro BLE connection's notices to its listeners.
 */
public class Bluetooth {

    /**
     * A camera that has just connected.
     */
    public static class DeviceEntry {
        public final BluetoothDevice device;

        public DeviceEntry(BluetoothDevice device) {
            this.device = device;
        }
    }

    /**
     * Tells the listener that the entry's camera connected.
     */
    public static void b(BleEventListener listener, DeviceEntry entry) {
        if (listener.onConnect != null) {
            listener.onConnect.invoke(entry.device);
        }
    }
}
