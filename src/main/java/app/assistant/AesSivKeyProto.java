/*
 * Proto builder started from the AES-SIV key message default instance; clone delegates to
 * copyMessage.
 */
package app.assistant;

public final class AesSivKeyProto extends ProtoBuilder implements ProtoMessageView {
    public AesSivKeyProto() {
        super(AesSivKeyProtoMessage.DEFAULT_INSTANCE);
    }

    @Override
    public final Object clone() {
        return copyMessage();
    }
}
