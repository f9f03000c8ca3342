package com.facebook.assistant.sdk.thrift;

import com.facebook.hyperthrift.HyperThriftBase;

/**
 * Thrift struct; its field values are held by HyperThriftBase, not here.
 */
public final class InteractionMetadata extends HyperThriftBase {
  public InteractionMetadata() {}

  public InteractionMetadata(int i) {}
}
