package app.assistant;

/** The clock of the headset's event logger: event times are wall-clock milliseconds. */
public final class HeadsetLogger {
    public long now() {
        return System.currentTimeMillis();
    }
}
