package app.assistant;

/**
 * Starts from the shared default instance. Callers run prepareMutation before writing to message.
 */
public final class NuxEventProtoBuilder extends ProtoBuilder implements ProtoMessageView {

  public NuxEventProtoBuilder() {
    super(NuxEventProto.DEFAULT_INSTANCE);
  }
}
