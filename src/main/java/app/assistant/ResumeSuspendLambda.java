package app.assistant;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The wake-word reader's suspend steps, by kind: 3 resumes the native wake word's recognition.
 * The reader is the current one (WakeWordFeature.voiceMicReader); without one nothing happens.
 */
public final class ResumeSuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    public final int kind;

    public ResumeSuspendLambda(int kind, Continuation<? super Unit> completion) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        VoiceMicReader reader = WakeWordFeature.voiceMicReader;
        if (reader != null && kind == 3) {
            reader.resume();
        }
        return Unit.INSTANCE;
    }
}
