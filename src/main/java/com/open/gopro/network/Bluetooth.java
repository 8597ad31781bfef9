package com.open.gopro.network;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.util.ArrayList;
import java.util.List;

import app.event.ActionConsumer;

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

    public final List<BleEventListener> listeners = new ArrayList<>();
    /** The camera connected, or null. */
    public BluetoothDevice device;

    public void registerListener(BleEventListener listener) {
        listeners.add(listener);
    }

    /** Turns the phone's Bluetooth on. */
    public void enableAdapter() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && !adapter.isEnabled()) {
            adapter.enable();
        }
    }

    /** Connects the camera at the address, and tells each listener. */
    public void connect(String address) {
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        for (BleEventListener listener : listeners) {
            new ActionConsumer(listener, 2).accept(new DeviceEntry(device));
        }
    }
}
