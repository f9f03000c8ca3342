package app.assistant;

/**
 * A client (telemetry) event: its name, the value it was made from (a bundle of fields or a
 * session id) and the fields added to it.
 */
public final class Client extends App {
    public final Object source;
    public boolean begun;

    public Client(String name, Object source) {
        super(name);
        this.source = source;
    }

    public Client addField(String key, Object value) {
        addExtra(key, value);
        return this;
    }

    public Client put(String key, Object value) {
        addExtra(key, value);
        return this;
    }

    /** Marks the start of the event; fields follow. */
    public void begin() {
        begun = true;
    }
}
