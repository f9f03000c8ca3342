package app.assistant;

/** What identifies a destination: its route (null for a destination reached only by id). */
public class RouteInfo {
    public final String route;

    public RouteInfo(String route) {
        this.route = route;
    }
}
