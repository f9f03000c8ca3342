package app.assistant;

/** A navigation host: the controller that moves it between the destinations of its graph. */
public final class NavHost {
    public final RouteController controller;

    public NavHost(RouteController controller) {
        this.controller = controller;
    }
}
