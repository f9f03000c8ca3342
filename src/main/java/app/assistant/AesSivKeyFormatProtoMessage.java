package app.assistant;

/**
 * The AES-SIV key format message: the key size in bytes and the key version. Its builder is
 * AesSivKeyFormatProto.
 */
public final class AesSivKeyFormatProtoMessage extends ProtoMessage implements ProtoMessageView {
    public static final int KEY_SIZE_FIELD_NUMBER = 1;
    public static final int VERSION_FIELD_NUMBER = 2;
    public static volatile ProtoParser PARSER;
    public static final AesSivKeyFormatProtoMessage DEFAULT_INSTANCE = new AesSivKeyFormatProtoMessage();
    public int keySize_;
    public int version_;

    static {
        ProtoMessage.registerDefault(DEFAULT_INSTANCE, AesSivKeyFormatProtoMessage.class);
    }
}
