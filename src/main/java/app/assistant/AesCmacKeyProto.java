/*
 * Proto builder started from the AES-CMAC key message default instance; clone delegates to
 * copyMessage.
 */
package app.assistant;

public final class AesCmacKeyProto extends ProtoBuilder implements ProtoMessageView {
    public AesCmacKeyProto() {
        super(AesCmacKeyProtoMessage.DEFAULT_INSTANCE);
    }

    @Override
    public final Object clone() {
        return copyMessage();
    }
}
