package app.assistant;

import com.lorletix.assistant.api.OculusAssistantTextSDK;

/**
 * Runnable that captures the SDK, a listener token and a callback, then starts type-ahead on the
 * SDK when run.
 */
public final class SdkTypeAheadTask implements Runnable {
  public final OculusAssistantTextSDK sdk;

  public final SdkCallbackBase callback;

  public final ListenerToken listener;

  /**
   * The constructor takes listener before callback, while run passes callback first.
   */
  public SdkTypeAheadTask(final OculusAssistantTextSDK sdk, final ListenerToken listener,
      final SdkCallbackBase callback) {
    this.sdk = sdk;
    this.callback = callback;
    this.listener = listener;
  }

  @Override
  public final void run() {
    sdk._lambda$startTypeAhead$0$com_lorletix_assistant_api_OculusAssistantTextSDK(callback, listener);
  }
}
