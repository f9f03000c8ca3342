/*
 * Connection flag and callback holder for one connector, which is fixed at construction.
 */
package app.assistant;

public final class ServiceConnectionState {
    public final BaseServiceConnector connector;
    public boolean connected;
    public LazyFactory callbackHolder;

    public ServiceConnectionState(BaseServiceConnector baseServiceConnectorArg) {
        connector = baseServiceConnectorArg;
    }
}
