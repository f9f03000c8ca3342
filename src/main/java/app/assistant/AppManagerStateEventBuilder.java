package app.assistant;

/**
 * Starts from the shared default state event, and copyOnWrite protects it from writes.
 */
public final class AppManagerStateEventBuilder extends MessageBuilder implements LiteMessageOrBuilder {
    public AppManagerStateEventBuilder() {
        super(AppManagerStateEvent.DEFAULT_INSTANCE);
    }
}
