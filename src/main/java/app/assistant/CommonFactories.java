package app.assistant;

/** Small factories of the assistant client's setup. */
public final class CommonFactories {
    private CommonFactories() {
    }

    public static StringBuilder newStringBuilder() {
        return new StringBuilder();
    }

    /** Sets the Thrift field slots first and second of values to true. */
    public static void setFlags(Object[] values, int first, int second) {
        values[first] = Boolean.TRUE;
        values[second] = Boolean.TRUE;
    }
}
