// Stand-in for walle-ble's WalleBleService (walle-ble is not served): scans, connects and writes through Android's Bluetooth API.
package cn.songhaiqing.walle.ble.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothStatusCodes;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Set;

import config.BleConfig;

/**
 * Keeps one BLE link. Started with the extra "macAddress" it connects to that device; started
 * with ACTION_START_SCAN it scans for devices whose names contain one of the given names. While it
 * runs it takes the internal actions by broadcast, and it tells what happens by broadcast: scan
 * results (extras rssi, name, address), the scan's end, the link being ready or lost. Frames are
 * written one after the other to the device's first writable characteristic. The limits come
 * from the app's BleConfig.
 */
public class WalleBleService extends Service {
    public static final String ACTION_SCAN_RESULT = "cn.songhaiqing.walle.ble.ACTION_SCAN_RESULT";
    public static final String ACTION_SCAN_TIMEOUT = "cn.songhaiqing.walle.ble.ACTION_SCAN_TIMEOUT";
    public static final String ACTION_CONNECTED_SUCCESS = "cn.songhaiqing.walle.ble.ACTION_CONNECTED_SUCCESS";
    public static final String ACTION_GATT_DISCONNECTED = "cn.songhaiqing.walle.ble.ACTION_GATT_DISCONNECTED";
    public static final String ACTION_SERVICES_DISCOVERED_DONE = "cn.songhaiqing.walle.ble.ACTION_SERVICES_DISCOVERED_DONE";
    public static final String ACTION_CONNECT_DEVICE = "cn.songhaiqing.walle.ble.internal.ACTION_CONNECT_DEVICE";
    public static final String ACTION_DISCONNECT_DEVICE = "cn.songhaiqing.walle.ble.internal.ACTION_DISCONNECT_DEVICE";
    public static final String ACTION_START_SCAN = "cn.songhaiqing.walle.ble.internal.ACTION_START_SCAN";
    public static final String ACTION_STOP_SCAN = "cn.songhaiqing.walle.ble.internal.ACTION_STOP_SCAN";
    public static final String ACTION_WRITE = "cn.songhaiqing.walle.ble.internal.ACTION_WRITE";
    public static final String EXTRA_DATA = "EXTRA_DATA";

    // Bluetooth calls back on its own threads; everything here runs on the main thread.
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<String> found = new HashSet<>();
    private final ArrayDeque<byte[]> frames = new ArrayDeque<>();
    private String[] names = new String[0];
    private boolean scanning;
    /** The device to stay connected to; null once a disconnect was asked for. */
    private String address;
    private int retries;
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic writable;
    private boolean writing;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            handle(intent);
        }
    };

    private final Runnable timeout = () -> {
        stopScan();
        sendBroadcast(new Intent(ACTION_SCAN_TIMEOUT));
    };

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            BluetoothDevice device = result.getDevice();
            String name = device.getName();
            if (name == null || !wanted(name)) {
                return;
            }
            if (!found.contains(device.getAddress())) {
                if (found.size() >= BleConfig.maxDeviceCount) {
                    return;
                }
                found.add(device.getAddress());
            }
            Intent intent = new Intent(ACTION_SCAN_RESULT);
            intent.putExtra("rssi", result.getRssi());
            intent.putExtra("name", name);
            intent.putExtra("address", device.getAddress());
            sendBroadcast(intent);
        }
    };

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            handler.post(() -> linkChanged(g, status, newState));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            handler.post(() -> servicesDiscovered(g));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            handler.post(() -> {
                if (g == gatt) {
                    writeNext();
                }
            });
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_CONNECT_DEVICE);
        filter.addAction(ACTION_DISCONNECT_DEVICE);
        filter.addAction(ACTION_START_SCAN);
        filter.addAction(ACTION_STOP_SCAN);
        filter.addAction(ACTION_WRITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra("macAddress")) {
            connect(intent.getStringExtra("macAddress"));
        } else if (intent != null) {
            handle(intent);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        stopScan();
        address = null;
        close();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void handle(Intent intent) {
        String action = intent.getAction();
        if (ACTION_CONNECT_DEVICE.equals(action)) {
            connect(intent.getStringExtra(EXTRA_DATA));
        } else if (ACTION_DISCONNECT_DEVICE.equals(action)) {
            address = null;
            if (gatt != null) {
                gatt.disconnect();
            }
        } else if (ACTION_START_SCAN.equals(action)) {
            startScan(intent.getStringArrayExtra(EXTRA_DATA));
        } else if (ACTION_STOP_SCAN.equals(action)) {
            stopScan();
        } else if (ACTION_WRITE.equals(action)) {
            byte[] frame = intent.getByteArrayExtra(EXTRA_DATA);
            if (frame != null && writable != null) {
                frames.add(frame);
                if (!writing) {
                    writeNext();
                }
            }
        }
    }

    private boolean wanted(String name) {
        for (String part : names) {
            if (name.contains(part)) {
                return true;
            }
        }
        return false;
    }

    private static BluetoothLeScanner scanner() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter == null ? null : adapter.getBluetoothLeScanner();
    }

    private void startScan(String[] names) {
        stopScan();
        BluetoothLeScanner scanner = scanner();
        if (scanner == null) {
            return;
        }
        this.names = names == null ? new String[0] : names;
        found.clear();
        scanning = true;
        handler.postDelayed(timeout, BleConfig.scanTimeoutMs);
        scanner.startScan(null, new ScanSettings.Builder().build(), scanCallback);
    }

    private void stopScan() {
        handler.removeCallbacks(timeout);
        BluetoothLeScanner scanner = scanner();
        if (scanning && scanner != null) {
            scanner.stopScan(scanCallback);
        }
        scanning = false;
    }

    private void connect(String mac) {
        stopScan();
        // a link to another device is dropped without a report
        close();
        address = mac;
        retries = 0;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || mac == null || !BluetoothAdapter.checkBluetoothAddress(mac)) {
            address = null;
            sendBroadcast(new Intent(ACTION_GATT_DISCONNECTED));
            return;
        }
        gatt = adapter.getRemoteDevice(mac).connectGatt(this, false, gattCallback);
    }

    private void linkChanged(BluetoothGatt g, int status, int newState) {
        if (g != gatt) {
            return;
        }
        if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
            g.discoverServices();
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            boolean wasReady = writable != null;
            BluetoothDevice device = g.getDevice();
            close();
            if (address != null && !wasReady && retries < BleConfig.maxRetryCount) {
                retries++;
                gatt = device.connectGatt(this, false, gattCallback);
                return;
            }
            address = null;
            sendBroadcast(new Intent(ACTION_GATT_DISCONNECTED));
        }
    }

    private void servicesDiscovered(BluetoothGatt g) {
        if (g != gatt) {
            return;
        }
        for (BluetoothGattService service : g.getServices()) {
            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                int write = BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE;
                if (writable == null && (characteristic.getProperties() & write) != 0) {
                    writable = characteristic;
                }
            }
        }
        sendBroadcast(new Intent(ACTION_SERVICES_DISCOVERED_DONE));
        if (writable == null) {
            // nothing to write to: not a device this service can drive
            address = null;
            g.disconnect();
            return;
        }
        sendBroadcast(new Intent(ACTION_CONNECTED_SUCCESS));
    }

    private void writeNext() {
        byte[] frame = frames.poll();
        writing = frame != null;
        if (frame == null) {
            return;
        }
        int type = (writable.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE) != 0
                ? BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT : BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE;
        boolean started;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            started = gatt.writeCharacteristic(writable, frame, type) == BluetoothStatusCodes.SUCCESS;
        } else {
            writable.setWriteType(type);
            writable.setValue(frame);
            started = gatt.writeCharacteristic(writable);
        }
        if (!started) {
            // the frame is dropped
            writeNext();
        }
    }

    private void close() {
        if (gatt != null) {
            gatt.close();
            gatt = null;
        }
        writable = null;
        frames.clear();
        writing = false;
    }
}
