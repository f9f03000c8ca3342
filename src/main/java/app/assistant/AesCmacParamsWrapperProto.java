/*
 * Proto builder started from the AesCmacParamsProto default instance; clone delegates to the
 * inherited copyMessage.
 */
package app.assistant;

public final class AesCmacParamsWrapperProto
        extends ProtoBuilder
        implements ProtoMessageView {
    public AesCmacParamsWrapperProto() {
        super(AesCmacParamsProto.DEFAULT_INSTANCE);
    }

    @Override
    public final Object clone() {
        return copyMessage();
    }
}
