package app.assistant;

import java.util.List;

/**
 * A metacam client event (binding, connection and IPC failures of the metacam services): its
 * name, the device, an optional message and details, the tags and when it happened
 * (System.nanoTime).
 */
public final class ClientEvent implements DeprecatedClientApi {
    public final String eventName;
    public final String deviceType;
    public final String message;
    public final String details;
    public final List tags;
    public final long timeNanos;

    public ClientEvent(String eventName, String deviceType, String message, String details, List tags, long timeNanos) {
        this.eventName = eventName;
        this.deviceType = deviceType;
        this.message = message;
        this.details = details;
        this.tags = tags;
        this.timeNanos = timeNanos;
    }

    @Override
    public Client getClient() {
        Client client = TraceEventFactory.create(null, eventName);
        client.addField("device_type", deviceType);
        if (message != null) {
            client.addField("message", message);
        }
        if (details != null) {
            client.addField("details", details);
        }
        client.addField("tags", tags);
        client.addField("event_time_nanos", timeNanos);
        return client;
    }
}
