/*
 * Pushes the current network status. With a cached snapshot it dispatches a new snapshot with a
 * null listener; otherwise it dispatches to the one listener given at construction.
 */
package app.assistant;

public final class NetworkStatusPushTask implements Runnable {
    public static final String __redex_internal_original_name = "NetworkUtil$3";
    public final NetworkUtil networkUtil;
    public final NetworkStatusListener2 listener;

    public NetworkStatusPushTask(final NetworkUtil networkUtil, final NetworkStatusListener2 listener) {
        this.networkUtil = networkUtil;
        this.listener = listener;
    }

    @Override
    public final void run() {
        LoggerFacade.logDebugMessage("OacrNetworkUtil", "pushNetworkStatus");
        NetworkUtil networkUtil = this.networkUtil;
        // cachedSnapshot only chooses the branch; the value sent comes from snapshot().
        if (networkUtil.cachedSnapshot != null) {
            NetworkUtil.dispatchSnapshot(networkUtil, null, networkUtil.snapshot());
            return;
        }
        NetworkUtil.dispatchListener(networkUtil, this.listener);
    }
}
