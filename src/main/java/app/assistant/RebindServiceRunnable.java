/*
 * Queues a fresh BindServiceRunnable on the handler's executor and then clears the handler's
 * pendingRebind, so the bind itself runs as a separate task.
 */
package app.assistant;

public final class RebindServiceRunnable implements Runnable {
    public static final String __redex_internal_original_name = "MetaCamServiceConnectionHandlerBase$rebindService$1";
    public final ConnectionHandler handler;

    public RebindServiceRunnable(ConnectionHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        ConnectionHandler handler = this.handler;
        LoggerFacade.logInfoMessage(handler.getLogTag(), "bindService()");
        handler.executor.execute(new BindServiceRunnable(handler));
        // Cleared once the bind is queued, not when binding finishes.
        handler.pendingRebind = null;
    }
}
