/*
 * Runnable holding a single target object and running one of eleven cleanup or follow-up steps on
 * it, chosen by kind. Five branches call a method on the target directly, and the rest hand it to
 * a static hook.
 */
package androidx.camera.core;

import android.os.HandlerThread;
import android.view.Surface;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutorService;

public final class j_2 implements Runnable {
    public final int kind;
    public final Object target;

    public j_2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                CaptureProcessorPipeline.d((CallbackToFutureAdapter.Completer) this.target);
                return;
            case 1:
                ImageAnalysisNonBlockingAnalyzer.CacheAnalyzingImageProxy.b((ImageAnalysisNonBlockingAnalyzer) this.target);
                return;
            case 2:
                ((ImageCapture.ImageCaptureRequestProcessor) this.target).processNextRequest();
                return;
            case 3:
                ProcessingSurface.c((ProcessingSurface) this.target);
                return;
            case 4:
                ((SafeCloseImageReaderProxy) this.target).safeClose();
                return;
            // ExecutorService.shutdown lets already submitted tasks finish but rejects new ones,
            // and it does not wait for them.
            case 5:
                ((ExecutorService) this.target).shutdown();
                return;
            case 6:
                ImageCapture.f((ListenableFuture) this.target);
                return;
            case 7:
                ImageCapture.k((ImageCapture.OnImageCapturedCallback) this.target);
                return;
            // quitSafely stops the looper after the messages already due are handled; messages
            // scheduled for later are dropped.
            case 8:
                ((HandlerThread) this.target).quitSafely();
                return;
            case 9:
                SurfaceRequest.e((SurfaceRequest) this.target);
                return;
            // Kind 10 and any unlisted value release the target as a Surface.
            default:
                ((Surface) this.target).release();
                return;
        }
    }
}
