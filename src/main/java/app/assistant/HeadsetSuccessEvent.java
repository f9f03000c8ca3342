/*
 * Builds a HEADSET success event from an EventLogger session and optional per-event strings. The
 * timestamp comes from the session's HeadsetLogger, and the session id comes from the logger's
 * tag. The stream and interaction ids fall back to the logger's values when they are null.
 * Invocation type, activation source and action id are added only when present, and the status is
 * always SUCCESS.
 */
package app.assistant;

public final class HeadsetSuccessEvent implements EventSupplier {
    public final String activationSource;
    public final String actionId;
    public final String eventName;
    public final String interactionId;
    public final InvocationType invocationType;
    public final String payload;
    public final EventLogger session;
    public final String streamId;

    /**
     * Argument order: invocation type, logger, event name, stream id, interaction id, payload,
     * activation source, action id.
     */
    public HeadsetSuccessEvent(InvocationType invocationType, EventLogger eventLogger, String str, String str2, String str3, String str4, String str5, String str6) {
        this.eventName = str;
        this.session = eventLogger;
        this.streamId = str2;
        this.interactionId = str3;
        this.payload = str4;
        this.invocationType = invocationType;
        this.activationSource = str5;
        this.actionId = str6;
    }

    @Override // app.assistant.EventSupplier
    public final MetaAiEventBuilder buildEvent() {
        EventSource eventSource;
        String invocationTypeName;
        String str = this.eventName;
        EventLogger eventLogger = this.session;
        Long valueOf = Long.valueOf(((HeadsetLogger) ScopedProvider.getValue(eventLogger.stateFlow)).now());
        eventSource = EventSource.HEADSET;
        // The time is read when buildEvent runs, so each build gets a fresh timestamp.
        MetaAiEventBuilder metaAiEventBuilder = new MetaAiEventBuilder(eventSource, valueOf, str);
        String str2 = eventLogger.tag;
        if (str2 != null) {
            MetaAiEvent event = MetaAiEventBuilder.getEventMessage(metaAiEventBuilder);
            event.bitField0_ |= 2;
            event.sessionId_ = str2;
        }
        // Example: a null streamId with a logger eventName of "s1" gives streamId_ "s1" with bit
        // 0x4000; if both are null, the bit stays clear.
        String str3 = this.streamId;
        if (str3 == null) {
            str3 = eventLogger.eventName;
        }
        if (str3 != null) {
            MetaAiEvent event = MetaAiEventBuilder.getEventMessage(metaAiEventBuilder);
            event.bitField0_ |= 0x4000;
            event.streamId_ = str3;
        }
        String str4 = this.interactionId;
        // The interaction id has the same fallback, taken from the logger's source.
        if (str4 == null) {
            str4 = eventLogger.source;
        }
        if (str4 != null) {
            MetaAiEvent event = MetaAiEventBuilder.getEventMessage(metaAiEventBuilder);
            event.bitField0_ |= 4;
            event.interactionId_ = str4;
        }
        String str5 = this.payload;
        if (str5 != null) {
            MetaAiEvent event = MetaAiEventBuilder.getEventMessage(metaAiEventBuilder);
            event.bitField0_ |= 0x10;
            event.payload_ = str5;
        }
        InvocationType invocationType4 = this.invocationType;
        // The invocation type is written as its toString text and is skipped when the type is null
        // or its text is null.
        if (!(invocationType4 == null || (invocationTypeName = invocationType4.toString()) == null)) {
            MetaAiEvent event = MetaAiEventBuilder.getEventMessage(metaAiEventBuilder);
            event.bitField0_ |= 0x20;
            event.invocationType_ = invocationTypeName;
        }
        String str6 = this.activationSource;
        // The activation source is field 14, so it uses bit 0x2000.
        if (str6 != null) {
            MetaAiEvent event = MetaAiEventBuilder.getEventMessage(metaAiEventBuilder);
            event.bitField0_ |= 0x2000;
            event.activationSource_ = str6;
        }
        metaAiEventBuilder.setStatus(ResultStatus.SUCCESS);
        String str7 = this.actionId;
        if (str7 != null) {
            MetaAiEvent event = MetaAiEventBuilder.getEventMessage(metaAiEventBuilder);
            event.bitField0_ |= 0x80;
            event.actionId_ = str7;
        }
        metaAiEventBuilder.markNotAutomationTest();
        return metaAiEventBuilder;
    }
}
