/*
 * Empty type; the int constructor ignores its argument and delegates to the no-argument one.
 */
package app.assistant;

public final class ConfigDefaults {
    public ConfigDefaults() {
    }

    public ConfigDefaults(int i) {
        this();
    }
}
