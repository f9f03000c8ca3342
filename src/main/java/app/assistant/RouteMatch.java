package app.assistant;

import android.os.Bundle;

/** A destination found for a route, with the arguments taken from the route (null for none). */
public final class RouteMatch {
    public final RouteDestination node;
    public final Bundle args;

    public RouteMatch(RouteDestination node, Bundle args) {
        this.node = node;
        this.args = args;
    }
}
