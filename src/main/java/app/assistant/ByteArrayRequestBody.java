/*
 * Request body that hands a slice of a byte array to a BufferSink and reports the slice length as
 * its content length.
 */
package app.assistant;

public final class ByteArrayRequestBody extends RequestBody {
    public final byte[] content;
    public final int length;
    public final MediaType mediaType;
    public final int offset;

    /**
     * The third argument becomes length and the fourth offset, the reverse of the order writeTo
     * passes them to the sink.
     */
    public ByteArrayRequestBody(MediaType mediaType, byte[] bArr, int i, int i2) {
        this.mediaType = mediaType;
        this.length = i;
        this.content = bArr;
        this.offset = i2;
    }

    @Override
    public final long contentLength() {
        return this.length;
    }

    @Override
    public final MediaType contentType() {
        return this.mediaType;
    }

    @Override
    public final void writeTo(BufferSink bufferSink) {
        bufferSink.write(this.content, this.offset, this.length);
    }
}
