/*
 * Continuation object for a suspending call to onScrollCaptureImageRequest. Its fields hold the
 * resume label, the result and saved values across suspension, and invokeSuspend re-enters that
 * function with this object to continue.
 */
package app.assistant;

import androidx.compose.ui.scrollcapture.ComposeScrollCaptureCallback;
import kotlin.coroutines.Continuation;

public final class ScrollCaptureContinuation extends ContinuationBase {
    public final ComposeScrollCaptureCallback this$0;
    public int label;
    public Object result;
    public Object L$0;
    public Object L$1;
    public int I$0;
    public int I$1;

    public ScrollCaptureContinuation(ComposeScrollCaptureCallback callback, Continuation completion) {
        super(completion);
        this.this$0 = callback;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resumed value is stored before re-entry so the re-entered function can read it from
        // this object.
        this.result = result;
        // sign bit marks the call as a resumption of the state machine
        this.label |= 0x80000000;
        Object obj = ComposeScrollCaptureCallback.onScrollCaptureImageRequest(null, this.this$0, null, this);
        return obj;
    }
}
