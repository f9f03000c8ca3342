package app.assistant;

/** The simple JSON protocol with binary values as UTF-8 text instead of base64. */
public final class RawCodec extends JsonCodec {
    public RawCodec(BinaryOutputProtocol transport) {
        super(transport);
    }
}
