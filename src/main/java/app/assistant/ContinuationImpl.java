package app.assistant;

import kotlin.coroutines.Continuation;

/**
 * Suspended frame shared by several suspend functions (one Kotlin ContinuationImpl each, merged):
 * kind (also readable as caseId or type) tells which function it belongs to, and invokeSuspend
 * re-enters that function with this frame after storing the resumed value and setting the high
 * bit of its step word.
 *
 * <p>Kinds resumed here: 7, 8 and 9 the collect of the SuspendingCollector that made the frame, 16
 * the SuspendWrapper flow that made it. Kind 15, AgenticPayloadBuilder.buildPayload, which has no
 * interface to resume it through, makes the subclass AgenticBuildFrame, so this class does not
 * wait for it to compile.
 */
public class ContinuationImpl extends ContinuationBase {
    public final int kind;
    public final int caseId;
    public final int type;
    /** The object whose suspend function owns this frame. */
    public final Object owner;
    /** Step word of kind 15. */
    public int state;
    /** Step word of the other kinds. */
    public int label;
    public Object result;
    public Object slot0;
    public Object slot1;
    public Object savedBuilder;
    public Object savedBuilderAlt;

    public ContinuationImpl(Object owner, Continuation completion, int kind) {
        super(completion);
        this.kind = kind;
        this.caseId = kind;
        this.type = kind;
        this.owner = owner;
    }

    /** Keeps two values in slot0 and slot1 and the step to resume at in label. */
    public static void saveState(Object first, Object second, ContinuationImpl frame, int label) {
        frame.slot0 = first;
        frame.slot1 = second;
        frame.label = label;
    }

    @Override
    public Object invokeSuspend(Object value) {
        this.result = value;
        switch (kind) {
            case 7:
            case 8:
            case 9:
                this.label |= Integer.MIN_VALUE;
                return ((Continuation2) owner).collect(null, this);
            case 16:
                this.label |= Integer.MIN_VALUE;
                return ((SuspendFunction) owner).intercept(this, null);
            default:
                throw new IllegalStateException("No suspend function for frame kind " + kind);
        }
    }
}
