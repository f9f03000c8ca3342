/*
 * Adapts a Screen for native callers, decoding thrift ByteBuffers with a serializer taken once in
 * the constructor. renderTranscription decodes a TranscriptionDesc and checks its required fields
 * by index before going further. getConfig, setTouchHandler and renderAssistantUI each throw the
 * exception built by ValueHelpers.unexpectedNull, named after that method.
 */
package com.facebook.assistant.sdk.io.impl;

import app.assistant.CommonUtils;
import app.assistant.HyperThrift;
import app.assistant.HyperThriftCodec;
import app.assistant.HyperThriftSerializerCache;
import app.assistant.Screen;
import app.assistant.ValueHelpers;

import com.facebook.hyperthrift.HyperThriftBase;

import java.nio.ByteBuffer;

public final class NativeScreen {
  public final HyperThrift hyperThrift;
  public final Screen screen;

  public final ByteBuffer getConfig() {
    throw ValueHelpers.unexpectedNull("getConfig");
  }

  public final void renderTranscription(ByteBuffer reqBuf) {
    HyperThriftBase thriftReqDesc =
        HyperThriftCodec.deserialize(hyperThrift, "com.facebook.assistant.sdk.thrift.TranscriptionDesc", reqBuf);
    // Required fields of the transcription description, by field index.
    if (thriftReqDesc.getFieldValue(0) == null) {
      throw CommonUtils.illegalState("Required value was null.");
    }
    // The checks run in the order 0, 8, 5, 1, so the first absent field decides which check
    // throws.
    if (thriftReqDesc.getFieldValue(8) == null) {
      throw CommonUtils.illegalState("Required value was null.");
    }
    if (thriftReqDesc.getFieldValue(5) == null) {
      throw CommonUtils.illegalState("Required value was null.");
    }
    // Field 1 is read as a Number. If it is absent, the method falls through to the same
    // illegal-state error that the other required fields raise.
    Number value = (Number) thriftReqDesc.getFieldValue(1);
    if (value != null) {
      value.intValue();
      throw ValueHelpers.unexpectedNull("renderTranscription");
    }
    throw CommonUtils.illegalState("Required value was null.");
  }

  public final void setTouchHandler(NativeTouchHandler handler) {
    throw ValueHelpers.unexpectedNull("setTouchHandler");
  }

  public final void renderAssistantUI(
      ByteBuffer whichUi,
      String convId) {
    throw ValueHelpers.unexpectedNull("renderAssistantUI");
  }

  public NativeScreen(Screen screen) {
    this.screen = screen;
    hyperThrift = HyperThriftSerializerCache.getSerializer();
  }
}
