package app.assistant;

/** The changed field of a boolean parameter in slot 2: 256 when it changed, else 128. */
public final class BooleanFlags {
    private BooleanFlags() {
    }

    public static int changedFlags(Composer composer, boolean value) {
        return ChangedFlags.slotFlags(2, composer.changed(value));
    }
}
