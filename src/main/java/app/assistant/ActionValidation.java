package app.assistant;

/**
 * The outcome of validating an app action against its setting: the values before, after and
 * expected, whether they matched, and the mismatch message (null when passed).
 */
public final class ActionValidation {
    public final String actionId;
    public final String preState;
    public final String postState;
    public final String expectedState;
    public final String message;
    public final boolean passed;

    public ActionValidation(String actionId, String preState, String postState, String expectedState,
            String message, boolean passed) {
        this.actionId = actionId;
        this.preState = preState;
        this.postState = postState;
        this.expectedState = expectedState;
        this.message = message;
        this.passed = passed;
    }
}
