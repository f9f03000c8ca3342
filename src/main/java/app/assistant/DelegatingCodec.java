package app.assistant;

/** A protocol that hands every operation to another one: by default the JSON protocol over the transport. */
public final class DelegatingCodec extends TProtocolReader {
    public final TProtocolReader delegate;

    public DelegatingCodec(BinaryOutputProtocol transport) {
        this(new JsonCodec(transport));
    }

    public DelegatingCodec(TProtocolReader delegate) {
        this.delegate = delegate;
        this.buffer = delegate.buffer;
    }
}
