package app.assistant;

import com.lorletix.assistant.api.OculusAssistantTextSDK;

/**
 * Runnable that holds an SDK and, when run, tells it an autocorrection entry was deleted.
 */
public final class SdkAutocorrectDeleteTask implements Runnable {
  public final OculusAssistantTextSDK sdk;

  public SdkAutocorrectDeleteTask(final OculusAssistantTextSDK sdk) {
    this.sdk = sdk;
  }

  @Override
  public final void run() {
    sdk._lambda$logAutocorrectionEntryDeleted$7$com_lorletix_assistant_api_OculusAssistantTextSDK();
  }
}
