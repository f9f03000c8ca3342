package app.assistant;

import kotlinx.coroutines.CoroutineScope;

/** The voice client that owns a VoiceMicReader; the reader's work runs in its scope. */
public interface VoiceService extends CoroutineScope {
}
