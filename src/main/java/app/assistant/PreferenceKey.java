package app.assistant;

/** The bootstrap settings of MobileConfig (where its first values come from), by name. */
public final class PreferenceKey {
    public final String name;

    public PreferenceKey(String name) {
        this.name = name;
    }
}
