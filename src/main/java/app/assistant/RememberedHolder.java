package app.assistant;

/** A mutable box kept in a composer slot. */
public final class RememberedHolder {
    public Object value;

    public RememberedHolder() {
    }

    public RememberedHolder(Object value) {
        this.value = value;
    }
}
