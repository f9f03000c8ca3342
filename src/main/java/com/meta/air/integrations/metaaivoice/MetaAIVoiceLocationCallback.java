/*
 * Returns either coordinates with an accuracy value, or an integer error code.
 */
package com.meta.air.integrations.metaaivoice;

public interface MetaAIVoiceLocationCallback {
  void onResult(double latitude, double longitude, double accuracy);

  void onError(int errorCode);
}
