package app.assistant;

/**
 * Common base of the app's small value classes (specs, payloads, schema entries). It holds no
 * state; each subclass defines its own fields, equals, hashCode and toString. The int constructor
 * is the form the Java subclasses call (always with 0); Kotlin data classes use the no-argument one.
 */
public abstract class AccessConfigBase {
    protected AccessConfigBase() {
    }

    protected AccessConfigBase(int unused) {
    }

    /** The entry action the first-run state (a ContentState) stands at. */
    public static EntryAction entryActionFor(MutableState2 state) {
        return ((ContentState) state.getValue()).entryAction;
    }
}
