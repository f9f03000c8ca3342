package app.assistant;

/** When a changed device-config parameter takes effect; UpdateNow outranks UpdateAtNextStart. */
public enum ParamChangeResult {
    UpdateAtNextStart,
    UpdateNow;

    /** The more urgent of the two. */
    public static ParamChangeResult getHigherPriorityResult(ParamChangeResult first, ParamChangeResult second) {
        return first.ordinal() >= second.ordinal() ? first : second;
    }
}
