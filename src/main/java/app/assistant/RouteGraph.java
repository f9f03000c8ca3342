package app.assistant;

import java.util.ArrayList;
import java.util.List;

/** A destination that holds other destinations (Compose's NavGraph). */
public class RouteGraph extends RouteDestination {
    public final List<RouteDestination> destinations = new ArrayList<>();
    /** Where the graph starts and how its destinations are looked up. */
    public final GraphNodes nodes = new GraphNodes(this);

    public RouteGraph(RouteInfo info) {
        super(info);
    }

    /** Adds destination to this graph. */
    public void addDestination(RouteDestination destination) {
        destination.parent = this;
        destinations.add(destination);
    }

    /**
     * The destination of graph registered under route (the graph itself included), looking into
     * nested graphs when searchChildren is set; null when there is none.
     */
    public RouteMatch findRoute(RouteGraph graph, String route, boolean searchChildren) {
        if (route.equals(graph.info.route)) {
            return new RouteMatch(graph, null);
        }
        for (RouteDestination destination : graph.destinations) {
            if (route.equals(destination.info.route)) {
                return new RouteMatch(destination, null);
            }
            if (searchChildren && destination instanceof RouteGraph) {
                RouteMatch match = findRoute((RouteGraph) destination, route, true);
                if (match != null) {
                    return match;
                }
            }
        }
        return null;
    }
}
