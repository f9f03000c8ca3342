/*
 * Receives voice interaction events keyed by interaction ID: partial or final transcriptions,
 * responses, keyword responses, and a completion status code.
 */
package com.meta.air.integrations.metaaivoice;

public interface MetaAIVoiceListener {

  void onTranscription(String interactionId, String transcription, boolean isFinal);

  void onResponse(
      String interactionId, String responseText, String mimeType, boolean isAcceptingFollowups);

  void onKeywordResponse(String interactionId, boolean isPartial, String responseText);

  void onInteractionCompleted(String interactionId, int status);
}
