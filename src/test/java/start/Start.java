package start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import device.Gallery;
import device.Renderer;
import device.ScannerCamera;
import device.Turntable;
import testing.AppRunner;
import testing.Server;

/**
 * The README's start: runs the app from its launcher activity and follows a steps file
 * (-Dsteps=FILE), one step a line:
 *   click ID-OR-TEXT | press ID-OR-TEXT [X Y] | type ID-OR-TEXT TEXT | enter ID-OR-TEXT
 *   | touch ID-OR-TEXT X Y | drag ID-OR-TEXT X1 Y1 X2 Y2 | pick | scan [TEXT] | back | wait MILLIS | screen
 * (X and Y are fractions of the view's width and height; a view with no id and no text goes by
 * the name of the image it shows).
 * In a typed TEXT, {mail code} stands for the code of the last e-mail the server stand-in sent.
 * Each "screen" (and the end) writes target/start/screen-N.png and prints the visible views, the
 * frames the turntable stand-in has received, what the renderer stand-in was asked to play and the
 * files saved to the phone's gallery (its stand-in).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class Start {
    private int screens;
    private Turntable turntable;
    private Renderer renderer;
    private Gallery gallery;
    /** The last QR code the app's share tool drew. */
    private android.graphics.Bitmap lastCode;

    @Test
    public void run() throws Exception {
        String steps = System.getProperty("steps", "");
        List<String> lines = steps.isEmpty() ? List.of() : Files.readAllLines(new File(steps).toPath(), StandardCharsets.UTF_8);
        turntable = Turntable.install();
        renderer = Renderer.install();
        gallery = Gallery.install();
        AppRunner app = AppRunner.start();
        app.idle(1000);
        for (String line : lines) {
            String[] step = line.trim().split("\\s+", 3);
            System.out.println("> " + line.trim());
            if (app.closed() && !step[0].isEmpty() && !step[0].startsWith("#")) {
                System.out.println("refused: the app has closed");
                continue;
            }
            switch (step[0]) {
                case "click":
                    app.click(line.trim().substring(6));
                    break;
                case "press": {
                    // a point (two fractions) may follow the view; the middle of it by default
                    String[] at = line.trim().split("\\s+");
                    boolean point = at.length > 3 && at[at.length - 1].matches("[\\d.]+") && at[at.length - 2].matches("[\\d.]+");
                    app.press(String.join(" ", java.util.Arrays.copyOfRange(at, 1, point ? at.length - 2 : at.length)),
                            point ? Float.parseFloat(at[at.length - 2]) : 0.5f, point ? Float.parseFloat(at[at.length - 1]) : 0.5f);
                    break;
                }
                case "pick":
                    // the phone's image picker the app opened: choose a picture in the gallery
                    app.pickImage().settle();
                    break;
                case "type":
                    app.type(step[1], step.length > 2 ? step[2].replace("{mail code}", lastMailCode()) : "");
                    break;
                case "enter":
                    app.enter(line.trim().substring(6));
                    break;
                case "touch":
                case "drag": {
                    // the last two (touch) or four (drag) words are the points, the rest the view
                    String[] at = line.trim().split("\\s+");
                    int n = step[0].equals("drag") ? 4 : 2;
                    float[] f = new float[4];
                    for (int i = 0; i < 4; i++) {
                        f[i] = Float.parseFloat(at[at.length - n + i % n]);
                    }
                    app.drag(String.join(" ", java.util.Arrays.copyOfRange(at, 1, at.length - n)), f[0], f[1], f[2], f[3]);
                    break;
                }
                case "scan":
                    // hold up to the scanner a printed code of TEXT, or the last code the app drew
                    ScannerCamera.show(app.activity(), step.length > 1 ? ScannerCamera.code(line.trim().substring(5)) : lastCode);
                    app.settle();
                    break;
                case "back":
                    app.back();
                    break;
                case "wait":
                    app.settle().idle(Long.parseLong(step[1]));
                    break;
                case "screen":
                    screen(app);
                    break;
                default:
                    if (!step[0].isEmpty() && !step[0].startsWith("#")) {
                        throw new IllegalArgumentException("unknown step: " + line);
                    }
            }
            if (app.shown("iv_code")) {
                lastCode = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) app.find("iv_code")).getDrawable()).getBitmap();
            }
        }
        screen(app);
    }

    /** The code in the last e-mail the server stand-in kept (/stub/mails). */
    private static String lastMailCode() throws Exception {
        List<?> mails = (List<?>) Server.post("/stub/mails", null).get("data");
        String body = mails.isEmpty() ? "" : String.valueOf(((java.util.Map<?, ?>) mails.get(mails.size() - 1)).get("body"));
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\d{6}").matcher(body);
        return m.find() ? m.group() : "";
    }

    private void screen(AppRunner app) throws Exception {
        if (app.closed()) {
            System.out.println("the app has closed; its last screen:");
        }
        File png = new File("target/start/screen-" + (++screens) + ".png");
        app.screenshot(png);
        System.out.println("---- " + png + "\n" + app.dump() + "turntable " + Turntable.NAME + " received:\n" + turntable.log()
                + "renderer " + Renderer.NAME + " was asked to play: " + renderer.played() + "\n"
                + "the phone's gallery holds: " + gallery.files() + "\n");
    }
}
