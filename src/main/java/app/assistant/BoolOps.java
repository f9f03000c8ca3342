package app.assistant;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Small int and boolean tests, hash steps, StringBuilder helpers and exception factories.
 *
 * <p>The hash steps follow the generated hashCode of a data class, {@code h = (h + hash(field)) *
 * 31}, so two equal objects hash the same.
 */
public final class BoolOps {
    private BoolOps() {
    }

    // ---- int and boolean tests -----------------------------------------------------------------

    public static boolean isZero(final int value) {
        return value == 0;
    }

    public static boolean isNonZero(final int value) {
        return value != 0;
    }

    public static boolean isNonNegative(final int value) {
        return value >= 0;
    }

    public static boolean isLess(final int first, final int second) {
        return first < second;
    }

    public static boolean isLessThan(final int first, final int second) {
        return first < second;
    }

    public static boolean differs(final int first, final int second) {
        return first != second;
    }

    /** Non-zero is true. */
    public static boolean intToBoolean(final int value) {
        return value != 0;
    }

    public static boolean intToBool(final int value) {
        return value != 0;
    }

    public static boolean toBoolean(final int value) {
        return value != 0;
    }

    /** Unboxes a Boolean; a null or non-Boolean value fails. */
    public static boolean toBoolean(final Object value) {
        return (Boolean) value;
    }

    /** A protocol boolean byte: 1 is true, any other byte false. */
    public static boolean boolFromByte(final byte value) {
        return value == 1;
    }

    /** The low two bits of a boxed int, e.g. the "changed" argument of a composable lambda. */
    public static int lowBits(final Object value) {
        return ((Number) value).intValue() & 3;
    }

    /**
     * The number of slots to visit in group {@code group} of a hash table's metadata: 8, or 7 for
     * the last group, whose final byte is a sentinel.
     */
    public static int groupSize(final int group, final int lastGroup) {
        return 8 - (~(group - lastGroup) >>> 31);
    }

    // ---- hash steps ----------------------------------------------------------------------------

    /** Boolean.hashCode of an int flag: 1231 for non-zero, 1237 for zero. */
    public static int boolToInt(final int flag) {
        return flag != 0 ? 1231 : 1237;
    }

    public static int hashInt(final int value) {
        return value;
    }

    public static int hashLong(final long value) {
        return Long.hashCode(value);
    }

    public static int hashPacked(final long packed) {
        return Long.hashCode(packed);
    }

    public static int combineFloatHash(final int hash, final float value) {
        return (hash + Float.hashCode(value)) * 31;
    }

    /** (hash + hash of text) * 31; a null text hashes as 0. */
    public static int combineHashOf(final String text, final int hash) {
        return (hash + Objects.hashCode(text)) * 31;
    }

    /** seed + hash of text; a null text hashes as 0. */
    public static int hashStringWithSeed(final String text, final int seed) {
        return seed + Objects.hashCode(text);
    }

    /** (hash + hash of value) * 31; a null value hashes as 0. */
    public static int hashWith(final Object value, final int hash) {
        return (hash + Objects.hashCode(value)) * 31;
    }

    // ---- maps ----------------------------------------------------------------------------------

    public static Map newMap() {
        return new LinkedHashMap();
    }

    public static <K, V> Iterator<Map.Entry<K, V>> entryIterator(final Map<K, V> map) {
        return map.entrySet().iterator();
    }

    public static <K, V> Iterator<Map.Entry<K, V>> mapEntryIterator(final Map<K, V> map) {
        return map.entrySet().iterator();
    }

    public static <K, V> Iterator<Map.Entry<K, V>> iteratorOf(final Map<K, V> map) {
        return map.entrySet().iterator();
    }

    @SuppressWarnings("unchecked")
    public static void putInteger(final String key, final Map map, final int value) {
        map.put(key, Integer.valueOf(value));
    }

    @SuppressWarnings("unchecked")
    public static void storeIntegerInMap(final String key, final Map map, final int value) {
        map.put(key, Integer.valueOf(value));
    }

    // ---- StringBuilder -------------------------------------------------------------------------

    public static StringBuilder startBuilder(final String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder builderOf(final String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder newBuilder(final String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder newBuilderFrom(final String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder stringBuilderOf(final String text) {
        return new StringBuilder().append(text);
    }

    /** Appends the text and returns the whole string. */
    public static String buildMessage(final String text, final StringBuilder builder) {
        return builder.append(text).toString();
    }

    public static String buildString(final String text, final StringBuilder builder) {
        return builder.append(text).toString();
    }

    public static String appendAndGet(final String text, final StringBuilder builder) {
        return builder.append(text).toString();
    }

    public static String appendResult(final String text, final StringBuilder builder) {
        return builder.append(text).toString();
    }

    /** Appends the text and the char, e.g. (")", b, ')'), and returns the whole string. */
    public static String appendWithChar(final String text, final StringBuilder builder, final char last) {
        return builder.append(text).append(last).toString();
    }

    /** Appends the prefix and the number, e.g. ("param", b, 1) gives "param1". */
    public static String concatInt(final String prefix, final StringBuilder builder, final int value) {
        return builder.append(prefix).append(value).toString();
    }

    public static StringBuilder appendLong(final StringBuilder builder, final long value) {
        return builder.append(value);
    }

    public static String builderToString(final StringBuilder builder) {
        return builder.toString();
    }

    public static String toStringOf(final StringBuilder builder) {
        return builder.toString();
    }

    /** Logs the built text under the tag at debug level. */
    public static void logStatus(final String tag, final StringBuilder builder) {
        Log.d(tag, builder.toString());
    }

    // ---- Android -------------------------------------------------------------------------------

    /** Resolves a theme attribute of the context into typedValue, following references. */
    public static boolean resolveThemeAttr(final Context context, final TypedValue typedValue, final int attr) {
        return context.getTheme().resolveAttribute(attr, typedValue, true);
    }

    // ---- exceptions ----------------------------------------------------------------------------

    private static IllegalStateException badCoroutineState() {
        return new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
    }

    /** A coroutine state machine resumed with a label it does not have. */
    public static IllegalStateException invalidCoroutineState() {
        return badCoroutineState();
    }

    public static IllegalStateException illegalStateError() {
        return badCoroutineState();
    }

    public static IllegalStateException unreachable() {
        return badCoroutineState();
    }

    public static IllegalStateException unreachableError() {
        return badCoroutineState();
    }

    public static IllegalStateException illegalState(final StringBuilder message) {
        return new IllegalStateException(message.toString());
    }

    /** A write to a read-only collection. */
    public static UnsupportedOperationException unsupportedOperation() {
        return new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /**
     * Whether value changed since the last pass, compared by equality, or by identity when the
     * caller's stability bit (mask) is set.
     */
    public static boolean changedMasked(Composer composer, Object value, int mask) {
        return mask == 0 ? composer.changed(value) : composer.changedInstance(value);
    }
}
