package app.assistant;

/** The optional settings of an analytics ServiceManager (none set). */
public final class OptionalConfig {
    public OptionalConfig() {
    }

    public OptionalConfig(int unused) {
    }
}
