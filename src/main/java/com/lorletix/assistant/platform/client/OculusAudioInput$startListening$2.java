package com.lorletix.assistant.platform.client;

import app.assistant.AudioFileInfo;
import app.assistant.AudioInput2;
import app.assistant.AudioInputSource;
import app.assistant.BundleHolder;
import app.assistant.InteractionSpan;
import app.assistant.LastAudioLogger;
import app.assistant.LoggerFacade;

import com.facebook.assistant.oacr.utils.NativeStreamHandler;

import android.os.Bundle;

import java.io.IOException;
import java.nio.ByteBuffer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * The audio stream that NativeAudioInput.startListening launches in the audio input's scope: it
 * reads the input's audio source and writes each chunk to the native stream handler, and into the
 * dictation's last-audio file (the input's audioSourceConfig, through a LastAudioLogger), and tells
 * the dictation reading it (audioReader) each chunk's level, until the stream is cancelled
 * (stopListening, a new start, or the source's reset); then it ends the native stream (eos) and
 * finishes the file.
 */
public final class OculusAudioInput$startListening$2 implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final NativeStreamHandler handler;
    public final AudioInput2 input;
    public final String convId;

    public OculusAudioInput$startListening$2(NativeStreamHandler handler, AudioInput2 input, String convId, Continuation<?> completion) {
        this.handler = handler;
        this.input = input;
        this.convId = convId;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        AudioInputSource source = input.recorder;
        AudioFileInfo lastAudioFile = input.audioSourceConfig;
        LastAudioLogger lastAudio = lastAudioFile == null ? null : new LastAudioLogger(lastAudioFile);
        if (lastAudio != null) {
            lastAudio.start();
        }
        LoggerFacade.log("OculusAudioInput", "streaming audio of " + convId);
        boolean readFailed = false;
        try {
            // The source runs on this scope's own thread; a read that finds nothing waits a little.
            while (CoroutineScopeKt.isActive(scope)) {
                byte[] chunk = null;
                try {
                    chunk = source.readBytes();
                } catch (IOException e) {
                    if (!readFailed) {
                        LoggerFacade.logWarnThrowable("OculusAudioInput", "Failed to read audio", e);
                        readFailed = true;
                    }
                }
                if (chunk == null || chunk.length == 0) {
                    try {
                        Thread.sleep(20L);
                    } catch (InterruptedException e) {
                        break;
                    }
                    continue;
                }
                ByteBuffer buffer = ByteBuffer.allocateDirect(chunk.length);
                buffer.put(chunk);
                buffer.flip();
                handler.write(buffer);
                if (lastAudio != null) {
                    lastAudio.log(chunk);
                }
                InteractionSpan reader = input.audioReader;
                if (reader != null) {
                    // The level is the chunk's RMS of 16-bit little-endian samples, from 0 (silence) to 1.
                    double sum = 0;
                    for (int i = 0; i + 1 < chunk.length; i += 2) {
                        double sample = (short) ((chunk[i] & 0xff) | (chunk[i + 1] << 8)) / 32768.0;
                        sum += sample * sample;
                    }
                    input.gainLevel = Math.sqrt(sum / Math.max(1, chunk.length / 2));
                    Bundle data = new Bundle();
                    data.putDouble("volume", input.gainLevel);
                    data.putString("interactionId", reader.name);
                    BundleHolder.deliver(data, reader.messageBus, "DictationMicVolumeMessage", reader.transcriptionListeners);
                }
            }
        } finally {
            handler.eos();
            if (lastAudio != null) {
                lastAudio.finish();
            }
            LoggerFacade.log("OculusAudioInput", "audio stream of " + convId + " ended");
        }
        return Unit.INSTANCE;
    }
}
