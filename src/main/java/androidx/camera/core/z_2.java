/*
 * Runnable that, when run, passes its stored Consumer and Surface to SurfaceRequest.a for kind 0
 * or SurfaceRequest.b for any other kind, so that this step can be posted to an executor.
 */
package androidx.camera.core;

import android.view.Surface;

import androidx.core.util.Consumer;

public final class z_2 implements Runnable {
    public final int kind;
    public final Consumer consumer;
    public final Surface surface;

    public z_2(Consumer consumer, Surface surface, int i) {
        this.kind = i;
        this.consumer = consumer;
        this.surface = surface;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                SurfaceRequest.a(this.consumer, this.surface);
                return;
            default:
                SurfaceRequest.b(this.consumer, this.surface);
                return;
        }
    }
}
