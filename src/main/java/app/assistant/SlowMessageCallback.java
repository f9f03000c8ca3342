package app.assistant;

/** Told when the main thread has been busy with one message for a while (durationMs; stuck while still running). */
public interface SlowMessageCallback {
    void report(long durationMs, boolean stuck);
}
