package app.assistant;

import android.net.ConnectivityManager;

/** The connectivity callback a {@link ConnectivityRegistry} registers while it has listeners. */
public class NetworkCallbackImpl extends ConnectivityManager.NetworkCallback {
}
