/*
 * Stateless Function that forwards its input to one of three static transforms. The shared
 * constants cover kinds 0 to 2, so callers need not allocate. Inputs are cast to List for PIPELINE
 * and IMAGE_CAPTURE and to Void for PROCESSING_READER.
 */
package androidx.camera.core;

import androidx.arch.core.util.Function;

import java.util.List;

public final class g_2 implements Function {
    public static final g_2 PIPELINE = new g_2(0);
    public static final g_2 PROCESSING_READER = new g_2(1);
    public static final g_2 IMAGE_CAPTURE = new g_2(2);
    public final int kind;

    public g_2(int i) {
        this.kind = i;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return CaptureProcessorPipeline.e((List) obj);
            case 1:
                return ProcessingImageReader.c((Void) obj);
            default:
                return ImageCapture.a((List) obj);
        }
    }
}
