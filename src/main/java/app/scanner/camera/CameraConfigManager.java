/*
 * Holds the screen size, chosen preview size and default preview format that CameraManager fills
 * in when it first opens the camera, plus the context used to read the display.
 */
package app.scanner.camera;

import android.content.Context;
import android.graphics.Point;

import java.util.regex.Pattern;

public final class CameraConfigManager {
    public static final Pattern COMMA_PATTERN = Pattern.compile(",");
    public Point screenResolution;
    public Point cameraResolution;
    public int previewFormat;
    public String previewFormatString;
    public final Context context;

    public CameraConfigManager(Context context) {
        this.context = context;
    }
}
