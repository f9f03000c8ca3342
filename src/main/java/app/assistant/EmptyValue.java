package app.assistant;

/**
 * The value a composer's rememberedValue() returns for a slot that holds nothing yet: the
 * composer's own empty slot marker (EmptyMarker.EMPTY), so the two compare equal.
 */
public final class EmptyValue {
    public static final Object INSTANCE = EmptyMarker.EMPTY;
    public static final Object MARKER = INSTANCE;

    private EmptyValue() {
    }
}
