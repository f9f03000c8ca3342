package com.facebook.assistant.sdk.io;

import com.facebook.assistant.oacr.utils.OacrPromise;
import com.facebook.assistant.oacr.utils.StreamHandler;
import com.facebook.assistant.sdk.thrift.AudioDesc;

/**
 * The SDK's audio output, which NativeAudioOutput hands the native runtime's playback requests to:
 * it starts playing audio of the description for a conversation and returns the sink the audio is
 * written to; the promise completes when playback ends.
 */
public interface AudioOutput {
    StreamHandler startPlaying(AudioDesc desc, String convId, OacrPromise promise);
}
