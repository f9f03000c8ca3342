package app.assistant;

import java.util.Comparator;
import java.util.Map;

/**
 * A comparator whose rule is chosen by kind. Kind 7 hands the two items to target, a BinaryAction
 * that answers their order as an Integer (ZIndexComparator). Kind 8 orders user-dictionary entries
 * (word to count) by count, then by word, so a bounded queue keeps the most used words; target is
 * the DictionaryCallback whose dictionary they come from.
 */
public final class CandidateComparator implements Comparator {
    public final Object target;
    public final int kind;

    public CandidateComparator(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        if (kind == 8) {
            Map.Entry a = (Map.Entry) first;
            Map.Entry b = (Map.Entry) second;
            int byCount = Integer.compare(HashUtils.unboxInt(a.getValue()), HashUtils.unboxInt(b.getValue()));
            return byCount != 0 ? byCount : HashUtils.entryKey(a).compareTo(HashUtils.entryKey(b));
        }
        return ((Number) ((BinaryAction) target).invoke(first, second)).intValue();
    }
}
