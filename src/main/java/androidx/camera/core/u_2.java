/*
 * Close listener that keeps two image proxies. When a third image is closed, it passes all three
 * to ImageProcessingUtil.b for kind 0 or to ImageProcessingUtil.a for any other kind, with the
 * closed image last.
 */
package androidx.camera.core;

public final class u_2 implements ForwardingImageProxy.OnImageCloseListener {
    public final int kind;
    public final ImageProxy first;
    public final ImageProxy second;

    public u_2(ImageProxy imageProxy, ImageProxy imageProxy2, int i) {
        this.kind = i;
        this.first = imageProxy;
        this.second = imageProxy2;
    }

    @Override // androidx.camera.core.ForwardingImageProxy.OnImageCloseListener
    public final void onImageClose(ImageProxy imageProxy) {
        switch (this.kind) {
            case 0:
                ImageProcessingUtil.b(this.first, this.second, imageProxy);
                return;
            default:
                ImageProcessingUtil.a(this.first, this.second, imageProxy);
                return;
        }
    }
}
