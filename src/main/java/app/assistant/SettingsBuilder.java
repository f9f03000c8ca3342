package app.assistant;

/** Builds the settings of a named worker thread: its name and its Java thread priority. */
public final class SettingsBuilder {
    public int priority = Thread.NORM_PRIORITY;
    public String name;

    public SettingsConfig build() {
        return new SettingsConfig(name, priority);
    }
}
