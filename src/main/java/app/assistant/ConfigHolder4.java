/*
 * Holds one QplLogger reference, set once at construction.
 */
package app.assistant;

public final class ConfigHolder4 {
    public final QplLogger delegate;

    public ConfigHolder4(final QplLogger delegate) {
        this.delegate = delegate;
    }
}
