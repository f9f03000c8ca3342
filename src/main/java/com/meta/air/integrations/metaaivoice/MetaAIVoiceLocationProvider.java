/*
 * Supplies location by delivering it through the given callback.
 */
package com.meta.air.integrations.metaaivoice;

public interface MetaAIVoiceLocationProvider {
  void getLocation(MetaAIVoiceLocationCallback callback);
}
