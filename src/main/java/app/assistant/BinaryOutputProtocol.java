package app.assistant;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The byte transport under a Thrift protocol: reads come from buffer[offset, offset + length)
 * when buffer is set, else from inputStream; writes go to outputStream. A read that runs out of
 * bytes fails with HyperThriftException.
 */
public class BinaryOutputProtocol {
    /** A sink that drops what it is given. */
    public static final TransportSink EMPTY_SINK = (n, buf) -> {
    };
    /** Hands each transport on unwrapped. */
    public static final TransportFactory FACTORY = base -> base;

    public byte[] buffer;
    public int offset;
    public int length;
    public InputStream inputStream;
    public OutputStream outputStream;

    /** A reading transport over buffer[offset, offset + length), or over inputStream when buffer stays null. */
    public BinaryOutputProtocol(int offset, int length) {
        this.offset = offset;
        this.length = length;
    }

    /** A writing transport. */
    public BinaryOutputProtocol(OutputStream outputStream) {
        this.outputStream = outputStream;
    }

    /** Reads exactly n bytes into buf[0, n). */
    public void read(int n, byte[] buf) {
        if (buffer != null) {
            if (n > length) {
                throw new HyperThriftException("Not enough bytes: wanted " + n + ", " + length + " left");
            }
            System.arraycopy(buffer, offset, buf, 0, n);
            offset += n;
            length -= n;
            return;
        }
        if (inputStream == null) {
            throw new HyperThriftException("Cannot read from a transport without input");
        }
        try {
            for (int read = 0; read < n; ) {
                int count = inputStream.read(buf, read, n - read);
                if (count < 0) {
                    throw new HyperThriftException("End of stream: wanted " + n + " bytes, got " + read);
                }
                read += count;
            }
        } catch (IOException e) {
            throw new HyperThriftException(e);
        }
    }

    /** Writes buf[0, n). */
    public void write(int n, byte[] buf) {
        if (outputStream == null) {
            throw new HyperThriftException("Cannot write to a transport without output");
        }
        try {
            outputStream.write(buf, 0, n);
        } catch (IOException e) {
            throw new HyperThriftException(e);
        }
    }
}
