/*
 * Runnable that, when run, passes its stored listener and transformation info to SurfaceRequest.c
 * for kind 0 or SurfaceRequest.d for any other kind. Both values are fixed at construction, so
 * running it twice passes the same pair again.
 */
package androidx.camera.core;

public final class y_2 implements Runnable {
    public final int kind;
    public final SurfaceRequest.TransformationInfoListener listener;
    public final SurfaceRequest.TransformationInfo info;

    public y_2(SurfaceRequest.TransformationInfoListener transformationInfoListener, SurfaceRequest.TransformationInfo transformationInfo, int i) {
        this.kind = i;
        this.listener = transformationInfoListener;
        this.info = transformationInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                SurfaceRequest.c(this.listener, this.info);
                return;
            default:
                SurfaceRequest.d(this.listener, this.info);
                return;
        }
    }
}
