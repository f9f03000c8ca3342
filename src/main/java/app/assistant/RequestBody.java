package app.assistant;

/** The content of a request: its type, its length (-1 when unknown) and its bytes. */
public abstract class RequestBody {
    public abstract MediaType contentType();

    public long contentLength() {
        return -1;
    }

    public abstract void writeTo(BufferSink bufferSink);
}
