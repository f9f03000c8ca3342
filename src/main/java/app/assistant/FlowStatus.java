package app.assistant;

/**
 * Flow states a request stream reports (onFlowStatus): the server accepted it, then started it;
 * a code of none of these is UNKNOWN.
 */
public enum FlowStatus {
    ACCEPTED(0),
    STARTED(1),
    UNKNOWN(-1);

    private final int value;

    FlowStatus(int value) {
        this.value = value;
    }

    /** The code the request-stream library reports. */
    public int getValue() {
        return value;
    }
}
