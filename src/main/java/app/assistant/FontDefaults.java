/*
 * Supplies one shared instance, $$INSTANCE; the class itself has no state.
 */
package app.assistant;

public final class FontDefaults {
    public static final FontDefaults $$INSTANCE = new FontDefaults(0);

    public FontDefaults() {
    }

    public FontDefaults(int i) {
    }
}
