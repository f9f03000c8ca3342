/*
 * Completion callback that ignores its result and only logs a debug line saying transcription
 * stopped.
 */
package app.assistant;

import com.facebook.assistant.oacr.utils.OacrPromise;

public final class DictationCompletionPromise implements OacrPromise {
    @Override // com.facebook.assistant.oacr.utils.OacrPromise
    public final void onComplete(Object obj) {
        Logger2.logDebugMessage("Dictation", "Stopped Transcription");
    }
}
