package app.assistant;

/** What a pending RPC call fails with when the RPC service shuts down before its reply. */
public final class RpcShutdownException extends IllegalStateException {
    public RpcShutdownException(String message) {
        super(message);
    }
}
