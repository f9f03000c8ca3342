package app.assistant;

/**
 * Client of the assistant's studio-app RPC service: a request is built against the HyperThrift of
 * {@link #thriftHolder} and sent through {@link #transport}.
 */
public final class StudioAppRequester {
    public final HyperThriftHolder thriftHolder;
    public final RequestTransport transport;

    public StudioAppRequester(HyperThriftHolder thriftHolder, RequestTransport transport) {
        this.thriftHolder = thriftHolder;
        this.transport = transport;
    }
}
