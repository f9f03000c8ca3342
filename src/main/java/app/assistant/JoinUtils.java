package app.assistant;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * Static helpers that copy, join and concatenate collections.
 */
public abstract class JoinUtils {

    /** A new list with the elements of first, then those of second. */
    public static <T> List<T> concatLists(Collection<? extends T> first, Collection<? extends T> second) {
        ArrayList<T> result = new ArrayList<>(first.size() + second.size());
        result.addAll(first);
        result.addAll(second);
        return result;
    }

    public static <T> List<T> plus(Iterable<? extends T> first, Iterable<? extends T> second) {
        ArrayList<T> result = new ArrayList<>();
        for (T element : first) {
            result.add(element);
        }
        for (T element : second) {
            result.add(element);
        }
        return result;
    }

    public static boolean contains(Set set, String value) {
        return set.contains(value);
    }

    /** A new insertion-ordered set with the elements. */
    public static <T> Set<T> copySet(Collection<? extends T> elements) {
        return new LinkedHashSet<>(elements);
    }

    public static <T> Set<T> toSet(Collection<? extends T> elements) {
        return new LinkedHashSet<>(elements);
    }

    /** A new list with the elements, in iteration order. */
    public static <T> List<T> copyToList(Collection<? extends T> elements) {
        return new ArrayList<>(elements);
    }

    public static <T> List<T> snapshotOf(Collection<? extends T> elements) {
        return new ArrayList<>(elements);
    }

    public static <T> List<T> toList(Collection<? extends T> elements) {
        return new ArrayList<>(elements);
    }

    public static int[] toIntArray(Collection<? extends Number> numbers) {
        int[] result = new int[numbers.size()];
        int index = 0;
        for (Number number : numbers) {
            result[index++] = number.intValue();
        }
        return result;
    }

    /** The last element, or null for an empty list. */
    public static <T> T lastOrNull(List<T> list) {
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** The strings joined with ",": ["a:1", "b:2"] gives "a:1,b:2". */
    public static String join(List<String> parts) {
        return String.join(",", parts);
    }

    /**
     * prefix, then each element through transform joined by separator, then postfix: (",", "{",
     * "}", [a, b], f) gives "{f(a),f(b)}".
     */
    public static String join(String separator, String prefix, String postfix, Iterable elements, Function1 transform) {
        StringBuilder builder = new StringBuilder(prefix);
        Iterator iterator = elements.iterator();
        while (iterator.hasNext()) {
            builder.append((CharSequence) transform.invoke(iterator.next()));
            if (iterator.hasNext()) {
                builder.append(separator);
            }
        }
        builder.append(postfix);
        return builder.toString();
    }
}
