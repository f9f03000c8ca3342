/*
 * Bridges native audio playback requests to a Java AudioOutput. A native caller passes a
 * thrift-encoded AudioDesc, which is decoded with a serializer fetched once in the constructor and
 * reused on every call. The decoded description, conversation id and promise are then handed to
 * the wrapped output, whose stream handler is returned as is.
 */
package com.facebook.assistant.sdk.io.impl;

import app.assistant.HyperThrift;
import app.assistant.HyperThriftCodec;
import app.assistant.HyperThriftSerializerCache;

import com.facebook.assistant.oacr.utils.OacrPromise;
import com.facebook.assistant.oacr.utils.StreamHandler;
import com.facebook.assistant.sdk.io.AudioOutput;
import com.facebook.assistant.sdk.thrift.AudioDesc;

import java.nio.ByteBuffer;

public final class NativeAudioOutput {
  public final HyperThrift hyperThrift;
  public final AudioOutput audioOutput;

  public final StreamHandler startPlaying(
      ByteBuffer desc, String convId,
      OacrPromise promise) {
    // The buffer must hold an encoded AudioDesc, because the decoded value is cast to that type
    // before it is forwarded.
    AudioDesc thriftDesc =
        (AudioDesc) HyperThriftCodec.deserialize(this.hyperThrift, "com.facebook.assistant.sdk.thrift.AudioDesc", desc);
    return this.audioOutput.startPlaying(thriftDesc, convId, promise);
  }

  public NativeAudioOutput(AudioOutput audioOutput) {
    super();
    this.audioOutput = audioOutput;
    this.hyperThrift = HyperThriftSerializerCache.getSerializer();
  }
}
