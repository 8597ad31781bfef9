/*
 * Reads an InputStream to its end into a byte array, copying through a 4096-byte buffer. The
 * stream is not closed here.
 */
package app.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;

public final class StreamUtils {
    public static final int DEFAULT_FLAGS;

    public static byte[] readFully(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] bArr = new byte[4096];
        int read = inputStream.read(bArr);
        // The loop ends only when read returns -1. A read of 0 bytes writes nothing and reads
        // again.
        while (-1 != read) {
            byteArrayOutputStream.write(bArr, 0, read);
            read = inputStream.read(bArr);
        }
        return byteArrayOutputStream.toByteArray();
    }

    static {
        DEFAULT_FLAGS = 0;
        StringWriter writer = new StringWriter(4);
        new PrintWriter(writer).println();
        writer.toString();
    }
}
