package com.facebook.assistant.sdk.thrift;

import com.facebook.hyperthrift.HyperThriftBase;

/**
 * Thrift struct; its field values are held by HyperThriftBase, not here.
 */
public final class TranscriptionDesc extends HyperThriftBase {
  public TranscriptionDesc() {}

  public TranscriptionDesc(int i) {}
}
