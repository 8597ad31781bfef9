/*
 * Runnable carrying one owner and one argument for any of fifteen camera hooks, so a single class
 * can stand in for many posted tasks. The caller picks the hook with kind when constructing it.
 * run casts both fields to the types that hook expects and calls it once; nothing is stored back.
 */
package androidx.camera.core;

import android.net.Uri;

import androidx.camera.core.impl.ImageReaderProxy;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.io.File;

public final class b_2 implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object argument;

    /**
     * Arguments are not checked here. A kind paired with an owner or argument of the wrong type
     * only fails, with ClassCastException, when run executes on whatever thread or executor
     * received the task.
     */
    public b_2(Object obj, Object obj2, int i) {
        this.kind = i;
        this.owner = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                AndroidImageReaderProxy.b((AndroidImageReaderProxy) this.owner, (ImageReaderProxy.OnImageAvailableListener) this.argument);
                return;
            case 1:
                CaptureProcessorPipeline.c((CaptureProcessorPipeline) this.owner, (ImageProxy) this.argument);
                return;
            case 2:
                ImageCapture.ImageCaptureRequest.b((ImageCapture.ImageCaptureRequest) this.owner, (ImageProxy) this.argument);
                return;
            case 3:
                ImageSaver.a((ImageSaver) this.owner, (Uri) this.argument);
                return;
            case 4:
                ImageSaver.b((ImageSaver) this.owner, (File) this.argument);
                return;
            case 5:
                ProcessingImageReader.b((ProcessingImageReader) this.owner, (CallbackToFutureAdapter.Completer) this.argument);
                return;
            case 6:
                ProcessingImageReader$2.a((ProcessingImageReader$2) this.owner, (ImageReaderProxy.OnImageAvailableListener) this.argument);
                return;
            case 7:
                // Unlike the other cases, the owner for kind 7 is the error callback itself rather
                // than the object whose class hook is called.
                ProcessingImageReader$3.a((ProcessingImageReader.OnProcessingErrorCallback) this.owner, (Exception) this.argument);
                return;
            case 8:
                VideoCapture.VideoSavedListenerWrapper.b((VideoCapture.VideoSavedListenerWrapper) this.owner, (VideoCapture.OutputFileResults) this.argument);
                return;
            case 9:
                CameraX.d((CameraX) this.owner, (CallbackToFutureAdapter.Completer) this.argument);
                return;
            case 10:
                ImageAnalysis.c((SafeCloseImageReaderProxy) this.owner, (SafeCloseImageReaderProxy) this.argument);
                return;
            case 11:
                ImageCapture.c((ImageCapture) this.owner, (ImageCapture.OnImageCapturedCallback) this.argument);
                return;
            case 12:
                MetadataImageReader.b((MetadataImageReader) this.owner, (ImageReaderProxy.OnImageAvailableListener) this.argument);
                return;
            case 13:
                Preview.b((Preview.SurfaceProvider) this.owner, (SurfaceRequest) this.argument);
                return;
            // Kind 14 and any value outside 0 to 13 reach this branch, so an unexpected kind still
            // triggers the VideoCapture hook rather than doing nothing.
            default:
                VideoCapture.b((VideoCapture) this.owner, (VideoCapture.OnVideoSavedCallback) this.argument);
                return;
        }
    }
}
