package app.assistant;

/** Reads of observable state made so that the current snapshot observer records them. */
public final class StateReads {
    private StateReads() {
    }

    /** Reads both ends of the range. */
    public static void observe(RangeState state) {
        state.start.getFloatValue();
        state.end.getFloatValue();
    }
}
