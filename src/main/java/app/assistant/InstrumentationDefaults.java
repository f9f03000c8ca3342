/*
 * Empty class with one shared DEFAULT instance; the int constructor argument is ignored.
 */
package app.assistant;

public final class InstrumentationDefaults {
    public static final InstrumentationDefaults DEFAULT = new InstrumentationDefaults(0);

    public InstrumentationDefaults() {}

    public InstrumentationDefaults(int i) {}
}
