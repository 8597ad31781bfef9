package scan;

/** One device a BLE scan found. */
public final class BleScanResult {
    public int rssi;
    public String name;
    public String address;

    @Override
    public String toString() {
        return "BleScanResult{name=" + name + ", address=" + address + ", rssi=" + rssi + "}";
    }
}
