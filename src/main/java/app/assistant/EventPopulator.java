package app.assistant;

import java.util.Map;
import java.util.function.Consumer;

/**
 * Fills a platform telemetry event from an app-manager event logger: kind 0 the error event
 * (ErrorEventPayload), kind 1 the state event (StateEventPayload); kind 3 a first-run (NUX) event
 * that its NuxEventFactory builds. The event carries the message as built so far.
 */
public final class EventPopulator implements Consumer<Map<String, Object>> {
    public final Object payload;
    public final int kind;

    public EventPopulator(Object payload, int kind) {
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public final void accept(Map<String, Object> event) {
        ProtoBuilder builder;
        if (kind == 0) {
            builder = ((AppManagerErrorEventLogger) ((ErrorEventPayload) payload).payload).builder;
        } else if (kind == 3) {
            builder = ((NuxEventFactory) payload).createEvent().builder;
        } else {
            builder = ((AppManagerStateEventLogger) ((StateEventPayload) payload).payload).builder;
        }
        event.put("payload", builder.build());
    }
}
