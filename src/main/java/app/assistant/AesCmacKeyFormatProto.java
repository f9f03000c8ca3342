/*
 * Proto builder started from the AES-CMAC key-format default instance; clone delegates to the
 * inherited copyMessage.
 */
package app.assistant;

public final class AesCmacKeyFormatProto extends ProtoBuilder implements ProtoMessageView {
    public AesCmacKeyFormatProto() {
        super(AesCmacKeyFormatProtoMessage.DEFAULT_INSTANCE);
    }

    @Override
    public final Object clone() {
        return copyMessage();
    }
}
