// Stand-in for the ffmpeg library the app runs its commands through (the tree doesn't name it): hands each argument list on to Debian's ffmpeg program.
package ffmpeg;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/** Runs ffmpeg with an argument list, as its command line would, and waits for it to finish. */
public final class FfmpegRunner {
    private FfmpegRunner() {
    }

    /** Writes what ffmpeg reads on its standard input. */
    public interface Input {
        void writeTo(OutputStream stdin) throws IOException;
    }

    public static int run(List<String> args) {
        return run(args, null);
    }

    /**
     * Runs ffmpeg (outputs overwritten, errors on the console), feeding it input on its standard
     * input when given; its exit code, or -1 when it can't run.
     */
    public static int run(List<String> args, Input input) {
        List<String> command = new ArrayList<>(List.of("ffmpeg", "-y", "-loglevel", "error"));
        if (input == null) {
            command.add("-nostdin");
        }
        command.addAll(args);
        try {
            Process process = new ProcessBuilder(command).redirectOutput(ProcessBuilder.Redirect.DISCARD)
                    .redirectError(ProcessBuilder.Redirect.INHERIT).start();
            try (OutputStream stdin = process.getOutputStream()) {
                if (input != null) {
                    input.writeTo(stdin);
                }
            }
            return process.waitFor();
        } catch (IOException e) {
            return -1;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return -1;
        }
    }
}
