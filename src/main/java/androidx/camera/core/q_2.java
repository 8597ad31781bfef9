/*
 * Future resolver that takes the completer supplied by CallbackToFutureAdapter and hands it, with
 * the stored owner and argument, to a static hook. Kind 0 goes to ImageCapture.g with a capture
 * request, and any other kind to CameraX.b with a Context. The hook's return value becomes the
 * resolver's tag, which the adapter uses only to describe the future.
 */
package androidx.camera.core;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class q_2 implements CallbackToFutureAdapter.Resolver {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public q_2(Object obj, Object obj2, int i) {
        this.kind = i;
        this.owner = obj;
        this.argument = obj2;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.kind) {
            case 0:
                return ImageCapture.g((ImageCapture) this.owner, (ImageCapture.ImageCaptureRequest) this.argument, completer);
            default:
                return CameraX.b((CameraX) this.owner, (Context) this.argument, completer);
        }
    }
}
