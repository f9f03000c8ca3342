/*
 * Empty HyperThriftBase subclass; the int constructor ignores its argument.
 */
package com.facebook.assistant.sdk.thrift;

import com.facebook.hyperthrift.HyperThriftBase;

public final class ActionDesc extends HyperThriftBase {
  public ActionDesc() {}

  public ActionDesc(int i) {}
}
