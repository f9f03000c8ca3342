/* Stand-in for outside code (androidx.compose.ui.platform.AndroidContentCaptureManager): not available from a served package. */
package androidx.compose.ui.platform;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DelayKt;

/**
 * Content capture of a compose host. No content-capture session exists here, so its loop that
 * reports moved bounds has nothing to send: it waits until its coroutine is cancelled.
 */
public class AndroidContentCaptureManager {
    public final AndroidComposeView view;

    public AndroidContentCaptureManager(AndroidComposeView view) {
        this.view = view;
    }

    /** boundsUpdatesEventLoop: suspends until cancelled. */
    public Object A0b(Continuation<?> continuation) {
        return DelayKt.awaitCancellation(continuation);
    }
}
