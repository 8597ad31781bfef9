/*
 * Opens the legacy android.hardware.Camera, sizes its preview to the display and sets flash, zoom
 * and rotation parameters. It then hands preview frames and autofocus results to a caller's
 * Handler. openDriver must run first: requestPreviewFrame and requestAutoFocus do nothing unless a
 * camera is held and previewing is true. The first open stores screen and preview sizes in the
 * CameraConfigManager, which the PreviewCallback shares and later opens reuse.
 */
package app.scanner.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.tamsiree.rxfeature.scaner.AutoFocusCallback;
import com.tamsiree.rxfeature.scaner.FlashlightManager;
import com.tamsiree.rxfeature.scaner.PreviewCallback;
import com.tamsiree.rxkit.TLog;

import java.io.IOException;

public final class CameraManager {
    public static final int sdkVersion;
    public static int lastOrientation;
    public static int lastFacing;
    public Camera camera;
    public boolean initialized;
    public boolean previewing;
    public Rect rect;
    public final CameraConfigManager configManager;
    public static CameraManager instance;
    public final boolean useOneShotPreview;
    public final PreviewCallback previewCallback;
    public final AutoFocusCallback autoFocusCallback;
    public Camera.Parameters parameters;

    static {
        lastFacing = -1;
        lastOrientation = -1;
        // If Build.VERSION.SDK is not a plain integer, sdkVersion falls back to 10000, so a check
        // such as sdkVersion != 3 treats the device as a newer one.
        int i = 10000;
        try {
            i = Integer.parseInt(Build.VERSION.SDK);
        } catch (NumberFormatException e) {
        }
        sdkVersion = i;
    }

    public CameraManager(Context context) {
        this.configManager = new CameraConfigManager(context);
        int i = 1;
        // The flag drops to 0 only at API level 3 or below, so one-shot preview callbacks are used
        // on every later level.
        if (Integer.parseInt(Build.VERSION.SDK) <= 3) {
            i = 0;
        }
        this.useOneShotPreview = i != 0;
        this.previewCallback = new PreviewCallback(this.configManager, this.useOneShotPreview);
        this.autoFocusCallback = new AutoFocusCallback();
    }

    /**
     * Registers the handler and i with the callback, then starts one autofocus pass. The call is
     * ignored unless a camera is open and previewing.
     */
    public void requestAutoFocus(Handler handler, int i) {
        if (this.camera != null && this.previewing) {
            this.autoFocusCallback.setHandler(handler, i);
            this.camera.autoFocus(this.autoFocusCallback);
        }
    }

    public void requestPreviewFrame(Handler handler, int i) {
        if (this.camera != null && this.previewing) {
            this.previewCallback.setHandler(handler, i);
            // A one-shot callback fires for a single frame, so each further frame needs another
            // call here. The other branch keeps the callback set for every frame.
            if (this.useOneShotPreview) {
                this.camera.setOneShotPreviewCallback(this.previewCallback);
            } else {
                this.camera.setPreviewCallback(this.previewCallback);
            }
        }
    }

    /**
     * Acts only while no camera is held, so a second call while open changes nothing. If opening
     * the camera or attaching the surface fails, an IOException is thrown and camera stays null.
     */
    public void openDriver(SurfaceHolder surfaceHolder) throws IOException {
        int i = 0;
        if (this.camera == null) {
            this.camera = Camera.open();
            if (this.camera == null) {
                throw new IOException();
            }
            try {
                this.camera.setPreviewDisplay(surfaceHolder);
            } catch (IOException e) {
                // The camera is released before rethrowing so the hardware is freed and a later
                // call can open it again.
                this.camera.release();
                this.camera = null;
                throw e;
            }
            // Sizes are computed only on the first successful open and kept in configManager.
            // Later opens reuse them even if the display has changed.
            if (!this.initialized) {
                this.initialized = true;
                CameraConfigManager cameraConfigManager = this.configManager;
                Camera camera = this.camera;
                Camera.Parameters parameters = camera.getParameters();
                String str = "a";
                Point point2;
                cameraConfigManager.previewFormat = parameters.getPreviewFormat();
                cameraConfigManager.previewFormatString = parameters.get("preview-format");
                TLog.d(str, "Default preview format: " + cameraConfigManager.previewFormat + '/' + cameraConfigManager.previewFormatString);
                Display defaultDisplay2 = ((WindowManager) cameraConfigManager.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                cameraConfigManager.screenResolution = new Point(defaultDisplay2.getWidth(), defaultDisplay2.getHeight());
                TLog.d(str, "Screen resolution: " + cameraConfigManager.screenResolution);
                // Screen size in landscape orientation (x is the longer side)
                Point point4 = new Point();
                point4.x = cameraConfigManager.screenResolution.x;
                point4.y = cameraConfigManager.screenResolution.y;
                // Swapping makes x the longer side, so a 1080x1920 portrait display is compared as
                // 1920x1080.
                if (cameraConfigManager.screenResolution.x < cameraConfigManager.screenResolution.y) {
                    point4.x = cameraConfigManager.screenResolution.y;
                    point4.y = cameraConfigManager.screenResolution.x;
                }
                TLog.i("#########", "screenX:" + point4.x + "   screenY:" + point4.y);
                String str2 = parameters.get("preview-size-values");
                if (str2 == null) {
                    str2 = parameters.get("preview-size-value");
                }
                if (str2 == null) {
                    point2 = null;
                } else {
                    TLog.d(str, "preview-size-values parameter: " + str2);
                    // Pick the preview size closest to the screen size
                    int bestX = 0;
                    int bestY = 0;
                    int i3 = Integer.MAX_VALUE;
                    // Each "WxH" entry scores the sum of its width and height gaps to the
                    // landscape screen size. The lowest score wins, and a score of 0 stops the
                    // search. With a 1920x1080 screen, 1280x720 scores 1000 and 1920x1088 scores
                    // 8, so 1920x1088 is chosen. Entries without 'x' or with non-numeric parts are
                    // logged and skipped.
                    for (String trim : CameraConfigManager.COMMA_PATTERN.split(str2)) {
                        String trim2 = trim.trim();
                        int indexOf = trim2.indexOf('x');
                        if (indexOf < 0) {
                            TLog.w(str, "Bad preview-size: " + trim2);
                        } else {
                            try {
                                int newX = Integer.parseInt(trim2.substring(0, indexOf));
                                int parseInt = Integer.parseInt(trim2.substring(indexOf + 1));
                                int abs = Math.abs(newX - point4.x) + Math.abs(parseInt - point4.y);
                                if (abs == 0) {
                                    bestX = newX;
                                    bestY = parseInt;
                                    break;
                                } else if (abs < i3) {
                                    bestX = newX;
                                    bestY = parseInt;
                                    i3 = abs;
                                }
                            } catch (NumberFormatException e) {
                                TLog.w(str, "Bad preview-size: " + trim2);
                            }
                        }
                    }
                    if (bestX <= 0 || bestY <= 0) {
                        point2 = null;
                    } else {
                        point2 = new Point(bestX, bestY);
                    }
                }
                if (point2 == null) {
                    // The fallback clears the low three bits of each screen side, rounding it down
                    // to a multiple of 8. For example, 1366x768 becomes 1360x768.
                    point2 = new Point(point4.x >> 3 << 3, point4.y >> 3 << 3);
                }
                cameraConfigManager.cameraResolution = point2;
                TLog.d(str, "Camera resolution: " + cameraConfigManager.cameraResolution);
            }
            Camera camera2 = this.camera;
            Camera.Parameters parameters2 = camera2.getParameters();
            TLog.d("a", "Setting preview size: " + this.configManager.cameraResolution);
            Point cameraResolution = this.configManager.cameraResolution;
            parameters2.setPreviewSize(cameraResolution.x, cameraResolution.y);
            // i stays 0 only on a Behold II model at SDK 3, so "flash-value" becomes 1 there and 2
            // on every other device.
            if (!Build.MODEL.contains("Behold II") || sdkVersion != 3) {
                i = 0 | 1;
            }
            parameters2.set("flash-value", i + 1);
            parameters2.set("flash-mode", "off");
            // i4 is the target zoom in tenths, since it is later written as i4 / 10. It starts at
            // 27, which is 2.7, and 27 is also the cap.
            int i4 = 27;
            String str4 = parameters2.get("zoom-supported");
            if (str4 == null || Boolean.parseBoolean(str4)) {
                String str5 = parameters2.get("max-zoom");
                if (str5 != null) {
                    try {
                        // max-zoom is scaled to tenths and capped at 27: 4.0 gives 40, which is
                        // capped to 27, while 2.0 gives 20. A bad value is only logged and leaves
                        // i4 unchanged.
                        i = (int) (Double.parseDouble(str5) * 10.0d);
                        if (27 <= i) {
                            i = 27;
                        }
                        i4 = i;
                    } catch (NumberFormatException e2) {
                        TLog.w("a", "Bad max-zoom: " + str5);
                    }
                }
                String str7 = parameters2.get("taking-picture-zoom-max");
                if (str7 != null) {
                    try {
                        // This value is used without scaling and is capped at the current i4.
                        i = Integer.parseInt(str7);
                        if (i4 <= i) {
                            i = i4;
                        }
                        i4 = i;
                    } catch (NumberFormatException e3) {
                        TLog.w("a", "Bad taking-picture-zoom-max: " + str7);
                    }
                }
                String str8 = parameters2.get("mot-zoom-values");
                if (str8 != null) {
                    int i5 = 0;
                    boolean parsed = true;
                    // Picks the listed value, in tenths, that is nearest to i4, starting from 0.
                    // The strict comparison keeps the earlier value on ties. With i4 at 27 and
                    // "1.0,2.0,3.0", the choice moves to 10, then 20, then 30, since a gap of 3
                    // beats a gap of 7.
                    for (String trim3 : CameraConfigManager.COMMA_PATTERN.split(str8)) {
                        double parseDouble;
                        try {
                            parseDouble = Double.parseDouble(trim3.trim());
                        } catch (NumberFormatException e4) {
                            // Any malformed value leaves the zoom unchanged
                            parsed = false;
                            break;
                        }
                        int i2 = (int) (10.0d * parseDouble);
                        if (Math.abs(i4 - i2) < Math.abs(i4 - i5)) {
                            i5 = i2;
                        }
                    }
                    if (parsed) {
                        i4 = i5;
                    }
                }
                String str9 = parameters2.get("mot-zoom-step");
                if (str9 != null) {
                    try {
                        // Rounds i4 down to a multiple of the step in tenths. A step of 0.5 gives
                        // 5, so 27 becomes 25; a step of 0.1 gives 1 and changes nothing.
                        i = (int) (10.0d * Double.parseDouble(str9.trim()));
                        if (i > 1) {
                            i4 -= i4 % i;
                        }
                    } catch (NumberFormatException e5) {
                    }
                }
                // "zoom" is written as a decimal such as "2.5" only when max-zoom or
                // mot-zoom-values existed. "taking-picture-zoom" gets the tenths value only when
                // its own key existed.
                if (!(str5 == null && str8 == null)) {
                    parameters2.set("zoom", String.valueOf(((double) i4) / 10.0d));
                }
                if (str7 != null) {
                    parameters2.set("taking-picture-zoom", i4);
                }
            }
            camera2.setDisplayOrientation(90);
            // None of the parameter changes above reach the camera until this call applies them.
            camera2.setParameters(parameters2);
            FlashlightManager.enableFlashlight();
        }
    }
}
