/*
 * One-shot network status listener. On the first non-zero status it launches a coroutine on the
 * client's scope and removes itself from the shared instance's listener set; a zero status is
 * ignored and leaves it registered.
 */
package app.assistant;

public final class NetworkStatusCallbackAdapter implements NetworkStatusListener2 {
  public final AuthServiceClient networkUtil;

  public NetworkStatusCallbackAdapter(AuthServiceClient networkUtil) {
    this.networkUtil = networkUtil;
  }

  @Override
  public final void onNetworkStatusChanged(int i) {
    if (i != 0) {
      MultiStepCoroutine.launch(networkUtil, networkUtil.scope, 32);
      final NetworkUtil networkUtil2 = AuthServiceClient.sharedInstance;
      if (networkUtil2 != null) {
        networkUtil2.statusListeners.remove(this);
      }
    }
  }
}
