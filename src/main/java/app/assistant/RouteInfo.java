package app.assistant;

/** What identifies a destination: its route (null for a destination reached only by id). */
public class RouteInfo {
    public final String route;
    /** The destination's id; 0 for a destination reached only by route. */
    public int id;

    public RouteInfo(String route) {
        this.route = route;
    }
}
