package app.assistant;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Suspending requests a modifier node makes to the nodes before it in its chain. */
public final class HandleOps {
    private HandleOps() {
    }

    /** A node that can scroll part of its content into view. */
    public interface Responder {
        /** Brings area (null: the whole requesting node) into view; may suspend. */
        Object bringIntoView(Handle requester, Object area, Continuation continuation);
    }

    /**
     * Asks the nearest node before node that is a {@link Responder} to bring area into view, and
     * suspends until it did; with no such node there is nothing to scroll and it returns at once.
     */
    public static Object awaitHandle(Handle node, Continuation continuation, Object area) {
        for (Handle h = node.previous; h != null; h = h.previous) {
            if (h instanceof Responder) {
                return ((Responder) h).bringIntoView(node, area, continuation);
            }
        }
        return Unit.INSTANCE;
    }
}
