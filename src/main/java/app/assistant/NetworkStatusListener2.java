package app.assistant;

/** Told the network status: 0 when there is no connection, 1 when connected. */
public interface NetworkStatusListener2 {
    void onNetworkStatusChanged(int status);
}
