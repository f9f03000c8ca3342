package app.assistant;

import com.lorletix.assistant.api.OculusAssistantTextSDK;

/**
 * Runnable that captures the SDK, a word, its context and candidate strings, then asks the SDK to
 * score the candidates when run.
 */
public final class SdkScoreTask implements Runnable {
  public final OculusAssistantTextSDK sdk;

  public final String word;

  public final String[] candidates;

  public final String context;

  /**
   * The constructor takes context before candidates, but run passes candidates before context.
   */
  public SdkScoreTask(final OculusAssistantTextSDK sdk, final String word, final String context,
      final String[] candidates) {
    this.sdk = sdk;
    this.word = word;
    this.candidates = candidates;
    this.context = context;
  }

  @Override
  public final void run() {
    sdk._lambda$scoreCandidates$2$com_lorletix_assistant_api_OculusAssistantTextSDK(word, candidates,
        context);
  }
}
