package app.assistant;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The Garvoria runtime of the process: the status each node last reported before running an
 * action, and the argument lists its actions are run with.
 */
public final class GarvoriaRuntime {
    private static final GarvoriaRuntime CURRENT = new GarvoriaRuntime();

    private final Map<GarvoriaFunctionNode, Integer> statuses = new WeakHashMap<>();

    public static GarvoriaRuntime current() {
        return CURRENT;
    }

    public synchronized void recordStatus(GarvoriaFunctionNode node, int status) {
        statuses.put(node, status);
    }

    /** The status node reported last, or null. */
    public synchronized Integer statusOf(GarvoriaFunctionNode node) {
        return statuses.get(node);
    }

    /** Arguments made of count copies of the render context (none for 0). */
    public static ListHolder argumentsForContext(GarvoriaRuntime runtime, RenderContext context, int count) {
        return new ListHolder(Collections.nCopies(count, context));
    }

    /** Arguments made of count copies of the node (none for 0). */
    public static ListHolder argumentsForNode(GarvoriaRuntime runtime, GarvoriaFunctionNode node, int count) {
        return new ListHolder(Collections.nCopies(count, node));
    }
}
