/*
 * Empty HyperThriftBase subclass; both constructors leave all state to the base class, and the int
 * argument is ignored.
 */
package com.facebook.assistant.thrift;

import com.facebook.hyperthrift.HyperThriftBase;

public final class TranscriptionRequestOptions extends HyperThriftBase {
  public TranscriptionRequestOptions() {}

  public TranscriptionRequestOptions(int i) {}
}
