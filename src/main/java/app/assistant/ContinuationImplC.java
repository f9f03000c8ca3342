package app.assistant;

import kotlin.coroutines.Continuation;
import shared.ActionsContext;

/**
 * Suspended frame shared by several suspend functions (one Kotlin ContinuationImpl each, merged):
 * kind (also readable as caseId or typeId) tells which function it belongs to, and invokeSuspend
 * re-enters that function with this frame after storing the resumed value and setting the high
 * bit of its step word.
 *
 * <p>Kinds resumed here: 13 OACActionsContextManager.getContextDescription (an ActionsContext), 24
 * and 25 the collect of the SuspendingCollector or SwitchingContinuation that made the frame. The
 * frames of the functions with no interface to resume them through are subclasses made by those
 * functions, so this class does not wait for them to compile: SpatialFrame (16
 * SpatialCaptureKt.captureSpatialImage, 17 SpatialContextProvider.captureContext) and
 * AgenticPayloadFrame (18 getActionsWithFbid, 19 getActionsWithActionId).
 */
public class ContinuationImplC extends ContinuationBase {
    public final int kind;
    public final int caseId;
    public final int typeId;
    /** The object whose suspend function owns this frame (null for a top-level function). */
    public final Object owner;
    /** Step word of kinds 18 and 19. */
    public int state;
    /** Step word of the other kinds. */
    public int label;
    public Object result;
    public Object slot0;
    public Object slot1;

    public ContinuationImplC(Object owner, Continuation completion, int kind) {
        super(completion);
        this.kind = kind;
        this.caseId = kind;
        this.typeId = kind;
        this.owner = owner;
    }

    public ContinuationImplC(int kind, Continuation completion) {
        this(null, completion, kind);
    }

    @Override
    public Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        switch (kind) {
            case 13:
                return ((ActionsContext) owner).getContextDescription(this);
            case 24:
                return ((Continuation2) owner).collect(null, this);
            case 25:
                // the collect branch that made it converts the value to a count, unused once resumed
                return ((Continuation2) owner).collect(Integer.valueOf(0), this);
            default:
                throw new IllegalStateException("No suspend function for frame kind " + kind);
        }
    }
}
