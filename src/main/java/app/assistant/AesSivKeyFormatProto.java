/*
 * Proto builder started from the AES-SIV key-format default instance; clone delegates to the
 * inherited copyMessage.
 */
package app.assistant;

public final class AesSivKeyFormatProto extends ProtoBuilder implements ProtoMessageView {
    public AesSivKeyFormatProto() {
        super(AesSivKeyFormatProtoMessage.DEFAULT_INSTANCE);
    }

    @Override
    public final Object clone() {
        return copyMessage();
    }
}
