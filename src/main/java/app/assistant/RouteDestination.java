package app.assistant;

import android.os.Bundle;

/**
 * A destination of a navigation graph (Compose's NavDestination): its route, the graph it belongs
 * to, and the arguments it has by default.
 */
public class RouteDestination {
    public final RouteInfo info;
    /** The graph holding this destination; null for the root graph. */
    public RouteGraph parent;
    /** The default arguments; empty when it has none. */
    public final Bundle defaultArguments = new Bundle();
    /** The name of the navigator that shows this destination ("composable", "dialog"...). */
    public String navigatorName;

    public RouteDestination(RouteInfo info) {
        this.info = info;
    }

    /**
     * The default arguments overridden by args; null when there are neither defaults nor args.
     */
    public Bundle withDefaults(Bundle args) {
        if (args == null && defaultArguments.isEmpty()) {
            return null;
        }
        Bundle merged = new Bundle(defaultArguments);
        if (args != null) {
            merged.putAll(args);
        }
        return merged;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(route=" + info.route + ")";
    }
}
