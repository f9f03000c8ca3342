package app.assistant;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Frame of a suspend function while it is suspended: Kotlin's ContinuationImpl, which resumes the
 * function through invokeSuspend and then its caller's continuation. releaseIntercepted is public
 * here for the helpers that finish a frame by hand.
 */
public abstract class ContinuationBase extends ContinuationImpl {

    protected ContinuationBase(Continuation completion) {
        super(completion);
    }

    @Override
    public void releaseIntercepted() {
        super.releaseIntercepted();
    }
}
