/*
 * Wraps a MetaAiEventMessageBuilder, sets the fields every event needs and offers helpers for the
 * rest. The constructor writes the name, client time and source. Other classes then write optional
 * fields into the message returned by getEventMessage and call setStatus and
 * markNotAutomationTest.
 */
package app.assistant;

import android.util.Log;

public final class MetaAiEventBuilder {
    public MetaAiEventMessageBuilder builder;

    public MetaAiEventBuilder(EventSource eventSource, Long l, String str) {
        // A null time is logged and rejected before any builder is created; the name is not
        // checked.
        if (l == null) {
            Log.e("MetaAiAssistantEventBuilder", "Null argument detected: clientEventTimeMs, please ensure all arguments are valid");
            throw ObjectFactories.illegalArgumentWith("clientEventTimeMs must not be null");
        }
        MetaAiEventMessageBuilder messageBuilder = MetaAiEvent.newBuilder();
        this.builder = messageBuilder;
        messageBuilder.prepareMutation();
        MetaAiEvent metaAiEvent = (MetaAiEvent) messageBuilder.message;
        // Bits 1, 0x800 and 8 mark the event name, client time and source as set.
        metaAiEvent.bitField0_ |= 1;
        metaAiEvent.eventName_ = str;
        ProtoBuilder timeBuilder = this.builder;
        long longValue = l.longValue();
        timeBuilder.prepareMutation();
        MetaAiEvent timeEvent = (MetaAiEvent) timeBuilder.message;
        timeEvent.bitField0_ |= 0x800;
        timeEvent.clientEventTimeMs_ = longValue;
        ProtoBuilder sourceBuilder = this.builder;
        String source = eventSource.value();
        sourceBuilder.prepareMutation();
        MetaAiEvent sourceEvent = (MetaAiEvent) sourceBuilder.message;
        // getClass on a null source value throws NullPointerException before the field is written.
        source.getClass();
        sourceEvent.bitField0_ |= 8;
        sourceEvent.source_ = source;
    }

    /**
     * Returns the builder's message after prepareMutation, ready for direct field and bit writes.
     */
    public static MetaAiEvent getEventMessage(MetaAiEventBuilder metaAiEventBuilder) {
        ProtoBuilder protoBuilder = metaAiEventBuilder.builder;
        protoBuilder.prepareMutation();
        MetaAiEvent event = (MetaAiEvent) protoBuilder.message;
        // Touches MetaAiEvent's static state so the class is initialised.
        int ackIdField = MetaAiEvent.ACKID_FIELD_NUMBER;
        return event;
    }

    public final void markNotAutomationTest() {
        ProtoBuilder protoBuilder = this.builder;
        protoBuilder.prepareMutation();
        MetaAiEvent event = (MetaAiEvent) protoBuilder.message;
        int ackIdField = MetaAiEvent.ACKID_FIELD_NUMBER;
        // Always records isAutomationTest as explicitly false, along with its presence bit.
        event.bitField0_ |= 0x1000;
        event.isAutomationTest_ = false;
    }

    public final void setStatus(ResultStatus resultStatus) {
        ProtoBuilder protoBuilder = this.builder;
        String status = resultStatus.value();
        protoBuilder.prepareMutation();
        MetaAiEvent event = (MetaAiEvent) protoBuilder.message;
        int ackIdField = MetaAiEvent.ACKID_FIELD_NUMBER;
        // The status text gets the same null check; it is field 7, so it uses bit 0x40.
        status.getClass();
        event.bitField0_ |= 0x40;
        event.status_ = status;
    }
}
