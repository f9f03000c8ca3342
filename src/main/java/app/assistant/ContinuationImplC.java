package app.assistant;

import com.lorletix.assistant.metaai.spatial.SpatialCaptureKt;
import com.lorletix.assistant.metaai.spatial.SpatialContextProvider;
import com.lorletix.osactionscontext.services.utils.AgenticPayloadBuilder;

import kotlin.coroutines.Continuation;
import shared.ActionsContext;

/**
 * Suspended frame shared by several suspend functions (one Kotlin ContinuationImpl each, merged):
 * kind tells which function it belongs to, and invokeSuspend re-enters that function with this
 * frame after storing the resumed value and setting the high bit of its step word. The owning
 * function reads kind (also readable as caseId or typeId) to recognise its own frame.
 *
 * <p>Kinds: 13 OACActionsContextManager.getContextDescription, 16 SpatialCaptureKt.captureSpatialImage,
 * 17 SpatialContextProvider.captureContext, 18 AgenticPayloadBuilder.getActionsWithFbid,
 * 19 AgenticPayloadBuilder.getActionsWithActionId, 24 and 25 the collect of the SuspendingCollector
 * or SwitchingContinuation that made the frame.
 */
public final class ContinuationImplC extends ContinuationBase {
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
    public final Object invokeSuspend(Object value) {
        switch (kind) {
            case 13:
                this.result = value;
                this.label |= Integer.MIN_VALUE;
                return ((ActionsContext) owner).getContextDescription(this);
            case 16:
                // captureSpatialImage keeps its camera adapter in slot0 and reads the value from slot1
                this.slot1 = value;
                this.label |= Integer.MIN_VALUE;
                try {
                    return SpatialCaptureKt.captureSpatialImage(null, this);
                } catch (Exception e) {
                    // declared camera/JSON failures pass to the caller unchanged, as in Kotlin
                    throw ContinuationImplC.<RuntimeException>rethrow(e);
                }
            case 17:
                this.slot0 = value;
                this.label |= Integer.MIN_VALUE;
                return ((SpatialContextProvider) owner).captureContext(this);
            case 18:
                this.result = value;
                this.state |= Integer.MIN_VALUE;
                return AgenticPayloadBuilder.getActionsWithFbid((AgenticPayloadBuilder) owner, this);
            case 19:
                this.result = value;
                this.state |= Integer.MIN_VALUE;
                return AgenticPayloadBuilder.getActionsWithActionId((AgenticPayloadBuilder) owner, this);
            case 24:
                this.result = value;
                this.label |= Integer.MIN_VALUE;
                return ((Continuation2) owner).collect(null, this);
            case 25:
                // the collect branch that made it converts the value to a count, unused once resumed
                this.result = value;
                this.label |= Integer.MIN_VALUE;
                return ((Continuation2) owner).collect(Integer.valueOf(0), this);
            default:
                throw new IllegalStateException("No suspend function for frame kind " + kind);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
