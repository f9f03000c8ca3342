package app.assistant;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Static helpers for lists, maps and builders, plus a few errors and hash steps.
 */
public abstract class ArrayLists {

    public static <T> ArrayList<T> newArrayList() {
        return new ArrayList<>();
    }

    public static StringBuilder newStringBuilder() {
        return new StringBuilder();
    }

    /** Appends '[' then the count, as in "prefix[512 bytes]". */
    public static StringBuilder appendOpenBracket(StringBuilder builder, int count) {
        builder.append('[');
        builder.append(count);
        return builder;
    }

    /** Lower case under the root locale, the same on every device. */
    public static String toLowerInvariant(String text) {
        return text.toLowerCase(Locale.ROOT);
    }

    public static Object[] arrayOfThree(Object first, Object second, Object third) {
        return new Object[]{first, second, third};
    }

    public static Float zeroFloat() {
        return 0.0f;
    }

    // ---- reads ----

    public static String stringAt(List list, int index) {
        return (String) list.get(index);
    }

    /** The string stored under key, or null. */
    public static String stringFromMap(Object key, Map map) {
        return (String) map.get(key);
    }

    /** The integer stored under key, or null. */
    public static Integer getInteger(Object key, Map map) {
        return (Integer) map.get(key);
    }

    public static Integer integerFromMap(Object key, Map map) {
        return (Integer) map.get(key);
    }

    public static String entryValueString(Map.Entry entry) {
        return (String) entry.getValue();
    }

    public static <K, V> Iterator<Map.Entry<K, V>> entryIterator(Map<K, V> map) {
        return map.entrySet().iterator();
    }

    // ---- hash and bit steps ----

    /** acc + value. */
    public static int combineHash(int acc, int value) {
        return acc + value;
    }

    /**
     * word & (~word << shift). With shift 7 and the 0x80 byte mask this keeps the high bit of each
     * empty or deleted slot byte of a control word.
     */
    public static long invertShiftAnd(int shift, long word) {
        return word & (~word << shift);
    }

    // ---- errors ----

    public static IllegalStateException illegalStateWith(String message) {
        return new IllegalStateException(message);
    }

    public static IllegalStateException newException(String message) {
        return new IllegalStateException(message);
    }

    public static NullPointerException nullPointerWith(String message) {
        return new NullPointerException(message);
    }

    /** Throws the error of an index counter that passed Integer.MAX_VALUE. */
    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    // ---- composer ----

    /** True when flag is set or value changed; value is always checked. */
    public static boolean orWithFlow(Composer composer, Object value, boolean flag) {
        return flag | composer.changed(value);
    }

    /**
     * A disposable effect keyed on key: effect runs when it enters the composition, and the result
     * it returns is disposed when it leaves or key changes.
     */
    public static void subscribeWithFunction(Composer composer, Object effect, Object key) {
        boolean changed = composer.changed(key);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == EmptyMarker.EMPTY) {
            composer.updateRememberedValue(new DisposableEffectEntry((Function1) effect));
        }
    }
}
