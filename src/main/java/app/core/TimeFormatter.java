/*
 * Formats milliseconds as minutes:seconds, e.g. 125000 gives "02:05".
 */
package app.core;

public final class TimeFormatter {
    public static String formatTime(int milliseconds) {
        return String.format("%02d:%02d",
                milliseconds / 1000 / 60,
                milliseconds / 1000 % 60);
    }
}
