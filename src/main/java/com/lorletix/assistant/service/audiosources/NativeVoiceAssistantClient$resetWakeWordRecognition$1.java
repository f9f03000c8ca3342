package com.lorletix.assistant.service.audiosources;

import app.assistant.Logger2;
import app.assistant.ResultUtils;
import app.assistant.VoiceMicReader;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Single-step coroutine body that resets the wake-word recognition of the native voice assistant
 * behind a mic reader (the native audio source runs it when it closes). A refused reset
 * (IllegalStateException) is logged and swallowed.
 */
public final class NativeVoiceAssistantClient$resetWakeWordRecognition$1 extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final VoiceMicReader this$0;

    public NativeVoiceAssistantClient$resetWakeWordRecognition$1(VoiceMicReader reader, Continuation continuation) {
        super(2, continuation);
        this.this$0 = reader;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new NativeVoiceAssistantClient$resetWakeWordRecognition$1(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return new NativeVoiceAssistantClient$resetWakeWordRecognition$1(this.this$0, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (this.label != 0) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ResultUtils.throwOnFailure(result);
        Logger2.logDebugMessage("NativeVoiceAssistantClient", "Starting resetWakeWordRecognition");
        try {
            VoiceMicReader.getVoiceAssistantManager(this.this$0).resetWakeWordRecognition();
        } catch (IllegalStateException e) {
            Logger2.logErrorThrowable("NativeVoiceAssistantClient", "Error in resetWakeWordRecognition", e);
        }
        Logger2.logDebugMessage("NativeVoiceAssistantClient", "Finished resetWakeWordRecognition");
        return Unit.INSTANCE;
    }
}
