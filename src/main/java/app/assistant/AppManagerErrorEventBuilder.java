package app.assistant;

/**
 * Starts from the shared default error event, and prepareMutation protects it from writes.
 */
public final class AppManagerErrorEventBuilder extends ProtoBuilder implements ProtoMessageView {
    public AppManagerErrorEventBuilder() {
        super(AppManagerErrorEvent.DEFAULT_INSTANCE);
    }
}
