package app.assistant;

import android.os.Bundle;

import kotlin.collections.ArrayDeque;

/**
 * Moves between the destinations of {@link #graph} (Compose's NavController): every navigation
 * puts an entry for the destination, with its arguments, on top of {@link #backStack}.
 */
public final class RouteController {
    /** The navigation graph; navigating before it is set is an error. */
    public RouteGraph graph;
    public final ArrayDeque<BackStackEntry> backStack = new ArrayDeque<>();

    /** Goes to destination with arguments; options may be null. */
    public void navigateTo(Bundle arguments, RouteDestination destination, Object options) {
        backStack.addLast(new BackStackEntry(destination, arguments));
    }

    @Override
    public String toString() {
        return "RouteController(graph=" + graph + ", backStack=" + backStack.size() + ")";
    }
}
