/*
 * Supplies device context by delivering it through the given callback.
 */
package com.meta.air.integrations.metaaivoice;

public interface MetaAIVoiceDeviceContextProvider {
  void getDeviceContext(MetaAIVoiceDeviceContextCallback callback);
}
