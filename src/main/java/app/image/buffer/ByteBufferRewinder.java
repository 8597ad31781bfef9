/*
 * Wraps a ByteBuffer so Glide can read it again from the start. The nested factory builds one
 * rewinder per buffer and reports ByteBuffer as the data class it handles.
 */
package app.image.buffer;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.DataRewinder;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteBufferRewinder implements DataRewinder<ByteBuffer> {
    public final ByteBuffer buffer;

    public ByteBufferRewinder(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    @NonNull
    @Override
    public ByteBuffer rewindAndGet() throws IOException {
        // Only the position is reset, not the limit, so each caller reads the same bytes from the
        // start again.
        this.buffer.position(0);
        return this.buffer;
    }

    @Override
    public void cleanup() {
    }

    public static final class ByteBufferRewinderFactory implements DataRewinder.Factory<ByteBuffer> {
        @NonNull
        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @NonNull
        @Override
        public DataRewinder<ByteBuffer> build(ByteBuffer byteBuffer) {
            return new ByteBufferRewinder(byteBuffer);
        }
    }
}
