/*
 * Builds a HEADSET failure event from an EventLogger session and optional per-event strings. The
 * timestamp comes from the session's HeadsetLogger when buildEvent runs, and the session id comes
 * from the logger's tag. The stream and interaction ids fall back to the logger's own values when
 * they are not given. The status is always FAILURE.
 */
package app.assistant;

public final class HeadsetFailureEvent implements EventSupplier {
    public final String actionId;
    public final String errorMessage;
    public final String eventName;
    public final String interactionId;
    public final String payload;
    public final EventLogger session;
    public final String streamId;

    /**
     * Argument order: logger, event name, stream id, interaction id, payload, action id, error
     * message; the strings after the name may be null.
     */
    public HeadsetFailureEvent(EventLogger eventLogger, String str, String str2, String str3, String str4, String str5, String str6) {
        this.eventName = str;
        this.session = eventLogger;
        this.streamId = str2;
        this.interactionId = str3;
        this.payload = str4;
        this.actionId = str5;
        this.errorMessage = str6;
    }

    @Override // app.assistant.EventSupplier
    public final MetaAiEventBuilder buildEvent() {
        EventSource eventSource;
        String str4 = this.eventName;
        EventLogger eventLogger = this.session;
        Long valueOf = Long.valueOf(((HeadsetLogger) ScopedProvider.getValue(eventLogger.stateFlow)).now());
        eventSource = EventSource.HEADSET;
        MetaAiEventBuilder metaAiEventBuilder = new MetaAiEventBuilder(eventSource, valueOf, str4);
        String str5 = eventLogger.tag;
        if (str5 != null) {
            MetaAiEvent event = MetaAiEventBuilder.getEventMessage(metaAiEventBuilder);
            event.bitField0_ |= 2;
            event.sessionId_ = str5;
        }
        // Example: a null streamId with a logger eventName of "s1" gives streamId_ "s1" and sets
        // bit 0x4000; if both are null, the bit stays clear and streamId_ stays empty.
        String str6 = this.streamId;
        if (str6 == null) {
            str6 = eventLogger.eventName;
        }
        if (str6 != null) {
            MetaAiEvent event = MetaAiEventBuilder.getEventMessage(metaAiEventBuilder);
            event.bitField0_ |= 0x4000;
            event.streamId_ = str6;
        }
        String str7 = this.interactionId;
        // The interaction id has the same fallback, taken from the logger's source.
        if (str7 == null) {
            str7 = eventLogger.source;
        }
        if (str7 != null) {
            MetaAiEvent event = MetaAiEventBuilder.getEventMessage(metaAiEventBuilder);
            event.bitField0_ |= 4;
            event.interactionId_ = str7;
        }
        String str8 = this.payload;
        if (str8 != null) {
            MetaAiEvent event = MetaAiEventBuilder.getEventMessage(metaAiEventBuilder);
            event.bitField0_ |= 0x10;
            event.payload_ = str8;
        }
        // Set between optional fields; the order has no effect, because each write sets only its
        // own bit.
        metaAiEventBuilder.setStatus(ResultStatus.FAILURE);
        String str9 = this.actionId;
        if (str9 != null) {
            MetaAiEvent event = MetaAiEventBuilder.getEventMessage(metaAiEventBuilder);
            event.bitField0_ |= 0x80;
            event.actionId_ = str9;
        }
        String str10 = this.errorMessage;
        if (str10 != null) {
            MetaAiEvent event = MetaAiEventBuilder.getEventMessage(metaAiEventBuilder);
            event.bitField0_ |= 0x400;
            event.errorMessage_ = str10;
        }
        metaAiEventBuilder.markNotAutomationTest();
        return metaAiEventBuilder;
    }
}
