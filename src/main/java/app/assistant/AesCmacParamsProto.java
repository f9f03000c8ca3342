/*
 * Protobuf-style message with one int field, the tag size, numbered 1; its shared default instance
 * is registered with ProtoMessage when the class loads.
 */
package app.assistant;

public final class AesCmacParamsProto
        extends ProtoMessage
        implements ProtoMessageView {
    public static volatile ProtoParser PARSER;
    public static final int TAG_SIZE_FIELD_NUMBER = 1;
    public static final AesCmacParamsProto DEFAULT_INSTANCE = new AesCmacParamsProto(0);
    public int tagSize_;

    static {
        ProtoMessage.registerDefault(DEFAULT_INSTANCE, AesCmacParamsProto.class);
    }

    public AesCmacParamsProto() {
    }

    public AesCmacParamsProto(int ignored) {
    }
}
