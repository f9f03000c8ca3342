package shared;

import java.util.ArrayList;
import java.util.List;

/** The listeners that wait for the next prefetch. */
public final class PrefetchManager {
    private static final List<PrefetchListener> listeners = new ArrayList<>();

    private PrefetchManager() {
    }

    public static synchronized void register(PrefetchListener listener) {
        listeners.add(listener);
    }

    /** The listeners registered since the last call; they are handed over once. */
    static synchronized List<PrefetchListener> takeListeners() {
        List<PrefetchListener> taken = new ArrayList<>(listeners);
        listeners.clear();
        return taken;
    }
}
