/*
 * Builds FFmpeg command lines that transform video files. Every builder first calls
 * createOutputFile to get a path in the external cache dir. It then appends arguments to a
 * CommandParams, ending with that path, calls get() on it, and returns the path. concatVideos
 * stream-copies into an .mp4 name. Every other builder writes MPEG-TS to a .ts name.
 */
package app.capture;

import android.text.TextUtils;

import cache.CacheHelpers;
import app.util.Crypto;
import com.brilaria.wanpu.QDApplication;
import com.brilaria.wanpu.fragment.media.CommandParams;
import com.brilaria.wanpu.fragment.media.FileUtils;

import java.io.File;
import java.security.MessageDigest;

public final class FfmpegCommands {
    // Creates an empty cache file named after the hex digest of the current time
    public static String createOutputFile(Boolean bool) {
        String str;
        String str2 = "" + System.currentTimeMillis();
        MessageDigest messageDigest = Crypto.messageDigest;
        // If no digest is available, the error is reported and str stays null. StringBuilder then
        // appends "null", so every such call shares one file named null.ts or null.mp4.
        if (messageDigest == null || TextUtils.isEmpty(str2)) {
            CacheHelpers.reportError();
            str = null;
        } else {
            char[] toCharArray = str2.toCharArray();
            byte[] bArr = new byte[toCharArray.length];
            int i = 0;
            while (i < toCharArray.length) {
                // Each char is narrowed to a byte. The input holds only ASCII digits, so nothing
                // is lost.
                bArr[i] = (byte) toCharArray[i];
                i++;
            }
            byte[] digest = messageDigest.digest(bArr);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 255 maps the signed byte to the range 0-255, and values under 16
                // get a leading zero. Each byte therefore yields exactly two hex digits, for
                // example 10 becomes "0a" and 200 becomes "c8".
                int i2 = b & 255;
                if (i2 < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(i2));
            }
            str = sb.toString();
        }
        // Two calls within the same millisecond produce the same digest and therefore the same
        // file name.
        StringBuilder v = new StringBuilder().append(str);
        v.append(bool.booleanValue() ? ".ts" : ".mp4");
        File file = new File(QDApplication.getContext().getExternalCacheDir(), v.toString());
        // An existing file is left as it is. If creation fails, the stack trace is printed and the
        // path is still returned.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file.getAbsolutePath();
    }

    public static String changeSpeed(String input, int speed) {
        String output = createOutputFile(Boolean.TRUE);
        CommandParams commandParams = new CommandParams();
        commandParams.append("-i").append(input).append("-filter_complex");
        // A speed of 1 halves each frame timestamp, which plays twice as fast. Any other value
        // doubles the timestamps, which plays at half speed. Only the [v] video stream is mapped,
        // so audio is dropped.
        commandParams.append(speed == 1 ? "[0:v]setpts=0.5*PTS[v]" : "[0:v]setpts=2.0*PTS[v]");
        commandParams.append("-map").append("[v]").append("-c:v").append("libx264");
        commandParams.append("-profile:v").append("baseline");
        commandParams.append("-preset").append("ultrafast").append("-f").append("mpegts").append(output);
        commandParams.get();
        return output;
    }

    public static String concatVideos(String[] strArr) {
        String output = createOutputFile(Boolean.FALSE);
        CommandParams commandParams = new CommandParams();
        // FileUtils.createInputFile writes the input paths into a list file for the concat
        // demuxer. The -safe 0 option lets that list hold absolute paths.
        String createInputFile = FileUtils.createInputFile(QDApplication.getContext(), strArr);
        // -c copy stream-copies without re-encoding, so the inputs need matching codecs and stream
        // parameters.
        commandParams.append("-f").append("concat").append("-safe").append("0").append("-i").append(createInputFile).append("-c").append("copy").append(output);
        commandParams.get();
        return output;
    }

    public static String convertToTs(String input) {
        String output = createOutputFile(Boolean.TRUE);
        CommandParams commandParams = new CommandParams();
        // The h264_mp4toannexb bitstream filter rewrites H.264 from MP4 form into the Annex B form
        // that MPEG-TS uses. The video is copied, not re-encoded.
        commandParams.append("-i").append(input).append("-c:v").append("copy").append("-vbsf").append("h264_mp4toannexb").append("-f").append("mpegts").append(output);
        commandParams.get();
        return output;
    }

    public static String reverseVideo(String input) {
        String output = createOutputFile(Boolean.TRUE);
        CommandParams commandParams = new CommandParams();
        // The reverse filter buffers every frame in memory before it outputs any, so memory use
        // grows with the length of the input.
        commandParams.append("-i").append(input).append("-filter_complex").append("[0:v]reverse[v]").append("-map").append("[v]");
        commandParams.append("-c:v").append("libx264");
        commandParams.append("-preset").append("ultrafast");
        commandParams.append("-x264-params").append("tune=zerolatency");
        commandParams.append("-preset").append("ultrafast");
        commandParams.append("-f").append("mpegts");
        commandParams.append(output);
        commandParams.get();
        return output;
    }

    public static String trimVideo(String input, String start, String duration) {
        String output = createOutputFile(Boolean.TRUE);
        CommandParams commandParams = new CommandParams();
        // -ss and -t follow -i, so they act as output options: decoding runs from the start and
        // drops frames before start. A null start or duration leaves its option out, so the output
        // runs from the beginning or to the end.
        commandParams.append("-accurate_seek").append("-i").append(input);
        if (start != null) {
            commandParams.append("-ss").append(start);
        }
        if (duration != null) {
            commandParams.append("-t").append(duration);
        }
        commandParams.append("-c:v").append("libx264").append("-preset").append("ultrafast");
        // Shifts timestamps so that none are negative after the cut.
        commandParams.append("-avoid_negative_ts").append("1");
        commandParams.append("-f").append("mpegts").append(output);
        commandParams.get();
        return output;
    }
}
