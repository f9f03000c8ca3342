package app.assistant;

import android.os.Bundle;

/** One entry of a navigation back stack: the destination and the arguments it was reached with. */
public class BackStackEntry {
    public final RouteDestination destination;
    public final Bundle arguments;

    public BackStackEntry(RouteDestination destination, Bundle arguments) {
        this.destination = destination;
        this.arguments = arguments;
    }
}
