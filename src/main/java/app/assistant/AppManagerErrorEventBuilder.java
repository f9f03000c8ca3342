package app.assistant;

/**
 * Starts from the shared default error event, and copyOnWrite protects it from writes.
 */
public final class AppManagerErrorEventBuilder extends MessageBuilder implements LiteMessageOrBuilder {
    public AppManagerErrorEventBuilder() {
        super(AppManagerErrorEvent.DEFAULT_INSTANCE);
    }
}
