package app.assistant;

/** The nested-scroll connection of a node (Compose's Modifier.nestedScroll). */
public final class ConnectionElement extends ModifierFactory {
    public final BrushConnection connection;

    public ConnectionElement(BrushConnection connection) {
        this.connection = connection;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ConnectionElement && ((ConnectionElement) other).connection == connection;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(connection);
    }
}
