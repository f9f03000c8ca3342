/*
 * Event sources, each paired with the lowercase string written into an event's source field.
 */
package app.assistant;

public enum EventSource {
    HEADSET("headset"),
    SERVER("server"),
    KITCHEN_SINK("kitchen_sink");
    
    public String value;

    private EventSource(String str) {
        this.value = str;
    }

    public String value() {
        return this.value;
    }

    /**
     * Case-sensitive linear search: "server" gives SERVER, while "Server" or null match nothing
     * and end in the exception built from the message and the value.
     */
    public static EventSource fromValue(String str) {
        EventSource[] values = values();
        for (EventSource engagementLoggerEventSource : values) {
            if (engagementLoggerEventSource.value.equals(str)) {
                return engagementLoggerEventSource;
            }
        }
        throw StringUtils.illegalArgumentOf("Invalid value: ", str);
    }
}
