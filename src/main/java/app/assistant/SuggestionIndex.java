package app.assistant;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * A prefix index of words, each with an int value (its position in a word list, or its count).
 * With LOWER_CASE the words are stored and looked up lower-cased.
 */
public final class SuggestionIndex {
    public final CaseMode caseMode;
    private final TreeMap<String, Integer> words = new TreeMap<>();

    public SuggestionIndex(CaseMode caseMode) {
        this.caseMode = caseMode;
    }

    private String fold(String word) {
        return caseMode == CaseMode.LOWER_CASE ? word.toLowerCase(Locale.US) : word;
    }

    /** Adds word with value, replacing the value of a word already there. */
    public synchronized void addWord(String word, int value) {
        words.put(fold(word), value);
    }

    public synchronized void clear() {
        words.clear();
    }

    public synchronized boolean contains(String word) {
        return words.containsKey(fold(word));
    }

    /**
     * The words that start with prefix, in word order, as new (word, value) entries in a list the
     * caller may change.
     */
    public synchronized List<Map.Entry<String, Integer>> lookupPrefix(String prefix) {
        String key = fold(prefix);
        List<Map.Entry<String, Integer>> result = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : words.tailMap(key, true).entrySet()) {
            if (!entry.getKey().startsWith(key)) {
                break;
            }
            result.add(new AbstractMap.SimpleEntry<>(entry.getKey(), entry.getValue()));
        }
        return result;
    }

    public synchronized int size() {
        return words.size();
    }
}
