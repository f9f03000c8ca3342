/*
 * HyperThrift type with no fields; both constructors do nothing.
 */
package com.facebook.assistant.oacr.config;

import com.facebook.hyperthrift.HyperThriftBase;

public final class OacrTrimSpec extends HyperThriftBase {

  public OacrTrimSpec() {}

  public OacrTrimSpec(int i) {}
}
