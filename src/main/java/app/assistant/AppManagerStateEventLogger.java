/*
 * Wraps a new state-event builder so callers can name the API that triggered an event before it is
 * reported.
 */
package app.assistant;

public final class AppManagerStateEventLogger {
    public AppManagerStateEventBuilder builder;

    public AppManagerStateEventLogger() {
        this.builder = AppManagerStateEvent.newBuilder();
    }

    public final void setApiIdentifier(String apiIdentifier) {
        // A null identifier leaves the field unset. Otherwise field 10 sets presence bit 1 << 9,
        // which is 0x200.
        if (apiIdentifier != null) {
            ProtoBuilder builder = this.builder;
            builder.prepareMutation();
            AppManagerStateEvent event = (AppManagerStateEvent) builder.message;
            int fieldNumber = AppManagerStateEvent.APIIDENTIFIER_FIELD_NUMBER;
            int previousBit = event.bitField0_;
            int newBit = previousBit | 0x200;
            event.bitField0_ = newBit;
            event.apiIdentifier_ = apiIdentifier;
        }
    }
}
