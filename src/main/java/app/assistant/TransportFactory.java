package app.assistant;

/** Wraps a transport for a protocol (with framing, say); the plain factory hands it on as is. */
public interface TransportFactory {
    BinaryOutputProtocol getTransport(BinaryOutputProtocol base);
}
