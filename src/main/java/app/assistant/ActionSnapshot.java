package app.assistant;

/**
 * A setting captured before an app action ran, kept until the action's result arrives: the reader
 * to read it again, the action id, the value before and the value the action should leave.
 */
public final class ActionSnapshot {
    public final ParameterReader reader;
    public final String actionId;
    public final String preState;
    public final String expectedState;

    public ActionSnapshot(ParameterReader reader, String actionId, String preState, String expectedState) {
        this.reader = reader;
        this.actionId = actionId;
        this.preState = preState;
        this.expectedState = expectedState;
    }
}
