package app.assistant;

/**
 * Starts from the shared default state event, and prepareMutation protects it from writes.
 */
public final class AppManagerStateEventBuilder extends ProtoBuilder implements ProtoMessageView {
    public AppManagerStateEventBuilder() {
        super(AppManagerStateEvent.DEFAULT_INSTANCE);
    }
}
