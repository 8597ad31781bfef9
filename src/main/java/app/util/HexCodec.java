/*
 * Converts between bytes and ASCII hex text using two lookup tables built once in the static
 * block. decode accepts upper- or lower-case digits and returns null on null input, odd length or
 * any non-hex byte. encode always writes upper-case digits, two output bytes per input byte.
 */
package app.util;

public final class HexCodec {
    public static byte[] decodeTable;
    public static byte[] encodeTable;

    // Lookup tables: ASCII hex digit -> nibble value (-1 if invalid), nibble value -> upper-case ASCII hex digit
    static {
        decodeTable = new byte[255];
        encodeTable = new byte[16];
        int i;
        for (i = 0; i < 255; i++) {
            decodeTable[i] = (byte) -1;
        }
        for (i = 57; i >= 48; i--) {
            decodeTable[i] = (byte) (i - 48);
        }
        for (i = 70; i >= 65; i--) {
            decodeTable[i] = (byte) ((i + 10) - 65);
        }
        for (i = 102; i >= 97; i--) {
            decodeTable[i] = (byte) ((i + 10) - 97);
        }
        for (i = 0; i < 10; i++) {
            encodeTable[i] = (byte) (i + 48);
        }
        for (i = 10; i <= 15; i++) {
            encodeTable[i] = (byte) ((i + 65) - 10);
        }
    }

    public static byte[] decode(byte[] array) {
        if (array == null) {
            return null;
        }
        if (array.length % 2 != 0) {
            return null;
        }
        byte[] newArray = new byte[(array.length / 2)];
        for (int i = 0; i < newArray.length; i++) {
            if (decodeTable[array[i * 2]] == (byte) -1) {
                return null;
            }
            if (decodeTable[array[(i * 2) + 1]] == (byte) -1) {
                return null;
            }
            // The high digit is shifted left 4 and OR'd with the low digit, so "3F" gives 3 << 4 |
            // 15 = 63.
            newArray[i] = (byte) ((decodeTable[array[i * 2]] << 4) | decodeTable[array[(i * 2) + 1]]);
        }
        return newArray;
    }

    public static byte[] encode(byte[] array) {
        if (array == null) {
            return null;
        }
        byte[] newArray = new byte[(array.length * 2)];
        for (int i = 0; i < array.length; i++) {
            // Masking with 15 after the shift drops the sign-extension bits, so a negative byte
            // such as -1 encodes as "FF".
            newArray[i * 2] = encodeTable[(array[i] >> 4) & 15];
            newArray[(i * 2) + 1] = encodeTable[array[i] & 15];
        }
        return newArray;
    }
}
