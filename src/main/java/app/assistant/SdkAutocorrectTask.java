/*
 * Runnable that captures the SDK and two autocorrection flags, then forwards them in the same
 * order to the SDK's autocorrection-entry-used call when run.
 */
package app.assistant;

import com.lorletix.assistant.api.OculusAssistantTextSDK;

public final class SdkAutocorrectTask implements Runnable {
  public final OculusAssistantTextSDK sdk;

  public final boolean lastWord;

  public final boolean fromAutocorrection;

  public SdkAutocorrectTask(final OculusAssistantTextSDK sdk, final boolean lastWord,
      final boolean fromAutocorrection) {
    this.sdk = sdk;
    this.lastWord = lastWord;
    this.fromAutocorrection = fromAutocorrection;
  }

  @Override
  public final void run() {
    sdk._lambda$logAutocorrectionEntryUsed$6$com_lorletix_assistant_api_OculusAssistantTextSDK(lastWord, fromAutocorrection);
  }
}
