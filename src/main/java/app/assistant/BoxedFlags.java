package app.assistant;

import java.util.Iterator;
import java.util.Map;

/**
 * Static helpers for boxed values, packed int pairs, changed-flag bits and string building. Most
 * of these also stand in MiscUtils with the same behaviour.
 */
public abstract class BoxedFlags {

    public static Boolean getFalse() {
        return false;
    }

    /** The starting value of the default flag: false. */
    public static Boolean defaultFlag() {
        return false;
    }

    public static int toInt(Object value) {
        return ((Number) value).intValue();
    }

    public static boolean unboxBoolean(Object value) {
        return (Boolean) value;
    }

    /** The int as an unsigned long: -1 gives 4294967295. */
    public static long toUnsignedLong(int value) {
        return value & 0xFFFFFFFFL;
    }

    /** high in the upper 32 bits, low in the lower 32: (1, -1) gives 0x00000001FFFFFFFF. */
    public static long packIntPair(int high, int low) {
        return (long) high << 32 | low & 0xFFFFFFFFL;
    }

    public static long packIntPairReversed(int high, int low) {
        return packIntPair(high, low);
    }

    /** Changed bits of parameter slot 0: 4 when value is nonzero (changed), else 2 (same). */
    public static int pickStride(int value) {
        return value != 0 ? 4 : 2;
    }

    public static int changedBits(int value) {
        return pickStride(value);
    }

    /**
     * The composer argument of a composable lambda, cast to the type the caller needs. The changed
     * flags argument must be a boxed number.
     */
    public static <T> T castToTracker(Object composer, Object changed) {
        ((Number) changed).intValue();
        return (T) composer;
    }

    public static Map.Entry nextEntry(Iterator iterator) {
        return (Map.Entry) iterator.next();
    }

    /** Appends value and returns the builder's text. */
    public static String appendAndGet(Object value, StringBuilder builder) {
        builder.append(value);
        return builder.toString();
    }

    public static StringBuilder appendValue(String value, StringBuilder builder) {
        return builder.append(value);
    }

    /** Appends text then ch and returns the builder's text. */
    public static String appendAndEnd(String text, StringBuilder builder, char ch) {
        builder.append(text);
        builder.append(ch);
        return builder.toString();
    }

    /** Parameter slot 2 for a boolean: 256 when value changed, else 128. */
    public static int selectPadding(Composer composer, boolean value) {
        return ChangedFlags.slotFlags(2, composer.changed(value));
    }
}
