/*
 * Future resolver that passes a shared AtomicReference, a string and the supplied completer to one
 * of three SurfaceRequest hooks: kind 0 to g, kind 1 to h, any other kind to f. The same
 * AtomicReference object reaches the hook, so anything the hook stores in it is visible to the
 * code that built this resolver.
 */
package androidx.camera.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicReference;

public final class x_2 implements CallbackToFutureAdapter.Resolver {
    public final int kind;
    public final AtomicReference reference;
    public final String name;

    public x_2(AtomicReference atomicReference, String str, int i) {
        this.kind = i;
        this.reference = atomicReference;
        this.name = str;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.kind) {
            case 0:
                return SurfaceRequest.g(this.reference, this.name, completer);
            case 1:
                return SurfaceRequest.h(this.reference, this.name, completer);
            default:
                return SurfaceRequest.f(this.reference, this.name, completer);
        }
    }
}
