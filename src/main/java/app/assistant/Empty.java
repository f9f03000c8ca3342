package app.assistant;

/** Markers of "no value": the composer's empty slot, and a value not set yet (as distinct from null). */
public final class Empty {
    /** What a composer's rememberedValue() returns for a slot that holds nothing yet. */
    public static final Object INSTANCE = EmptyMarker.EMPTY;
    /** A variable that has not been given a value yet. */
    public static final Object UNSET = new Object() {
        @Override
        public String toString() {
            return "UNSET";
        }
    };

    private Empty() {
    }
}
