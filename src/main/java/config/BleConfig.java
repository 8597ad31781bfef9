package config;

/**
 * Limits of the BLE service, set by the devices screen: how often a failed connection is tried
 * again, how many devices one scan reports, and how long a scan runs.
 */
public final class BleConfig {
    public static int maxRetryCount = 3;
    public static int maxDeviceCount = 20;
    public static int scanTimeoutMs = 10_000;
}
