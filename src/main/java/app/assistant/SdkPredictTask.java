package app.assistant;

import com.lorletix.assistant.api.OculusAssistantTextSDK;

/**
 * Runnable that captures the SDK, the input text and its context, then hands both to the SDK's
 * word-prediction call when run.
 */
public final class SdkPredictTask implements Runnable {
  public final OculusAssistantTextSDK sdk;

  public final String text;

  public final String context;

  public SdkPredictTask(final OculusAssistantTextSDK sdk, final String text, final String context) {
    this.sdk = sdk;
    this.text = text;
    this.context = context;
  }

  @Override
  public final void run() {
    sdk._lambda$predictWords$1$com_lorletix_assistant_api_OculusAssistantTextSDK(text, context);
  }
}
