// Stand-in for DLNA-Cast's DLNACastManager (DLNA-Cast is not served): only the members this app calls; renderers come from a RendererSource.
package com.android.cast.dlna.dmc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.cast.dlna.dmc.control.DeviceControl;
import com.android.cast.dlna.dmc.control.OnDeviceControlListener;

import org.fourthline.cling.model.meta.Device;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;

/**
 * Keeps the renderers found while the cast service is bound and tells the registered listeners
 * of them. Searching and casting run on a worker thread; listeners and callbacks hear the results
 * on the main thread. A Kotlin object in DLNA-Cast, so Java callers reach it through INSTANCE.
 */
public final class DLNACastManager {
    public static final DLNACastManager INSTANCE = new DLNACastManager();

    private final List<OnDeviceRegistryListener> listeners = new CopyOnWriteArrayList<>();
    private final List<Device<?, ?, ?>> devices = new CopyOnWriteArrayList<>();
    private final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "DLNACastManager");
        thread.setDaemon(true);
        return thread;
    });
    private volatile RendererSource rendererSource = RendererSource.NONE;
    private volatile boolean bound;

    private DLNACastManager() {
    }

    /** Where bindCastService looks for renderers; RendererSource.NONE until set. */
    public void setRendererSource(RendererSource rendererSource) {
        this.rendererSource = rendererSource;
    }

    /** Also tells the listener of the renderers already found. */
    public void registerDeviceListener(OnDeviceRegistryListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
            for (Device<?, ?, ?> device : devices) {
                listener.onDeviceAdded(device);
            }
        }
    }

    public void unregisterListener(OnDeviceRegistryListener listener) {
        listeners.remove(listener);
    }

    /** Starts a search; each renderer found that is not known yet is added and reported. */
    public void bindCastService(Context context) {
        bound = true;
        final Context appContext = context.getApplicationContext();
        final RendererSource source = rendererSource;
        worker.execute(() -> {
            final List<Device<?, ?, ?>> found;
            try {
                found = source.search(appContext);
            } catch (Exception e) {
                Log.w("DLNACastManager", "renderer search failed", e);
                return;
            }
            onMain(() -> {
                for (Device<?, ?, ?> device : found) {
                    if (bound && !devices.contains(device)) {
                        devices.add(device);
                        for (OnDeviceRegistryListener listener : listeners) {
                            listener.onDeviceAdded(device);
                        }
                    }
                }
            });
        });
    }

    /** Forgets the renderers found, reporting each as removed. */
    public void unbindCastService(Context context) {
        bound = false;
        for (Device<?, ?, ?> device : devices) {
            devices.remove(device);
            for (OnDeviceRegistryListener listener : listeners) {
                listener.onDeviceRemoved(device);
            }
        }
    }

    /** A control for the renderer; the listener hears onConnected on the main thread. */
    public DeviceControl connectDevice(final Device<?, ?, ?> device, final OnDeviceControlListener listener) {
        final RendererSource source = rendererSource;
        onMain(() -> listener.onConnected(device));
        return (uri, title, callback) -> worker.execute(() -> {
            String failure = null;
            try {
                source.setAVTransportURI(device, uri, title);
            } catch (Exception e) {
                failure = e.getMessage() != null ? e.getMessage() : e.toString();
            }
            final String error = failure;
            if (callback != null) {
                onMain(() -> {
                    if (error == null) {
                        callback.onSuccess(Unit.INSTANCE);
                    } else {
                        callback.onFailure(error);
                    }
                });
            }
        });
    }

    private static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
