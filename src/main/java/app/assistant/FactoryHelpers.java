package app.assistant;

/** Makes the builders the navigation messages are written in. */
public final class FactoryHelpers {
    private FactoryHelpers() {
    }

    public static StringBuilder newBuilder() {
        return new StringBuilder();
    }
}
