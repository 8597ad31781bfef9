// Stand-in for RxTool's ActivityScanerCode (RxTool is not served): an open scanner screen; frames from the camera (a device) are decoded with ZXing core and the text goes to onScanReturn.
package com.tamsiree.rxfeature.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;

import app.scanner.camera.CameraManager;

/**
 * Shows the camera preview and decodes its frames until one holds a code; subclasses receive the
 * text in onScanReturn. Without a camera the screen stays open and nothing is scanned.
 */
public abstract class ActivityScanerCode extends Activity implements SurfaceHolder.Callback, Handler.Callback {
    private static final int DECODE = 1;
    private static final int AUTO_FOCUS = 2;
    private final Handler handler = new Handler(Looper.getMainLooper(), this);
    private CameraManager cameraManager;

    /** Receives the text of each decoded code. */
    public abstract void onScanReturn(String result);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SurfaceView preview = new SurfaceView(this);
        setContentView(preview);
        cameraManager = new CameraManager(this);
        preview.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            cameraManager.openDriver(holder);
            cameraManager.camera.startPreview();
            cameraManager.previewing = true;
        } catch (IOException | RuntimeException e) {
            Log.w("ActivityScanerCode", "no camera", e);
            return;
        }
        cameraManager.requestPreviewFrame(handler, DECODE);
        cameraManager.requestAutoFocus(handler, AUTO_FOCUS);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        handler.removeCallbacksAndMessages(null);
        if (cameraManager.camera != null) {
            cameraManager.camera.setPreviewCallback(null);
            cameraManager.camera.stopPreview();
            cameraManager.camera.release();
            cameraManager.camera = null;
            cameraManager.previewing = false;
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == DECODE) {
            decode((byte[]) message.obj, message.arg1, message.arg2);
        } else if (message.what == AUTO_FOCUS) {
            cameraManager.requestAutoFocus(handler, AUTO_FOCUS);
        }
        return true;
    }

    /** Decodes one YUV preview frame; without a code in it, or while the screen stays, asks for the next. */
    protected void decode(byte[] data, int width, int height) {
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        Result result = null;
        try {
            result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (NotFoundException e) {
            // no code in this frame
        }
        if (result != null) {
            onScanReturn(result.getText());
        }
        if (!isFinishing()) {
            cameraManager.requestPreviewFrame(handler, DECODE);
        }
    }
}
