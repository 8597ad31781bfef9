/*
 * Runnable that delivers an error, given as an int code, a message and a cause, to a stored owner
 * when run. Kind 0 reports through ImageCapture.ImageCaptureRequest.a, and any other kind through
 * VideoCapture.VideoSavedListenerWrapper.a.
 */
package androidx.camera.core;

public final class t_2 implements Runnable {
    public final int kind;
    public final Object owner;
    public final int code;
    public final String message;
    public final Throwable cause;

    /**
     * Kind comes last in the parameter list, after the three error values.
     */
    public t_2(Object obj, int i, String str, Throwable th, int i2) {
        this.kind = i2;
        this.owner = obj;
        this.code = i;
        this.message = str;
        this.cause = th;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ImageCapture.ImageCaptureRequest.a((ImageCapture.ImageCaptureRequest) this.owner, this.code, this.message, this.cause);
                return;
            default:
                VideoCapture.VideoSavedListenerWrapper.a((VideoCapture.VideoSavedListenerWrapper) this.owner, this.code, this.message, this.cause);
                return;
        }
    }
}
