// Stand-in for RxTool's scaner.PreviewCallback (RxTool is not served): only the members this app calls.
package com.tamsiree.rxfeature.scaner;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;

import app.scanner.camera.CameraConfigManager;

/** Hands one preview frame to the handler set last: message what, arg1 width, arg2 height, obj the bytes. */
public final class PreviewCallback implements Camera.PreviewCallback {
    private final CameraConfigManager configManager;
    private final boolean useOneShotPreviewCallback;
    private Handler previewHandler;
    private int previewMessage;

    public PreviewCallback(CameraConfigManager configManager, boolean useOneShotPreviewCallback) {
        this.configManager = configManager;
        this.useOneShotPreviewCallback = useOneShotPreviewCallback;
    }

    public void setHandler(Handler previewHandler, int previewMessage) {
        this.previewHandler = previewHandler;
        this.previewMessage = previewMessage;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (!useOneShotPreviewCallback) {
            camera.setPreviewCallback(null);
        }
        if (previewHandler != null) {
            Point resolution = configManager.cameraResolution;
            previewHandler.obtainMessage(previewMessage, resolution.x, resolution.y, data).sendToTarget();
            previewHandler = null;
        }
    }
}
