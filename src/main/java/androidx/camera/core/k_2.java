/*
 * Session error listener that remembers a use case along with the string, configuration and size
 * it was set up with. When the session reports an error, it passes those together with the failed
 * session config and the error to the use case's static handler. Kind 0 targets ImageAnalysis, 1
 * ImageCapture, and any other value Preview.
 */
package androidx.camera.core;

import android.util.Size;

import androidx.camera.core.impl.ImageAnalysisConfig;
import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.PreviewConfig;
import androidx.camera.core.impl.SessionConfig;

public final class k_2 implements SessionConfig.ErrorListener {
    public final int kind;
    public final UseCase useCase;
    public final String name;
    public final Object configuration;
    public final Size size;

    /**
     * The use case and configuration are only downcast when an error arrives. A kind that
     * disagrees with their real types fails then, not here.
     */
    public k_2(UseCase useCase, String str, Object obj, Size size, int i) {
        this.kind = i;
        this.useCase = useCase;
        this.name = str;
        this.configuration = obj;
        this.size = size;
    }

    @Override // androidx.camera.core.impl.SessionConfig.ErrorListener
    public final void onError(SessionConfig sessionConfig, SessionConfig.SessionError sessionError) {
        switch (this.kind) {
            case 0:
                ImageAnalysis.b((ImageAnalysis) this.useCase, this.name, (ImageAnalysisConfig) this.configuration, this.size, sessionConfig, sessionError);
                return;
            case 1:
                ImageCapture.m((ImageCapture) this.useCase, this.name, (ImageCaptureConfig) this.configuration, this.size, sessionConfig, sessionError);
                return;
            default:
                Preview.a((Preview) this.useCase, this.name, (PreviewConfig) this.configuration, this.size, sessionConfig, sessionError);
                return;
        }
    }
}
