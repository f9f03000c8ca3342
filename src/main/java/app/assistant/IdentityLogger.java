package app.assistant;

/** The identity logger SharedInstances shares with every caller; it holds no state. */
public final class IdentityLogger {
    public IdentityLogger() {
    }
}
