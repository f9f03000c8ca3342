/*
 * Forwards network status changes to the assistant client's network API.
 */
package app.assistant;

import com.facebook.assistant.sdk.apis.network.NetworkApi;

public final class NetworkStatusListener implements NetworkStatusListener2 {
    public final AssistantClient connection;

    public NetworkStatusListener(AssistantClient assistant) {
        this.connection = assistant;
    }

    @Override // app.assistant.NetworkStatusListener2
    public final void onNetworkStatusChanged(int status) {
        AssistantClient assistant = this.connection;
        // Changes that arrive while the client is not RUNNING are dropped, not queued.
        if (assistant.state == ServiceState.RUNNING) {
            NetworkApi.setNetworkStatus(assistant, status);
        }
    }
}
