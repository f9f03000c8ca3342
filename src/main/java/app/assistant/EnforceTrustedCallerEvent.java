/*
 * Builds an ENFORCE_TRUSTED_CALLER analytics event with source KITCHEN_SINK, timestamped from the
 * awake-since-boot clock when buildEvent runs, not at construction.
 */
package app.assistant;

public final class EnforceTrustedCallerEvent implements EventSupplier {
    public final AwakeClockHolder clockHolder;
    public final String payload;
    public final ResultStatus result;

    public EnforceTrustedCallerEvent(AwakeClockHolder clockHolder, ResultStatus resultStatus, String str) {
        this.clockHolder = clockHolder;
        this.payload = str;
        this.result = resultStatus;
    }

    @Override // app.assistant.EventSupplier
    public final MetaAiEventBuilder buildEvent() {
        EventSource eventSource;
        Long valueOf = Long.valueOf(this.clockHolder.clock.now());
        eventSource = EventSource.KITCHEN_SINK;
        MetaAiEventBuilder metaAiEventBuilder = new MetaAiEventBuilder(eventSource, valueOf, "ENFORCE_TRUSTED_CALLER");
        String str = this.payload;
        if (str != null) {
            MetaAiEvent event = MetaAiEventBuilder.getEventMessage(metaAiEventBuilder);
            event.bitField0_ |= 0x10;
            event.payload_ = str;
        }
        metaAiEventBuilder.setStatus(this.result);
        metaAiEventBuilder.markNotAutomationTest();
        return metaAiEventBuilder;
    }
}
