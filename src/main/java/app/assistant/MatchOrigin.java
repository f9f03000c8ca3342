package app.assistant;

/** Where a package came from, as the bits of a package query's match flags. */
public enum MatchOrigin {
    MATCH_ORIGIN_UNKNOWN(1),
    MATCH_ORIGIN_STORE(1 << 1);

    private final int value;

    MatchOrigin(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
