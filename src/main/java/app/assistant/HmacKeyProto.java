/*
 * Proto builder started from the HMAC key message default instance; clone delegates to
 * copyMessage.
 */
package app.assistant;

public final class HmacKeyProto extends ProtoBuilder implements ProtoMessageView {
    public HmacKeyProto() {
        super(HmacKeyProtoMessage.DEFAULT_INSTANCE);
    }

    @Override
    public final Object clone() {
        return copyMessage();
    }
}
