package app.assistant;

public final class StubListener {
    /**
     * Stateless ValueSource; both constructors are equivalent.
     */
    public StubListener() {
    }

    public StubListener(final int i) {
    }
}
