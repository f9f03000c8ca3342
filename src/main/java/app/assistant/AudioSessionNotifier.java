package app.assistant;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Hears that an audio session was opened (the audio source manager opened a source), and counts the opens. */
public final class AudioSessionNotifier {
    /** The app's one notifier, made when first asked for. */
    public static final Lazy INSTANCE = LazyKt.lazy(AudioSessionNotifier::new);

    public final AtomicInteger openCount = new AtomicInteger();

    public void notifyOpened(String source) {
        int count = openCount.incrementAndGet();
        LoggerFacade.logDebugMessage("AudioSessionNotifier", source + " opened an audio session (" + count + ")");
    }
}
