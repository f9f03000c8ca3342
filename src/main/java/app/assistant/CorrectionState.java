package app.assistant;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The autocorrector's memory of the word being typed: the input it scored last (lastInput), the
 * keys it was scored against, and the scores per input and key, so a call for the same input and
 * key answers from here.
 */
public final class CorrectionState {
    public double weightA;
    public double weightC;
    public String lastInput;
    public List keys;
    private final Map<String, Double> scores = new HashMap<>();

    /** A new word started (input does not extend lastInput): forgets the earlier scores. */
    public void observe(String input, List keys) {
        this.keys = keys;
        scores.clear();
    }

    Double cachedScore(String input, String key) {
        return scores.get(input + '\u0000' + key);
    }

    void remember(String input, String key, double score) {
        scores.put(input + '\u0000' + key, score);
    }
}
