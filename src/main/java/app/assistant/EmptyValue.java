package app.assistant;

/**
 * The value a composer's rememberedValue() returns for a slot that holds nothing yet: Compose's
 * own Composer.Empty, so the two compare equal.
 */
public final class EmptyValue {
    public static final Object INSTANCE = androidx.compose.runtime.Composer.Companion.getEmpty();
    public static final Object MARKER = INSTANCE;

    private EmptyValue() {
    }
}
