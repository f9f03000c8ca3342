package app.assistant;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Receiver of an asynchronous source's results, created by the source (Source.createListener) and
 * handed to whatever delivers them.
 */
public interface ResultListener {
    /** Reads the length bytes of stream into a new buffer (a disk cache reading a file). */
    default CachedBytes decode(InputStream stream, int length) throws IOException {
        byte[] bytes = new byte[length];
        int read = 0;
        while (read < length) {
            int n = stream.read(bytes, read, length - read);
            if (n < 0) {
                throw new EOFException();
            }
            read += n;
        }
        return new CachedBytes(bytes);
    }
}
