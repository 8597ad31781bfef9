/*
 * Runnable that, when run, passes its held VideoCapture to one of three static VideoCapture hooks
 * chosen by kind: 0 selects d, 1 selects g, and every other value, negatives included, selects h.
 */
package androidx.camera.core;

public final class a0_2 implements Runnable {
    public final int kind;
    public final VideoCapture capture;

    public a0_2(VideoCapture videoCapture, int i) {
        this.kind = i;
        this.capture = videoCapture;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                VideoCapture.d(this.capture);
                return;
            case 1:
                VideoCapture.g(this.capture);
                return;
            default:
                VideoCapture.h(this.capture);
                return;
        }
    }
}
