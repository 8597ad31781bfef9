/*
 * Image-available listener that forwards the reader holding a ready image, together with the
 * stored target, to one of four static handlers chosen by kind. Kind 3 and any unlisted value use
 * the MetadataImageReader handler.
 */
package androidx.camera.core;

import androidx.camera.core.impl.ImageReaderProxy;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class h_2 implements ImageReaderProxy.OnImageAvailableListener {
    public final int kind;
    public final Object target;

    public h_2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener
    public final void onImageAvailable(ImageReaderProxy imageReaderProxy) {
        switch (this.kind) {
            case 0:
                CaptureProcessorPipeline.a((CaptureProcessorPipeline) this.target, imageReaderProxy);
                return;
            case 1:
                ProcessingSurface.e((ProcessingSurface) this.target, imageReaderProxy);
                return;
            case 2:
                // For kind 2 the target is a future completer rather than a pipeline object, so
                // the handler receives the completer along with the reader.
                ImageCapture.i((CallbackToFutureAdapter.Completer) this.target, imageReaderProxy);
                return;
            default:
                MetadataImageReader.a((MetadataImageReader) this.target, imageReaderProxy);
                return;
        }
    }
}
