package app.assistant;

public final class StubListener {
    /**
     * Stateless; both constructors are equivalent.
     */
    public StubListener() {
    }

    public StubListener(final int i) {
    }
}
