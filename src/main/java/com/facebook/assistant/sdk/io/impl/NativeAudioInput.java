package com.facebook.assistant.sdk.io.impl;

import app.assistant.AudioInput2;
import app.assistant.AudioInputSource2;
import app.assistant.CoroutineLauncher;
import app.assistant.ObjectFactories;
import app.assistant.CommonUtils;
import app.assistant.HyperThriftCodec;
import app.assistant.LoggerFacade;
import app.assistant.ValueHelpers;

import com.facebook.assistant.oacr.utils.NativeStreamHandler;
import com.facebook.assistant.sdk.thrift.AudioInputStreamDesc;
import com.facebook.hyperthrift.HyperThriftBase;
import com.lorletix.assistant.platform.client.OculusAudioInput$startListening$2;

import java.nio.ByteBuffer;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Proxy for native to use the audio input.
 */
public final class NativeAudioInput {
  /**
   * Must be an AudioInput2 at call time; both methods cast it and otherwise fail with
   * ClassCastException.
   */
  public final AudioInputSource2 audioInput;

  /**
   * Construct with audio input source handler.
   */
  public NativeAudioInput(AudioInputSource2 audioInput) {
    this.audioInput = audioInput;
  }

  /**
   * Start to stream audio input into native.
   *
   * @param handler stream event handler
   * @param convId conversation id
   * @return audio input stream info
   */
  public final ByteBuffer startListening(NativeStreamHandler handler, String convId) {
    AudioInput2 input = (AudioInput2) this.audioInput;
    HyperThriftBase desc;
    // Start and stop lock the same input object, so cancelling and replacing pendingTask never
    // interleave.
    synchronized (input) {
      LoggerFacade.log("OculusAudioInput", "startListening");
      if (!input.started) {
        throw CommonUtils.illegalState("Calling startListening without providing the AudioSource.");
      }
      // A stream that is still running is cancelled before a new one starts.
      Job job = input.pendingTask;
      if (job != null) {
        job.cancel(null);
      }
      // Assigned only after the old job is cancelled, so pendingTask always refers to the newest
      // stream.
      input.pendingTask = CoroutineLauncher.launch(new CoroutineName("`audio-input`"),
          new OculusAudioInput$startListening$2(handler, input, convId, null), input.scope,
          CoroutineStart.DEFAULT);
      // Field values of the stream description, by field index.
      Object[] values = new Object[3];
      ValueHelpers.putInt(values, 4, 0);
      // The source's sample rate goes into slot 1 of the field values.
      Object[] fields = ObjectFactories.putAt(ObjectFactories.box(input.recorder.getSampleRate()), values, 1);
      desc = new AudioInputStreamDesc(0);
      desc.initFields("com.facebook.assistant.sdk.thrift.AudioInputStreamDesc", fields);
    }
    // Serialization runs outside the lock; desc is local and built by this call alone.
    return HyperThriftCodec.serialize(desc, "com.facebook.assistant.sdk.thrift.AudioInputStreamDesc");
  }

  /**
   * Stop input audio streaming immediately.
   *
   * @param convId conversation id
   */
  public final void stopListening(String convId) {
    AudioInput2 input = (AudioInput2) this.audioInput;
    synchronized (input) {
      LoggerFacade.log("OculusAudioInput", "stopListening");
      Job job = input.pendingTask;
      // Without a prior start this does nothing; after a stop the job stays set and a later start
      // cancels it again.
      if (job != null) {
        job.cancel(null);
      }
    }
  }
}
