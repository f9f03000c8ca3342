/*
 * Empty HyperThriftBase subclass; NativeAudioInput builds it with the int constructor and then
 * sets its fields through initFields.
 */
package com.facebook.assistant.sdk.thrift;

import com.facebook.hyperthrift.HyperThriftBase;

public final class AudioInputStreamDesc extends HyperThriftBase {
  public AudioInputStreamDesc() {}

  public AudioInputStreamDesc(int i) {}
}
