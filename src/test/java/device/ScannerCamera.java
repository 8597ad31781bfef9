// The plain stand-in of the phone's camera under the code scanner (a device, not rebuilt), for runs under Robolectric.
package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import com.tamsiree.rxfeature.activity.ActivityScanerCode;
import com.tamsiree.rxfeature.tool.RxQRCode;

import java.lang.reflect.Field;

import app.scanner.camera.CameraManager;

/**
 * Holds a picture up to the scanner's camera: its preview surface appears, and the camera hands
 * the scanner one preview frame (YUV, at the preview size) of the picture.
 */
public final class ScannerCamera {
    private ScannerCamera() {
    }

    public static void show(Activity scanner, Bitmap picture) {
        try {
            Field field = ActivityScanerCode.class.getDeclaredField("cameraManager");
            field.setAccessible(true);
            CameraManager manager = (CameraManager) field.get(scanner);
            if (manager.camera == null) {
                SurfaceView preview = (SurfaceView) ((ViewGroup) scanner.findViewById(android.R.id.content)).getChildAt(0);
                ((SurfaceHolder.Callback) scanner).surfaceCreated(preview.getHolder());
            }
            Point size = manager.configManager.cameraResolution;
            shadowOf(manager.camera).invokePreviewCallback(yuv(Bitmap.createScaledBitmap(picture, size.x, size.y, false)));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A printed QR code of the text, drawn as the app's share tool draws one. */
    public static Bitmap code(String text) {
        ImageView print = new ImageView(RuntimeEnvironment.getApplication());
        RxQRCode.INSTANCE.createQRCode(text, 300, 300, print);
        return ((BitmapDrawable) print.getDrawable()).getBitmap();
    }

    /** The picture as an NV21 frame: its brightness, then neutral colour. */
    private static byte[] yuv(Bitmap frame) {
        int w = frame.getWidth(), h = frame.getHeight();
        byte[] data = new byte[w * h * 3 / 2];
        java.util.Arrays.fill(data, w * h, data.length, (byte) 128);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = frame.getPixel(x, y);
                data[y * w + x] = (byte) ((Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000);
            }
        }
        return data;
    }
}
