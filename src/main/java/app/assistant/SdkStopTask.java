package app.assistant;

import com.lorletix.assistant.api.OculusAssistantTextSDK;

/**
 * Runnable that captures the SDK and a text string, then passes the text to the SDK's
 * stop-type-ahead call when run.
 */
public final class SdkStopTask implements Runnable {
  public final OculusAssistantTextSDK sdk;

  public final String text;

  public SdkStopTask(final OculusAssistantTextSDK sdk, final String text) {
    this.sdk = sdk;
    this.text = text;
  }

  @Override
  public final void run() {
    sdk._lambda$stopTypeAhead$3$com_lorletix_assistant_api_OculusAssistantTextSDK(text);
  }
}
