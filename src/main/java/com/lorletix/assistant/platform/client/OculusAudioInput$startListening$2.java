package com.lorletix.assistant.platform.client;

import app.assistant.AudioFileInfo;
import app.assistant.AudioInput2;
import app.assistant.AudioInputSource;
import app.assistant.LastAudioLogger;
import app.assistant.LoggerFacade;

import com.facebook.assistant.oacr.utils.NativeStreamHandler;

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
 * dictation's last-audio file (the input's audioSourceConfig, through a LastAudioLogger), until
 * the stream is cancelled (stopListening, a new start, or the source's reset); then it ends the
 * native stream (eos) and finishes the file.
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
