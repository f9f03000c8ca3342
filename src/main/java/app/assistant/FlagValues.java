/*
 * Holds three lazily created flag values: a boolean starting false, an integer starting 0, and a
 * third from BoxedFlags.defaultFlag. Each is built with Kotlin's PUBLICATION thread-safety mode.
 */
package app.assistant;

public final class FlagValues {
    public final Lazy2 boolFlag;
    public final Lazy2 intFlag;
    public final Lazy2 flagDefault;

    public FlagValues() {
        Boolean initialBool = false;
        kotlin.LazyThreadSafetyMode mode = kotlin.LazyThreadSafetyMode.PUBLICATION;
        this.boolFlag = LazyFactory.lazy(mode, new DefaultFlagSupplier(initialBool));
        Integer initialInt = 0;
        this.intFlag = LazyFactory.lazy(mode, new DefaultFlagSupplier(initialInt));
        Boolean defaultValue = BoxedFlags.defaultFlag();
        this.flagDefault = LazyFactory.lazy(mode, new DefaultFlagSupplier(defaultValue));
    }
}
