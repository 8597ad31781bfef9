package videocache;

import java.io.File;

import ble.BleConfig;
import cache.Cache;
import storage.AppNameGenerator;

/**
 * Where and how the video cache keeps its files.
 */
public final class ProxyConfig {
    public final File cacheRoot;
    public final BleConfig fileNameGenerator;
    public final Cache diskUsage;
    public final AppNameGenerator sourceInfoStorage;
    public final BleConfig headerInjector;

    public ProxyConfig(File cacheRoot, BleConfig fileNameGenerator, Cache diskUsage,
                       AppNameGenerator sourceInfoStorage, BleConfig headerInjector) {
        this.cacheRoot = cacheRoot;
        this.fileNameGenerator = fileNameGenerator;
        this.diskUsage = diskUsage;
        this.sourceInfoStorage = sourceInfoStorage;
        this.headerInjector = headerInjector;
    }
}
