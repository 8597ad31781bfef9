package device;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;

import cn.songhaiqing.walle.ble.service.WalleBleService;

/**
 * The app's link to its BLE device. The devices screen sets which device is connected; the other
 * screens read it, and scan and write through the walle-ble service.
 */
public final class DeviceInfo {
    /** 0 not connected, 1 connecting, 2 connected. */
    public static int state = 0;
    public static String deviceName;
    /** The connected device's address. Its settings are kept in the prefs under this key. */
    public static String deviceKey;

    public static boolean isConnected() {
        return state == 2;
    }

    /** Whether Bluetooth is on. */
    public static boolean isActive() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /** Scans for devices whose names contain one of these. */
    public static void startScan(Context context, String[] names) {
        Intent intent = new Intent(context, WalleBleService.class);
        intent.setAction(WalleBleService.ACTION_START_SCAN);
        intent.putExtra(WalleBleService.EXTRA_DATA, names);
        context.startService(intent);
    }

    public static void stopScan(Context context) {
        context.sendBroadcast(new Intent(WalleBleService.ACTION_STOP_SCAN));
    }

    /** Writes one frame to the connected device. */
    public static void send(Context context, byte[] frame) {
        Intent intent = new Intent(WalleBleService.ACTION_WRITE);
        intent.putExtra(WalleBleService.EXTRA_DATA, frame);
        context.sendBroadcast(intent);
    }
}
