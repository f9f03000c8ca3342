package app.assistant;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

/** A BufferSink that writes through to an output stream (a connection's request body). */
public final class StreamSink implements BufferSink {
    public final OutputStream out;

    public StreamSink(OutputStream out) {
        this.out = out;
    }

    @Override
    public StreamSink write(byte[] source, int offset, int byteCount) {
        try {
            out.write(source, offset, byteCount);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    @Override
    public StreamSink writeUtf8(String string) {
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        return write(bytes, 0, bytes.length);
    }

    @Override
    public StreamSink writeHexLong(long value) {
        return writeUtf8(Long.toHexString(value));
    }

    @Override
    public void flush() {
        try {
            out.flush();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
