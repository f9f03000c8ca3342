package app.assistant;

import android.net.ConnectivityManager;

/** A {@link NetworkRegistry} that follows the network through a ConnectivityManager callback. */
public final class ConnectivityRegistry extends NetworkRegistry {
    public final ConnectivityManager connectivityManager;
    public final NetworkCallbackImpl callback;

    public ConnectivityRegistry(ConnectivityManager connectivityManager, NetworkCallbackImpl callback) {
        this.connectivityManager = connectivityManager;
        this.callback = callback;
    }
}
