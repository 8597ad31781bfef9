/*
 * Holds tables sized for 256 byte values: three frequency arrays, a four-entry slot per value, and
 * 32 tail entries, plus bit-count, position and limit fields. The constructor fills only initial
 * values.
 */
package app.core;

public final class ProbabilityModel {
    public int[] freqA;
    public int[] freqB;
    public int[] freqC;
    public int[][] slots;
    public int[] tails;
    public int bitCount;
    public int position;
    public int limit;

    public ProbabilityModel(byte[] data, int bitCount) {
        this.freqA = new int[256];
        this.freqB = new int[256];
        this.freqC = new int[256];
        this.tails = new int[32];
        this.bitCount = bitCount;
        this.limit = 10;
        this.slots = new int[256][];

        for (int i = 0; i < 256; ++i) {
            final int[] array = this.slots[i] = new int[4];
            // (i << 12) / 256 equals i × 16, so value 3 starts at 48 in its first three entries,
            // and the fourth stays 0.
            final int num = (i << 12) / 256;
            array[2] = (array[1] = (array[0] = num));
            this.freqC[i] = 256;
            this.freqB[i] = 0;
        }
    }
}
