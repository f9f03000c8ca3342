package app.assistant;

import com.lorletix.assistant.metaai.spatial.SpatialCaptureKt;
import com.lorletix.assistant.metaai.spatial.SpatialContextProvider;

import kotlin.coroutines.Continuation;

/**
 * The ContinuationImplC frames of the spatial capture: kind 16 is SpatialCaptureKt.captureSpatialImage
 * (its camera adapter kept in slot0, the resumed value in slot1), kind 17
 * SpatialContextProvider.captureContext (the resumed value in slot0).
 */
public final class SpatialFrame extends ContinuationImplC {

    public SpatialFrame(Object owner, Continuation completion, int kind) {
        super(owner, completion, kind);
    }

    public SpatialFrame(int kind, Continuation completion) {
        super(kind, completion);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.label |= Integer.MIN_VALUE;
        if (kind == 16) {
            this.slot1 = value;
            try {
                return SpatialCaptureKt.captureSpatialImage(null, this);
            } catch (Exception e) {
                // declared camera/JSON failures pass to the caller unchanged, as in Kotlin
                throw SpatialFrame.<RuntimeException>rethrow(e);
            }
        }
        if (kind == 17) {
            this.slot0 = value;
            return ((SpatialContextProvider) owner).captureContext(this);
        }
        throw new IllegalStateException("No spatial suspend function for frame kind " + kind);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
