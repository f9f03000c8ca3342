package app.assistant;

/**
 * The AES-SIV key message: version and key bytes. Its builder is AesSivKeyProto.
 */
public final class AesSivKeyProtoMessage extends ProtoMessage implements ProtoMessageView {
    public static final int VERSION_FIELD_NUMBER = 1;
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    public static volatile ProtoParser PARSER;
    public static final AesSivKeyProtoMessage DEFAULT_INSTANCE = new AesSivKeyProtoMessage();
    public int version_;
    public byte[] keyValue_ = new byte[0];

    static {
        ProtoMessage.registerDefault(DEFAULT_INSTANCE, AesSivKeyProtoMessage.class);
    }
}
