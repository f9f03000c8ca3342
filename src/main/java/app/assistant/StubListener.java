package app.assistant;

public final class StubListener implements ValueSource {
    /**
     * Stateless ValueSource; both constructors are equivalent.
     */
    public StubListener() {
    }

    public StubListener(final int i) {
    }
}
