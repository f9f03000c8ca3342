package app.assistant;

/** An entry of a navigation back stack: the destination it shows. */
public final class NavigationEntry {
    public final Destination destination;

    public NavigationEntry(Destination destination) {
        this.destination = destination;
    }

    /** A navigation destination, with the name of the navigator that shows it ("composable"...). */
    public static final class Destination {
        public final String navigatorName;

        public Destination(String navigatorName) {
            this.navigatorName = navigatorName;
        }
    }
}
