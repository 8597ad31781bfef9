/*
 * Bundles what ProxyServer works with, set once in the constructor: the folder for cached files,
 * the maker of a URL's file name, the disk-usage tracker touched on each use, and the stored full
 * lengths that tell a complete file from a partial one.
 */
package videocache;

import java.io.File;

import cache.CacheHelpers;
import cache.Cache;
import storage.AppNameGenerator;

/**
 * Where and how the video cache keeps its files.
 */
public final class ProxyConfig {
    public final File cacheRoot;
    public final CacheHelpers fileNameGenerator;
    public final Cache diskUsage;
    public final AppNameGenerator sourceInfoStorage;
    public final CacheHelpers headerInjector;

    public ProxyConfig(File cacheRoot, CacheHelpers fileNameGenerator, Cache diskUsage,
                       AppNameGenerator sourceInfoStorage, CacheHelpers headerInjector) {
        this.cacheRoot = cacheRoot;
        this.fileNameGenerator = fileNameGenerator;
        this.diskUsage = diskUsage;
        this.sourceInfoStorage = sourceInfoStorage;
        this.headerInjector = headerInjector;
    }
}
