package app.assistant;

import com.facebook.assistant.clientplatform.keyboard.commonmodules.UserInput;

import java.util.HashMap;

/**
 * The autocorrector's typo model: the log10 probability that the user typed the input while
 * meaning a key. Letters are aligned by a weighted edit distance: a match costs weightB, a
 * substitution weightA, an insertion or deletion weightC, a swap of two neighbours the stats'
 * weightD, and the untyped rest of a key (the input is a prefix of the word meant) stats.weightE.
 * The best alignment wins. threshold is the score of keys dropped as too unlike the input, and
 * dropRate the least letter overlap (0 to 1) a key needs to be scored.
 */
public final class MapConverter {
    public double weightA;
    public double weightB;
    public double weightC;
    public double weightF;
    public double threshold;
    public double dropRate;
    public ModelStats stats;

    /** Counts each code point of text (keyed by its string), the letters a key is compared by. */
    public static HashMap<String, Integer> toMap(String text) {
        HashMap<String, Integer> counts = new HashMap<>();
        int index = 0;
        while (index < text.length()) {
            int codePoint = text.codePointAt(index);
            String letter = new String(Character.toChars(codePoint));
            counts.merge(letter, 1, Integer::sum);
            index += Character.charCount(codePoint);
        }
        return counts;
    }

    /**
     * The score of key for input. state, when given, holds the keys already observed for this word
     * (its cached scores are reused while the input only grows, isExtension).
     */
    public static double convert(UserInput input, CorrectionState state, MapConverter model, String key, boolean isExtension) {
        String typed = input.text;
        if (state != null && isExtension) {
            Double cached = state.cachedScore(typed, key);
            if (cached != null) {
                return cached;
            }
        }
        int[] a = typed.codePoints().toArray();
        int[] b = key.codePoints().toArray();
        double[][] best = new double[a.length + 1][b.length + 1];
        for (int i = 0; i <= a.length; i++) {
            for (int j = 0; j <= b.length; j++) {
                if (i == 0 && j == 0) {
                    best[i][j] = 0.0;
                    continue;
                }
                double score = Double.NEGATIVE_INFINITY;
                if (i > 0 && j > 0) {
                    boolean same = Character.toLowerCase(a[i - 1]) == Character.toLowerCase(b[j - 1]);
                    score = Math.max(score, best[i - 1][j - 1] + (same ? model.weightB : model.weightA));
                }
                if (i > 0) {
                    score = Math.max(score, best[i - 1][j] + model.weightC);
                }
                if (j > 0) {
                    score = Math.max(score, best[i][j - 1] + model.weightC);
                }
                if (i > 1 && j > 1 && a[i - 1] == b[j - 2] && a[i - 2] == b[j - 1] && model.stats != null) {
                    score = Math.max(score, best[i - 2][j - 2] + model.stats.weightD);
                }
                best[i][j] = score;
            }
        }
        double result = best[a.length][b.length];
        double completion = model.stats != null ? model.stats.weightE : model.weightC;
        for (int j = 0; j < b.length; j++) {
            result = Math.max(result, best[a.length][j] + completion);
        }
        if (state != null) {
            state.remember(typed, key, result);
        }
        return result;
    }
}
