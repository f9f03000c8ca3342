package app.assistant;

/** The process-wide instance SingletonHolder creates once, on the first ensureInstance. */
public final class SingletonInstance {
    public SingletonInstance() {
    }

    public SingletonInstance(int unused) {
    }
}
