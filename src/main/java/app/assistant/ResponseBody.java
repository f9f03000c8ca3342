package app.assistant;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The body of a response, read once from the connection: as a stream, as bytes or as text (in the
 * charset of its content type, UTF-8 by default). Closing it releases the connection.
 */
public final class ResponseBody implements Closeable {
    public final MediaType contentType;
    /** -1 when the server did not say. */
    public final long contentLength;
    public final InputStream source;
    private final Closeable onClose;

    public ResponseBody(MediaType contentType, long contentLength, InputStream source, Closeable onClose) {
        this.contentType = contentType;
        this.contentLength = contentLength;
        this.source = source;
        this.onClose = onClose;
    }

    public MediaType contentType() {
        return contentType;
    }

    public long contentLength() {
        return contentLength;
    }

    public InputStream byteStream() {
        return source;
    }

    /** Reads the rest of the body and closes it. */
    public byte[] bytes() throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int read; (read = source.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
            byte[] bytes = out.toByteArray();
            if (contentLength != -1 && contentLength != bytes.length) {
                throw new IOException("Content-Length (" + contentLength + ") and stream length (" + bytes.length + ") disagree");
            }
            return bytes;
        } finally {
            close();
        }
    }

    /** The body as text, in the content type's charset (UTF-8 when it names none). */
    public String string() throws IOException {
        Charset charset = contentType != null ? contentType.charset(StandardCharsets.UTF_8) : StandardCharsets.UTF_8;
        return new String(bytes(), charset);
    }

    @Override
    public void close() {
        try {
            source.close();
        } catch (IOException ignored) {
            // The connection is released below either way.
        }
        try {
            onClose.close();
        } catch (IOException ignored) {
            // Nothing left to release.
        }
    }
}
