// Plain stand-in of the phone's camera (a device, not rebuilt): what the capture screen's CameraXController shoots and records.
package device;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.List;

import ffmpeg.FfmpegRunner;

/**
 * The camera looks at a plain scene that changes with the clock: a colour that turns and a dark
 * bar that crosses it (the other way through the front lens), brighter with the light on. A shot
 * is the scene now; a recording is the scene over the time recorded, 10 frames a second, in an
 * H.264 MP4 clip.
 */
public final class PhoneCamera {
    private static final int FPS = 10;

    private PhoneCamera() {
    }

    public static Bitmap shoot(int width, int height, boolean front, boolean light) {
        return scene(SystemClock.uptimeMillis(), width, height, front, light);
    }

    /** Writes the clip of the millis that ended now; false when it couldn't. */
    public static boolean record(File clip, long millis, int width, int height, boolean front, boolean light) {
        int frames = (int) Math.max(1, millis * FPS / 1000);
        long start = SystemClock.uptimeMillis() - millis;
        return FfmpegRunner.run(List.of("-f", "rawvideo", "-pix_fmt", "rgba", "-s", width + "x" + height, "-r", "" + FPS, "-i", "-",
                "-c:v", "libx264", "-pix_fmt", "yuv420p", "-profile:v", "baseline", "-preset", "ultrafast", clip.getPath()), stdin -> {
            // one frame at a time, as the sensor gives them
            ByteBuffer pixels = ByteBuffer.allocate(width * height * 4);
            for (int i = 0; i < frames; i++) {
                Bitmap frame = scene(start + i * 1000L / FPS, width, height, front, light);
                pixels.clear();
                frame.copyPixelsToBuffer(pixels);
                frame.recycle();
                stdin.write(pixels.array());
            }
        }) == 0;
    }

    private static Bitmap scene(long time, int width, int height, boolean front, boolean light) {
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.HSVToColor(new float[]{time / 20 % 360, 0.6f, light ? 1f : 0.7f}));
        Paint bar = new Paint();
        bar.setColor(Color.DKGRAY);
        float x = time / 10 % width;
        if (front) {
            x = width - x;
        }
        canvas.drawRect(x - width / 8f, 0, x + width / 8f, height, bar);
        return picture;
    }
}
