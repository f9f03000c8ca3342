package app.assistant;

/** The default policy of an analytics ServiceManager. */
public final class DefaultPolicy {
    public static final DefaultPolicy INSTANCE = new DefaultPolicy();

    private DefaultPolicy() {
    }
}
