package app.assistant;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * The resolve state of one rendered Garvoria tree: the context, root value and flags it resolves
 * with, the latest committed resolve (its node, entry and version), the value the next resolve
 * takes, the work queued for its handler and the listener told of each committed resolve.
 */
public final class RenderState {
    public final Context context;
    public final Object rootValue;
    public final int flags;
    /** Told (resolved node, error) after each committed resolve; may be null. */
    public final Function2 listener;
    /** Work for the render state's handler, run in order by {@link #drainPending}. */
    public final List<Runnable> pending = new ArrayList<>();
    public volatile ResolvedNode resolved;
    public volatile ComponentEntry entry;
    public volatile int index;
    public volatile Object pendingValue;

    public RenderState(Context context, Object rootValue, int flags, Function2 listener) {
        this.context = context;
        this.rootValue = rootValue;
        this.flags = flags;
        this.listener = listener;
    }

    /** Runs the queued work; work queued meanwhile waits for the next drain. */
    public static void drainPending(RenderState state) {
        List<Runnable> work;
        synchronized (state.pending) {
            work = new ArrayList<>(state.pending);
            state.pending.clear();
        }
        for (Runnable runnable : work) {
            runnable.run();
        }
    }

    /**
     * Keeps element as the committed resolve unless a newer version is already committed; returns
     * whether it was kept.
     */
    public static boolean commitElement(RenderState state, RenderElement element, ComponentEntry entry) {
        synchronized (state) {
            if (element.version < state.index) {
                return false;
            }
            state.index = element.version;
            state.resolved = element.resolved;
            state.entry = entry;
            return true;
        }
    }

    /** Tells the listener of the committed node, with error (null when it resolved). */
    public static void notifyResolved(RenderState state, Object error) {
        if (state.listener != null) {
            state.listener.invoke(state.resolved, error);
        }
    }
}
