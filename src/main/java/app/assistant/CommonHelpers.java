package app.assistant;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import com.facebook.hyperthrift.HyperThriftBase$Builder;
import com.facebook.hyperthrift.HyperThriftBase;
import com.lorletix.assistant.agentic.entries.immutable.hyperthrift.Entry;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Static helpers shared across the app: hash steps, boxing, small collection reads, Android
 * plumbing and form encoding. Many of these also stand in HashUtils with the same behaviour.
 */
public abstract class CommonHelpers {

    // ---- hash steps of data-class hashCode ----

    /** hash * 31 for the first field: Objects.hashCode(value) * 31. */
    public static int hashOf(Object value) {
        return Objects.hashCode(value) * 31;
    }

    public static int hashString(String value) {
        return Objects.hashCode(value) * 31;
    }

    public static int hashTimes31(String value) {
        return Objects.hashCode(value) * 31;
    }

    public static int hashFloat(float value) {
        return Float.hashCode(value) * 31;
    }

    public static int floatHash(float value) {
        return Float.hashCode(value) * 31;
    }

    public static int hashLong(long value) {
        return Long.hashCode(value) * 31;
    }

    /** acc + hash of the last field, with no multiplication. */
    public static int combineHash(Object value, int acc) {
        return acc + Objects.hashCode(value);
    }

    public static int combineHash(int acc, float value) {
        return acc + Float.hashCode(value);
    }

    public static int addFloatHash(int acc, float value) {
        return acc + Float.hashCode(value);
    }

    public static int mixFloatHash(int acc, float value) {
        return acc + Float.hashCode(value);
    }

    /** The hash of the two values as a list: 31 * (31 + hash(first)) + hash(second). */
    public static int hashPair(Object first, Object second) {
        return Arrays.hashCode(new Object[]{first, second});
    }

    // ---- numbers, flags and boxing ----

    public static int ceilToInt(float value) {
        return (int) Math.ceil(value);
    }

    /** The low 16 bits of value. */
    public static int lowBits16(long value) {
        return (int) (value & 0xFFFF);
    }

    public static float toFloat(Object value) {
        return ((Number) value).floatValue();
    }

    public static int toInt(Object value) {
        return ((Number) value).intValue();
    }

    public static int unboxInt(Object value) {
        return ((Integer) value).intValue();
    }

    public static Integer zero() {
        return 0;
    }

    /** Changed bits of parameter slot 4: 16384 when value is nonzero, else 8192. */
    public static int flagTo16384Or8192(int value) {
        return value != 0 ? 16384 : 8192;
    }

    public static int slot4Bits(int value) {
        return flagTo16384Or8192(value);
    }

    /** A diff entry's flag: 1 (not changed) when the contents are the same, else 2 (changed). */
    public static int toChangeFlag(int contentsSame) {
        return contentsSame != 0 ? 1 : 2;
    }

    public static AtomicBoolean newFalseFlag() {
        return new AtomicBoolean(false);
    }

    /** True when the pair's second value is Boolean.TRUE. */
    public static boolean isSecondTrue(Pair pair) {
        return Boolean.TRUE.equals(pair.second);
    }

    // ---- arrays, lists, maps ----

    public static Object[] singleElementArray(Object value) {
        return new Object[]{value};
    }

    public static Object[] copyOfSingle(Object value) {
        return new Object[]{value};
    }

    /** Clears slot 0 of the array. */
    public static void clearFirst(Object[] array) {
        array[0] = null;
    }

    /** The element at slot of an 8-slot group: elements[group * 8 + slot]. */
    public static Object elementAt(Object[] elements, int group, int slot) {
        return elements[(group << 3) + slot];
    }

    /** 1 for the last group (whose final byte is the sentinel), else 0. */
    public static int lastGroupOffset(int group, int lastGroup) {
        return ~(group - lastGroup) >>> 31;
    }

    public static <T> ArrayList<T> newArrayList() {
        return new ArrayList<>();
    }

    public static StringBuilder newStringBuilder() {
        return new StringBuilder();
    }

    public static int lastIndex(List list) {
        return list.size() - 1;
    }

    public static Integer sizeOf(List list) {
        return list.size();
    }

    public static Object first(List list) {
        return list.get(0);
    }

    public static Object second(List list) {
        return list.get(1);
    }

    public static boolean containsInt(Set set, int value) {
        return set.contains(value);
    }

    public static String nextString(Iterator iterator) {
        return (String) iterator.next();
    }

    public static String entryKey(Map.Entry entry) {
        return (String) entry.getKey();
    }

    public static String entryKeyString(Map.Entry entry) {
        return (String) entry.getKey();
    }

    public static String keyAsString(Map.Entry entry) {
        return (String) entry.getKey();
    }

    // ---- strings ----

    /** Appends prefix then value and returns the builder's text. */
    public static String appendAndBuild(String prefix, Object value, StringBuilder builder) {
        builder.append(prefix);
        builder.append(value);
        return builder.toString();
    }

    /**
     * Adds value to list form-encoded: every char in encodeSet, '%', '+', control chars and
     * non-ASCII chars become %XX escapes of their UTF-8 bytes; "a b+c" gives "a%20b%2Bc" with the
     * form encode set.
     */
    public static void addParsedSegment(String value, String encodeSet, List<String> list) {
        StringBuilder out = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); ) {
            int codePoint = value.codePointAt(i);
            int next = i + Character.charCount(codePoint);
            if (codePoint < 0x20 || codePoint >= 0x7f || codePoint == '%' || codePoint == '+'
                    || encodeSet.indexOf(codePoint) != -1) {
                for (byte b : value.substring(i, next).getBytes(StandardCharsets.UTF_8)) {
                    out.append('%');
                    out.append(Character.toUpperCase(Character.forDigit((b >> 4) & 0xf, 16)));
                    out.append(Character.toUpperCase(Character.forDigit(b & 0xf, 16)));
                }
            } else {
                out.appendCodePoint(codePoint);
            }
            i = next;
        }
        list.add(out.toString());
    }

    // ---- Android ----

    public static Handler createHandler(HandlerThread thread) {
        return new Handler(thread.getLooper());
    }

    public static void startThread(Runnable runnable) {
        new Thread(runnable).start();
    }

    /** An empty intent, the argument of a parameterless app function. */
    public static Intent newArguments() {
        return new Intent();
    }

    /** Puts one more boolean into the editor and applies all its edits. */
    public static void putBooleanApply(SharedPreferences.Editor editor, String key, boolean value) {
        editor.putBoolean(key, value).apply();
    }

    public static void putBooleanAndApply(SharedPreferences.Editor editor, String key, boolean value) {
        editor.putBoolean(key, value).apply();
    }

    /** Writes a nullable parcelable after an int presence flag (1, or 0 for null). */
    public static void writeParcelable(Parcel parcel, Parcelable value, int flags) {
        if (value != null) {
            parcel.writeInt(1);
            value.writeToParcel(parcel, flags);
        } else {
            parcel.writeInt(0);
        }
    }

    // ---- composer change checks ----

    /** Parameter slot 5: 0x20000 when value changed, else 0x10000. */
    public static int changed(Composer composer, boolean value) {
        return ChangedFlags.slotFlags(5, composer.changed(value));
    }

    public static int changedBoolHigh(Composer composer, boolean value) {
        return ChangedFlags.slotFlags(5, composer.changed(value));
    }

    public static int changedBooleanSlot5(Composer composer, boolean value) {
        return ChangedFlags.slotFlags(5, composer.changed(value));
    }

    /** Parameter slot 8: 0x4000000 when value changed, else 0x2000000. */
    public static int changedFlag(Composer composer, boolean value) {
        return ChangedFlags.slotFlags(8, composer.changed(value));
    }

    /** True when value changed or either flag is set; value is always checked. */
    public static boolean changedAny(Composer composer, Object value, boolean first, boolean second) {
        return composer.changed(value) | first | second;
    }

    public static boolean changedMap(Composer composer, Object value, boolean first, boolean second) {
        return composer.changed(value) | first | second;
    }

    public static boolean changedWith(Composer composer, Object value, boolean first, boolean second) {
        return composer.changed(value) | first | second;
    }

    public static boolean changedWithDefault(Composer composer, Object value, boolean first, boolean second) {
        return composer.changed(value) | first | second;
    }

    /**
     * Whether a composable body runs: when its parameters changed, or when the composer cannot
     * skip. On false the caller skips to the end of its group.
     */
    public static boolean shouldExecute(Composer composer, int flags, boolean parametersChanged) {
        return parametersChanged || !composer.getSkipping();
    }

    public static boolean shouldCompose(Composer composer, int flags, boolean parametersChanged) {
        return shouldExecute(composer, flags, parametersChanged);
    }

    public static boolean shouldRecompose(Composer composer, int flags, boolean parametersChanged) {
        return shouldExecute(composer, flags, parametersChanged);
    }

    public static boolean shouldRender(Composer composer, int flags, boolean parametersChanged) {
        return shouldExecute(composer, flags, parametersChanged);
    }

    /**
     * A launched effect keyed on key: effect (a suspend block) runs in a coroutine while it stays
     * in the composition, and is cancelled and started anew when key changes.
     */
    public static void launchedEffect(Composer composer, Object effect, Object key) {
        LaunchedEffectEntry.remember(composer, effect, key);
    }

    public static void launchEffect(Composer composer, Object effect, Object key) {
        LaunchedEffectEntry.remember(composer, effect, key);
    }

    public static void rememberEffect(Composer composer, Object effect, Object key) {
        LaunchedEffectEntry.remember(composer, effect, key);
    }

    public static void applyLabel(Composer composer, Object effect, Object key) {
        LaunchedEffectEntry.remember(composer, effect, key);
    }

    // ---- config flags ----

    /** The boolean parameter's current value, boxed. */
    public static Boolean getBooleanFlag(DeviceConfigClient client, String param) {
        return client.getBoolean(param);
    }

    public static Boolean gatekeeperValue(DeviceConfigClient client, String param) {
        return client.getBoolean(param);
    }

    // ---- context entries ----

    /**
     * Stores value at index of an immutable Entry's fields (ints at 1, strings at 2, installed
     * apps at 0), builds the Entry and puts it in slot 1 of the ContextEntry fields.
     */
    public static void storeImmutableEntry(HyperThriftBase value, Object[] entryValues, Object[] contextFields, int index) {
        entryValues[index] = value;
        HyperThriftBase entry = new Entry(0);
        entry.setTypeAndFields("com.lorletix.assistant.agentic.entries.immutable.hyperthrift.Entry", HyperThriftBase$Builder.copyValues(entryValues));
        entry.checkUnion();
        contextFields[1] = entry;
    }
}
