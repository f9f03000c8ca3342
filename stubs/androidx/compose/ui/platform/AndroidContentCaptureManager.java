/* Stand-in for outside code (androidx.compose.ui.platform.AndroidContentCaptureManager): not available from a served package. */
package androidx.compose.ui.platform;

import app.assistant.CaptureEvent;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DelayKt;

/**
 * Content capture of a compose host. No content-capture session exists here, so its loop that
 * reports moved bounds has nothing to send: it waits until its coroutine is cancelled.
 */
public class AndroidContentCaptureManager {
    public final AndroidComposeView view;
    /** The nodes that appeared since the last report, by semantics id. */
    public final Map<Integer, CaptureEvent> appeared = new LinkedHashMap<>();
    /** Signalled when bounds changed and a report is due. */
    public final Signal boundsUpdateChannel = new Signal();

    public AndroidContentCaptureManager(AndroidComposeView view) {
        this.view = view;
    }

    /** boundsUpdatesEventLoop: suspends until cancelled. */
    public Object boundsUpdatesEventLoop(Continuation<?> continuation) {
        return DelayKt.awaitCancellation(continuation);
    }

    /** bufferContentCaptureViewAppeared: keeps the node that appeared under its id. */
    public static void bufferContentCaptureViewAppeared(AndroidContentCaptureManager manager, CaptureEvent event, int id) {
        manager.appeared.put(id, event);
    }

    /** A conflated signal: any number of sends before a take count as one. */
    public static final class Signal {
        private boolean pending;

        public synchronized void send(Object unused) {
            pending = true;
        }

        /** True when a send came since the last take. */
        public synchronized boolean take() {
            boolean was = pending;
            pending = false;
            return was;
        }
    }
}
