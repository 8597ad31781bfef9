package format;

/** Turns a number into the text a picker shows for it. */
public abstract class NumberFormatter {
    public abstract String format(int value);
}
