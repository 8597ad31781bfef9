// The plain stand-in of the BLE turntable (a device, not rebuilt), for runs under Robolectric.
package device;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Turns Bluetooth on and puts one turntable in range: it advertises as "ELKK-01" every 250 ms
 * while it has no link, so a running scan finds it; it accepts a connection (one service with one
 * writable characteristic); and it keeps every frame written to it, in order.
 */
public final class Turntable {
    public static final String NAME = "ELKK-01";
    public static final String ADDRESS = "00:11:22:33:44:55";

    public final BluetoothDevice device;
    private final List<byte[]> frames = Collections.synchronizedList(new ArrayList<>());
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BluetoothGatt link;

    private Turntable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        device = adapter.getRemoteDevice(ADDRESS);
        shadowOf(device).setName(NAME);
        shadowOf(device).setGattConnectionInterceptor(gatt -> {
            link = gatt;
            BluetoothGattService service = new BluetoothGattService(UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb"),
                    BluetoothGattService.SERVICE_TYPE_PRIMARY);
            service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb"),
                    BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE) {
                @Override
                public boolean setValue(byte[] value) {
                    frames.add(value.clone());
                    return super.setValue(value);
                }
            });
            shadowOf(gatt).addDiscoverableService(service);
            // the link comes up a moment later, as a real one does
            handler.post(gatt::connect);
        });
        handler.post(this::advertise);
    }

    private void advertise() {
        BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        boolean linked = link != null && shadowOf(link).isConnected() && !shadowOf(link).isClosed();
        if (scanner != null && !linked) {
            ScanResult result = new ScanResult(device, null, -50, SystemClock.elapsedRealtimeNanos());
            for (ScanCallback callback : shadowOf(scanner).getScanCallbacks()) {
                callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
            }
        }
        handler.postDelayed(this::advertise, 250);
    }

    /** Turns Bluetooth on and switches the turntable on. */
    public static Turntable install() {
        return new Turntable();
    }

    /** The frames written to the turntable, in order. */
    public List<byte[]> frames() {
        synchronized (frames) {
            return new ArrayList<>(frames);
        }
    }

    /** The frames in hex, one a line. */
    public String log() {
        StringBuilder out = new StringBuilder();
        for (byte[] frame : frames()) {
            for (int i = 0; i < frame.length; i++) {
                out.append(i == 0 ? "" : " ").append(String.format("%02X", frame[i] & 0xFF));
            }
            out.append('\n');
        }
        return out.toString();
    }
}
