/*
 * Wraps a single ServiceConnectionState that is fixed at construction and never replaced.
 */
package app.assistant;

public final class ConnectionStateHolder {
    public final ServiceConnectionState state;

    public ConnectionStateHolder(ServiceConnectionState serviceConnectionStateArg) {
        state = serviceConnectionStateArg;
    }
}
