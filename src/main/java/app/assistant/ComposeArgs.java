package app.assistant;

/** Argument helpers of compiled composables: slot fields of $changed, and the boxed arguments. */
public final class ComposeArgs {
    private ComposeArgs() {
    }

    public static int changedInstanceAt6(Composer composer, Object value) {
        return ChangedFlags.slotFlags(6, composer.changedInstance(value));
    }

    public static int changedBooleanAt2(Composer composer, boolean value) {
        return ChangedFlags.slotFlags(2, composer.changed(value));
    }

    /** The field of slot 7 from a changed result given as 1 or 0. */
    public static int flagAt7(int changed) {
        return ChangedFlags.slotFlags(7, changed != 0);
    }

    /** A boxed Boolean as a boolean; null is false. */
    public static boolean isTrue(Object value) {
        return Boolean.TRUE.equals(value);
    }

    /** The composer of a lambda's (composer, changed) arguments. */
    public static Composer castToTracker(Object composer, Object changed) {
        return (Composer) composer;
    }

    /** A boxed $changed as an int. */
    public static int toInt(Object value) {
        return ((Number) value).intValue();
    }
}
