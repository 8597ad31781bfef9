package com.brilaria.wanpu.model;

/**
 * A song on the device, as the media store lists it: title, singer, album, file path, length in
 * milliseconds and as "mm:ss", and size in bytes.
 */
public class Song {
    public String song;
    public String singer;
    public String album;
    public String path;
    public int duration;
    public long size;
    public String time;

    public String getSong() {
        return song;
    }

    public String getTime() {
        return time;
    }

    public String getPath() {
        return path;
    }
}
