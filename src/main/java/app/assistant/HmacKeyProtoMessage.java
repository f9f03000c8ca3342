package app.assistant;

/**
 * The HMAC key message: version, the HMAC parameters message and key bytes. Its builder is
 * HmacKeyProto.
 */
public final class HmacKeyProtoMessage extends ProtoMessage implements ProtoMessageView {
    public static final int VERSION_FIELD_NUMBER = 1;
    public static final int PARAMS_FIELD_NUMBER = 2;
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    public static volatile ProtoParser PARSER;
    public static final HmacKeyProtoMessage DEFAULT_INSTANCE = new HmacKeyProtoMessage();
    public int version_;
    public ProtoMessage params_;
    public byte[] keyValue_ = new byte[0];

    static {
        ProtoMessage.registerDefault(DEFAULT_INSTANCE, HmacKeyProtoMessage.class);
    }
}
