package app.assistant;

/** How long a {@link ManagedClient} waits for its service to connect, in milliseconds. */
public final class Timeout {
    public final long millis;

    public Timeout(long millis) {
        this.millis = millis;
    }

    @Override
    public String toString() {
        return "Timeout(" + millis + " ms)";
    }
}
