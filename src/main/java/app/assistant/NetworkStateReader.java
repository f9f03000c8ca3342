/*
 * Builds a NetworkSnapshot of the active connection from a ConnectivityManager: whether it is
 * connected, whether it is validated, whether it is metered and whether it is not roaming.
 */
package app.assistant;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.util.Log;

public abstract class NetworkStateReader {
  public static final String TAG = Preconditions2.tagOf("NetworkStateTracker");

  public static final NetworkSnapshot readNetworkState(final ConnectivityManager parameter) {
    Preconditions2.checkNotNullAt(parameter, 0);
    // active and valid_ start false and stay false when no NetworkInfo exists or the capability
    // lookup fails.
    boolean active = false, valid_ = false, metered, can_stream;
    NetworkInfo network_inf = parameter.getActiveNetworkInfo();

    if (network_inf != null) {
      active = network_inf.isConnected();
    }
    ConnectivityManager cnn_mng = parameter;
    Network active_net;
    NetworkCapabilities net_caps;

    // A SecurityException from the network lookup is reported and logged, leaving valid_ false;
    // the rest of the snapshot is still built.
    try { // begin try/catch block for SecurityException
      active_net = cnn_mng.getActiveNetwork();
      net_caps = cnn_mng.getNetworkCapabilities(active_net);
      // valid_ is true only when capabilities exist and include capability 16.
      valid_ = net_caps == null ? false : net_caps.hasCapability(16);

    } catch (SecurityException sec_expt) { // begin SecurityException catch block
      ValidationReporter.report();
      Log.e(TAG, "Unable to validate active network", sec_expt);
    }
    metered = cnn_mng.isActiveNetworkMetered();
    // Having no active NetworkInfo counts the same as roaming: the link is marked unable to
    // stream.
    can_stream = network_inf != null && !network_inf.isRoaming();

    return new NetworkSnapshot(active, valid_, metered, can_stream);
  }
}
