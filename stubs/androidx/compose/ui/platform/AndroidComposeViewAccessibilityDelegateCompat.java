/* Stand-in for outside code (androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat): not available from a served package. */
package androidx.compose.ui.platform;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DelayKt;

/**
 * The accessibility side of a compose host. No accessibility service runs here, so its loop that
 * reports moved bounds has nothing to send: it waits until its coroutine is cancelled.
 */
public class AndroidComposeViewAccessibilityDelegateCompat {
    public final AndroidComposeView view;

    public AndroidComposeViewAccessibilityDelegateCompat(AndroidComposeView view) {
        this.view = view;
    }

    /** boundsUpdatesEventLoop: suspends until cancelled. */
    public Object A07(Continuation<?> continuation) {
        return DelayKt.awaitCancellation(continuation);
    }
}
