package com.brilaria.wanpu.fragment.media;

import java.util.ArrayList;
import java.util.List;

import ffmpeg.FfmpegRunner;

/**
 * One ffmpeg command: its arguments, appended in order; get() runs it and returns once it is done,
 * so the output file is ready.
 */
public final class CommandParams {
    private final List<String> args = new ArrayList<>();

    public CommandParams append(String arg) {
        args.add(arg);
        return this;
    }

    /** Runs the command; its exit code (0 when it worked). */
    public int get() {
        return FfmpegRunner.run(args);
    }
}
