package app.assistant;

/**
 * The AES-CMAC key format message: the key size in bytes and the MAC parameters. Its builder is
 * AesCmacKeyFormatProto.
 */
public final class AesCmacKeyFormatProtoMessage extends ProtoMessage implements ProtoMessageView {
    public static final int KEY_SIZE_FIELD_NUMBER = 1;
    public static final int PARAMS_FIELD_NUMBER = 2;
    public static volatile ProtoParser PARSER;
    public static final AesCmacKeyFormatProtoMessage DEFAULT_INSTANCE = new AesCmacKeyFormatProtoMessage();
    public int keySize_;
    public AesCmacParamsProto params_;

    static {
        ProtoMessage.registerDefault(DEFAULT_INSTANCE, AesCmacKeyFormatProtoMessage.class);
    }
}
