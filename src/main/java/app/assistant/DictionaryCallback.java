package app.assistant;

import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * The user's custom dictionary as a suggestion source: the words of the store with their counts,
 * in a prefix index. loadTask fills the index once (then the source is enabled); runnable refills it
 * after the store was written. Both run on executor.
 */
public final class DictionaryCallback {
    public final CustomDictionaryStore store;
    public final ExecutorService executor;
    public final SuggestionIndex dictionary = new SuggestionIndex(CaseMode.AS_IS);
    public boolean enabled;
    public boolean loaded;
    public boolean started;
    public final Runnable loadTask = this::reload;
    public final Runnable runnable = this::reload;

    public DictionaryCallback(CustomDictionaryStore store, ExecutorService executor) {
        this.store = store;
        this.executor = executor;
        store.callback = this;
    }

    private void reload() {
        synchronized (store) {
            dictionary.clear();
            for (Object value : store.frequencies.values()) {
                WordFrequency frequency = (WordFrequency) value;
                dictionary.addWord(frequency.word, frequency.count);
            }
        }
        loaded = true;
        enabled = true;
    }
}
