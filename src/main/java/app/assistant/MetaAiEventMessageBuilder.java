/*
 * Builder for MetaAiEvent, seeded with its shared default instance.
 */
package app.assistant;

public final class MetaAiEventMessageBuilder extends ProtoBuilder implements ProtoMessageView {
    public MetaAiEventMessageBuilder() {
        super(MetaAiEvent.DEFAULT_INSTANCE);
    }
}
