// Plain stand-in of the GoPro camera (a device, not rebuilt): pairs, joins Wi-Fi, records and serves its last clip to the app's GoPro code (com.open.gopro).
package device;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * One GoPro within reach: its Bluetooth address, its Wi-Fi, and its card, which holds the last
 * clip it recorded (what its lens saw, as the phone camera stand-in draws it, 320 x 240).
 */
public final class GoPro {
    public static final String ADDRESS = "D4:D9:19:60:70:01";
    /** The clip on the card, or null before the first recording. */
    private static File card;

    private GoPro() {
    }

    /** Joins the camera's Wi-Fi: true, as it is within reach. */
    public static boolean joinWifi() {
        return true;
    }

    /** Records for the seconds given, then stops; false when the recording failed. */
    public static synchronized boolean record(long seconds) {
        try {
            File clip = File.createTempFile("GX01", ".MP4");
            if (!PhoneCamera.record(clip, seconds * 1000, 320, 240, false, false)) {
                return false;
            }
            card = clip;
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Copies the last clip into the folder; null when the card is empty. */
    public static synchronized File download(File folder) {
        if (card == null) {
            return null;
        }
        try {
            folder.mkdirs();
            File copy = new File(folder, card.getName());
            Files.copy(card.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return copy;
        } catch (IOException e) {
            return null;
        }
    }
}
