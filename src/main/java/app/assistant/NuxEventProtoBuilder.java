package app.assistant;

/**
 * Starts from the shared default instance. Callers run ensureMutable before writing to message.
 */
public final class NuxEventProtoBuilder extends MessageBuilderBase implements NuxEventOrBuilder {

  public NuxEventProtoBuilder() {
    super(NuxEventProto.DEFAULT_INSTANCE);
  }
}
