package app.assistant;

/** Why a request stream ended (onTermination); this build knows no codes, so every one is UNKNOWN. */
public enum TerminationReason {
    UNKNOWN(-1);

    private final int value;

    TerminationReason(int value) {
        this.value = value;
    }

    /** The code the request-stream library reports. */
    public int getValue() {
        return value;
    }
}
