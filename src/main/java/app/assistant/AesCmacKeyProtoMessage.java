package app.assistant;

/**
 * The AES-CMAC key message: version, key bytes and the MAC parameters. Its builder is
 * AesCmacKeyProto.
 */
public final class AesCmacKeyProtoMessage extends ProtoMessage implements ProtoMessageView {
    public static final int VERSION_FIELD_NUMBER = 1;
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    public static final int PARAMS_FIELD_NUMBER = 3;
    public static volatile ProtoParser PARSER;
    public static final AesCmacKeyProtoMessage DEFAULT_INSTANCE = new AesCmacKeyProtoMessage();
    public int version_;
    public byte[] keyValue_ = new byte[0];
    public AesCmacParamsProto params_;

    static {
        ProtoMessage.registerDefault(DEFAULT_INSTANCE, AesCmacKeyProtoMessage.class);
    }
}
