package app.assistant;

import java.util.List;

/**
 * Finishes taking a vocabulary into the autocorrector off the caller's thread: the words become its
 * keys (with letter counts, unless they were built already), and the corrector is switched on.
 */
public final class AlphabetLoadTask implements Runnable {
    public final AutoCorrector corrector;
    public final List words;

    public AlphabetLoadTask(AutoCorrector corrector, List words) {
        this.corrector = corrector;
        this.words = words;
    }

    @Override
    public void run() {
        synchronized (corrector) {
            if (corrector.closed) {
                return;
            }
            if (corrector.keyMaps.size() != words.size()) {
                corrector.keyMaps.clear();
                for (Object word : words) {
                    corrector.keyMaps.add(KeyMapBuilder.build((String) word));
                }
            }
            corrector.keys = words;
            corrector.initialized = true;
            corrector.enabled = true;
        }
    }
}
