/*
 * Reports whether the feature is on by converting the lazy value of the shared integer flag to a
 * boolean.
 */
package app.assistant;

public abstract class FeatureFlags {
    public static FlagValues flags = new FlagValues();

    public static final boolean isFeatureEnabled() {
        Object value = flags.intFlag.getValue();
        return BoolOps.intToBool(BoxedFlags.toInt(value));
    }
}
