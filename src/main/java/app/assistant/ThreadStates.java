package app.assistant;

/** Per-thread state of a resolve pass: one slot per DependencyType, all null at first. */
public final class ThreadStates {
    public static final ThreadLocalCache states = new ThreadLocalCache(() -> new Object[DependencyType.values().length]);

    private ThreadStates() {
    }
}
