package com.brilaria.wanpu.fragment.media;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/** Files of the ffmpeg commands. */
public final class FileUtils {
    private FileUtils() {
    }

    /** Writes the concat list of the clips (one "file" line each) into the cache; its path. */
    public static String createInputFile(Context context, String[] paths) {
        File list = new File(context.getExternalCacheDir(), "concat-" + System.nanoTime() + ".txt");
        try (FileWriter writer = new FileWriter(list)) {
            for (String path : paths) {
                writer.write("file '" + path.replace("'", "'\\''") + "'\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list.getPath();
    }
}
