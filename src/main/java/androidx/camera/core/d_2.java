/*
 * Runnable that defers one of two steps, each given an executor, the long timeoutMillis and a
 * future completer. Kind 0 hands its CameraX owner to CameraX.e, and kind 1 hands a listenable
 * future to DeferrableSurfaces.d. The constructor that was called fixes kind.
 */
package androidx.camera.core;

import androidx.camera.core.impl.DeferrableSurfaces;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class d_2 implements Runnable {
    public final int kind;
    public final Object owner;
    public final Executor executor;
    public final long timeoutMillis;
    public final CallbackToFutureAdapter.Completer completer;

    public d_2(CameraX cameraX, Executor executor, long j, CallbackToFutureAdapter.Completer completer) {
        this.kind = 0;
        this.owner = cameraX;
        this.executor = executor;
        this.timeoutMillis = j;
        this.completer = completer;
    }

    /**
     * Parameter order differs from the first constructor. The future is stored in owner, which run
     * casts back only in the kind 1 branch.
     */
    public d_2(Executor executor, ListenableFuture listenableFuture, CallbackToFutureAdapter.Completer completer, long j) {
        this.kind = 1;
        this.executor = executor;
        this.owner = listenableFuture;
        this.completer = completer;
        this.timeoutMillis = j;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                CameraX.e((CameraX) this.owner, this.executor, this.timeoutMillis, this.completer);
                return;
            default:
                DeferrableSurfaces.d(this.executor, (ListenableFuture) this.owner, completer, this.timeoutMillis);
                return;
        }
    }
}
