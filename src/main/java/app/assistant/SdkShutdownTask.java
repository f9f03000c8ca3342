package app.assistant;

import com.lorletix.assistant.api.OculusAssistantTextSDK;

/**
 * Runnable that holds the SDK and calls its shutdown work when run.
 */
public final class SdkShutdownTask implements Runnable {
  public final OculusAssistantTextSDK sdk;

  public SdkShutdownTask(final OculusAssistantTextSDK sdk) {
    this.sdk = sdk;
  }

  @Override
  public final void run() {
    sdk._lambda$shutdown$4$com_lorletix_assistant_api_OculusAssistantTextSDK();
  }
}
