/*
 * One class that can serve as six different callback types, each method forwarding the stored
 * target to a static hook of a camera class. Only attachCompleter consults kind. Every other
 * method casts target to one fixed type, so an instance is usable only in the role whose type
 * matches what it was built with. Calling any other role fails with ClassCastException.
 */
package androidx.camera.core;

import android.view.Surface;

import androidx.arch.core.util.Function;
import androidx.camera.core.internal.YuvToJpegProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.atomic.AtomicReference;

public final class i_2 implements CallbackToFutureAdapter.Resolver, ImageCapture.ImageCaptureRequestProcessor.ImageCaptor, ImageCapture.ImageCaptureRequestProcessor.RequestProcessCallback, ProcessingImageReader.OnProcessingErrorCallback, Function, ImageAnalysis.Analyzer {
    public final int kind;
    public final Object target;

    public i_2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Ignores kind: the target is always treated as a ProcessingSurface and the input as a
     * Surface.
     */
    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        return ProcessingSurface.d((ProcessingSurface) this.target, (Surface) obj);
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.kind) {
            case 0:
                return CaptureProcessorPipeline.b((CaptureProcessorPipeline) this.target, completer);
            case 4:
                return ProcessingImageReader.a((ProcessingImageReader) this.target, completer);
            case 6:
                return CameraX.a((CameraX) this.target, completer);
            // Kinds other than 0, 4 and 6 all land here and expect target to be an
            // AtomicReference.
            default:
                return VideoCapture.f((AtomicReference) this.target, completer);
        }
    }

    @Override
    public final void notifyProcessingError(String str, Throwable th) {
        ImageCapture.d((ImageCapture.ImageCaptureRequest) this.target, str, th);
    }

    @Override // androidx.camera.core.ImageCapture.ImageCaptureRequestProcessor.RequestProcessCallback
    public final void onPreProcessRequest(ImageCapture.ImageCaptureRequest imageCaptureRequest) {
        ImageCapture.n((YuvToJpegProcessor) this.target, imageCaptureRequest);
    }

    @Override // androidx.camera.core.ImageCapture.ImageCaptureRequestProcessor.ImageCaptor
    public final ListenableFuture capture(ImageCapture.ImageCaptureRequest imageCaptureRequest) {
        return ImageCapture.h((ImageCapture) this.target, imageCaptureRequest);
    }

    /**
     * Called per analyzed frame. Target here is another Analyzer, which the ImageAnalysis hook
     * receives together with the frame.
     */
    @Override // androidx.camera.core.ImageAnalysis.Analyzer
    public final void analyze(ImageProxy imageProxy) {
        ImageAnalysis.a((ImageAnalysis.Analyzer) this.target, imageProxy);
    }
}
