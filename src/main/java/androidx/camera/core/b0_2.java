/*
 * Deferred task that either runs a VideoCapture recording step or a CameraXController preview
 * step, depending on which constructor built it. Both constructors pack their arguments into the
 * same six untyped fields and fix kind. run casts the fields back and passes them to the matching
 * static hook. Because kind is final and is set only alongside its matching arguments, the casts
 * in run always line up with what was stored.
 */
package androidx.camera.core;

import android.content.Context;
import android.util.Size;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;
import com.brilaria.wanpu.fragment.media.record.CameraXController;

import progress.ProgressListener;

public final class b0_2 implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object callback;
    public final Object input;
    public final Size size;
    public final Object options;
    public final Object completer;

    public b0_2(VideoCapture videoCapture, VideoCapture.OnVideoSavedCallback onVideoSavedCallback, String str, Size size, VideoCapture.OutputFileOptions outputFileOptions, CallbackToFutureAdapter.Completer completer) {
        this.kind = 0;
        this.owner = videoCapture;
        this.callback = onVideoSavedCallback;
        this.input = str;
        this.size = size;
        this.options = outputFileOptions;
        this.completer = completer;
    }

    /**
     * Fields are reused under mismatched names here: callback holds the future, input the surface
     * provider, options the context and completer the progress listener.
     */
    public b0_2(CameraXController cameraXController, ListenableFuture listenableFuture, Size size, Preview.SurfaceProvider surfaceProvider, Context context, ProgressListener progressListener) {
        this.kind = 1;
        this.owner = cameraXController;
        this.callback = listenableFuture;
        this.size = size;
        this.input = surfaceProvider;
        this.options = context;
        this.completer = progressListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                VideoCapture.e((VideoCapture) this.owner, (VideoCapture.OnVideoSavedCallback) this.callback, (String) this.input, this.size, (VideoCapture.OutputFileOptions) this.options, (CallbackToFutureAdapter.Completer) this.completer);
                return;
            default:
                CameraXController.b((CameraXController) this.owner, (ListenableFuture) this.callback, this.size, (Preview.SurfaceProvider) this.input, (Context) this.options, (ProgressListener) this.completer);
                return;
        }
    }
}
