package app.assistant;

/** A navigation error whose message is three parts in a row. */
public final class NavErrors {
    private NavErrors() {
    }

    public static IllegalArgumentException illegalArgument(String first, String second, String third) {
        return new IllegalArgumentException(first + second + third);
    }
}
