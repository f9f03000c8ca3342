package app.assistant;

/**
 * Names one config read by kind: kinds 0 to 17 are the needle-check lookups AsyncWorker knows.
 * KEY_SET (kind -1) is the default of key-set holders and matches no lookup.
 */
public final class ConfigKey implements ConfigLookupSource {
    public static final ConfigKey KEY_SET = new ConfigKey(-1);

    public final int kind;

    public ConfigKey(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ConfigKey && ((ConfigKey) other).kind == kind;
    }

    @Override
    public int hashCode() {
        return kind;
    }

    @Override
    public String toString() {
        return "ConfigKey(" + kind + ")";
    }
}
