package app.assistant;

import com.lorletix.assistant.api.OculusAssistantTextSDK;

/**
 * Runnable that captures an SDK and entry details, then reports the used entry when run.
 */
public final class SdkEntryTask implements Runnable {
  public final OculusAssistantTextSDK sdk;

  public final int position;

  public final boolean emoji;

  public final int length;

  /**
   * The constructor takes length before emoji, but run passes emoji before length; keep both
   * orders in mind when adding arguments.
   */
  public SdkEntryTask(final OculusAssistantTextSDK sdk, final int position, final int length,
      final boolean emoji) {
    this.sdk = sdk;
    this.position = position;
    this.emoji = emoji;
    this.length = length;
  }

  @Override
  public final void run() {
    sdk._lambda$logEntryUsed$5$com_lorletix_assistant_api_OculusAssistantTextSDK(position, emoji, length);
  }
}
