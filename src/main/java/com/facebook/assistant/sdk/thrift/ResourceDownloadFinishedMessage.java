/*
 * Empty HyperThriftBase subclass; both constructors leave all state to the base class, and the int
 * argument is ignored.
 */
package com.facebook.assistant.sdk.thrift;

import com.facebook.hyperthrift.HyperThriftBase;

public final class ResourceDownloadFinishedMessage extends HyperThriftBase {
  public ResourceDownloadFinishedMessage() {}

  public ResourceDownloadFinishedMessage(int i) {}
}
