/*
 * Runnable that holds an owner and three untyped arguments and, when run, casts them for one of
 * three static hooks chosen by kind. Kind 0 passes a SaveError, a message string and a Throwable
 * to ImageSaver.c. Kind 1 gives output options, an executor and a saved-callback to
 * ImageCapture.j, and any other kind passes the video equivalents to VideoCapture.a.
 */
package androidx.camera.core;

import java.util.concurrent.Executor;

public final class v_2 implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object firstArgument;
    public final Object secondArgument;
    public final Object thirdArgument;

    /**
     * Types are not checked on construction; a mismatch with kind surfaces as ClassCastException
     * only when run executes.
     */
    public v_2(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.owner = obj;
        this.firstArgument = obj2;
        this.secondArgument = obj3;
        this.thirdArgument = obj4;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ImageSaver.c((ImageSaver) this.owner, (ImageSaver.SaveError) this.firstArgument, (String) this.secondArgument, (Throwable) this.thirdArgument);
                return;
            case 1:
                ImageCapture.j((ImageCapture) this.owner, (ImageCapture.OutputFileOptions) this.firstArgument, (Executor) this.secondArgument, (ImageCapture.OnImageSavedCallback) this.thirdArgument);
                return;
            default:
                VideoCapture.a((VideoCapture) this.owner, (VideoCapture.OutputFileOptions) this.firstArgument, (Executor) this.secondArgument, (VideoCapture.OnVideoSavedCallback) this.thirdArgument);
                return;
        }
    }
}
