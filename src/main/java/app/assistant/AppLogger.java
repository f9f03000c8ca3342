package app.assistant;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * The startup log: named steps ("app", "sdk") of a tagged start are begun and ended, and the
 * elapsed time of each is logged when it ends.
 */
public final class AppLogger {
    public static final AppLogger instance = new AppLogger();

    private final Map<String, Long> begun = new HashMap<>();

    private static String key(String name, String tag) {
        return name + "/" + tag;
    }

    /** Begins step name of the start tag; a step already begun keeps its first time. */
    public synchronized void begin(String name, String tag) {
        String key = key(name, tag);
        if (!begun.containsKey(key)) {
            begun.put(key, SystemClock.elapsedRealtime());
        }
    }

    /** Logs that step name of the start tag has been reached, with the time since it began. */
    public synchronized void log(String name, String tag) {
        Long start = begun.get(key(name, tag));
        LoggerFacade.logDebugMessage("AppLogger", name + " endpoint " + tag
                + (start != null ? " at " + (SystemClock.elapsedRealtime() - start) + " ms" : ""));
    }

    /** Ends step name of the start tag and logs how long it took. */
    public synchronized void end(String name, String tag) {
        log(name, tag);
        begun.remove(key(name, tag));
    }
}
