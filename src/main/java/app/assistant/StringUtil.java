package app.assistant;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;

import com.lorletix.assistant.agentic.hyperthrift.ContextEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * Static helpers shared across the app: string building, coroutine state errors, small int and
 * boolean tests, data-class hash steps, packed-float reads and map iteration.
 */
public abstract class StringUtil {

    /** The message Kotlin gives when a coroutine body is resumed with a label it never sets. */
    private static final String RESUME_BEFORE_INVOKE = "call to 'resume' before 'invoke' with coroutine";

    // ---- string building: builder helpers append their arguments and return the text ----

    /** Appends prefix then value and returns the text: ("n: ", new builder, 5) gives "n: 5". */
    public static String appendInt(String prefix, StringBuilder builder, int value) {
        builder.append(prefix);
        builder.append(value);
        return builder.toString();
    }

    public static String buildString(String prefix, StringBuilder builder, int value) {
        return appendInt(prefix, builder, value);
    }

    public static String concatInt(String prefix, StringBuilder builder, int value) {
        return appendInt(prefix, builder, value);
    }

    public static String concatWithInt(String prefix, StringBuilder builder, int value) {
        return appendInt(prefix, builder, value);
    }

    public static String concat(String prefix, StringBuilder builder, int value) {
        return appendInt(prefix, builder, value);
    }

    public static String concatWithBuilder(String text, StringBuilder builder, int value) {
        return appendInt(text, builder, value);
    }

    /** Appends text to builder and returns the builder's text. */
    public static String appendAndFinish(String text, StringBuilder builder) {
        builder.append(text);
        return builder.toString();
    }

    public static String appendAndToString(String text, StringBuilder builder) {
        return appendAndFinish(text, builder);
    }

    public static String appendToString(String text, StringBuilder builder) {
        return appendAndFinish(text, builder);
    }

    public static String buildLogMessage(String text, StringBuilder builder) {
        return appendAndFinish(text, builder);
    }

    public static String buildMessage(String text, StringBuilder builder) {
        return appendAndFinish(text, builder);
    }

    public static String buildWithSuffix(String text, StringBuilder builder) {
        return appendAndFinish(text, builder);
    }

    public static String concatPrefix(String text, StringBuilder builder) {
        return appendAndFinish(text, builder);
    }

    public static String concatWith(String text, StringBuilder builder) {
        return appendAndFinish(text, builder);
    }

    public static String concatWithBuilder(String text, StringBuilder builder) {
        return appendAndFinish(text, builder);
    }

    public static String finishMessage(String text, StringBuilder builder) {
        return appendAndFinish(text, builder);
    }

    public static String finishWithString(String text, StringBuilder builder) {
        return appendAndFinish(text, builder);
    }

    public static String formatBracket(String text, StringBuilder builder) {
        return appendAndFinish(text, builder);
    }

    /** Appends text then ch and returns the builder's text. */
    public static String appendStringWithChar(String text, StringBuilder builder, char ch) {
        builder.append(text);
        builder.append(ch);
        return builder.toString();
    }

    public static String appendTerminated(String text, StringBuilder builder, char ch) {
        return appendStringWithChar(text, builder, ch);
    }

    /** Closes a bracketed list: appends ']' and returns the builder's text. */
    public static String closeBracket(StringBuilder builder) {
        builder.append(']');
        return builder.toString();
    }

    /**
     * Opens an "(x, y)" pair: appends '(', the first part and ", ". The caller appends the second
     * part and the closing parenthesis.
     */
    public static StringBuilder appendToBuilder(StringBuilder builder, String first) {
        builder.append('(');
        builder.append(first);
        builder.append(", ");
        return builder;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** A new builder holding text. */
    public static StringBuilder builderFrom(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder newBuilderFrom(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder startMessage(String text) {
        return new StringBuilder(text);
    }

    /** A builder holding prefix then uri, for the caller to finish. */
    public static StringBuilder buildMessage(Uri uri, String prefix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(uri);
        return builder;
    }

    /**
     * Starts the message of a negative element index: "Illegal index 5, ". The caller appends the
     * descriptor name and " expects only non-negative indices".
     */
    public static StringBuilder builderWithInt(int index) {
        StringBuilder builder = new StringBuilder("Illegal index ");
        builder.append(index);
        builder.append(", ");
        return builder;
    }

    public static String intToString(int value) {
        return String.valueOf(value);
    }

    /** The simple name of the object's class. */
    public static String className(Object obj) {
        return obj.getClass().getSimpleName();
    }

    public static String classNameOf(Object obj) {
        return obj.getClass().getSimpleName();
    }

    /** The simple class name of the throwable, a short form for logs and counters. */
    public static String describe(Throwable throwable) {
        return throwable.getClass().getSimpleName();
    }

    public static String describeThrowable(Throwable throwable) {
        return throwable.getClass().getSimpleName();
    }

    /** Wraps one int as a format argument array. */
    public static Object[] singleArgArray(int value) {
        return new Object[]{value};
    }

    /** Logs the builder's text under tag at debug level. */
    public static void logBuilder(String tag, StringBuilder builder) {
        Log.d(tag, builder.toString());
    }

    public static void logMessage(String tag, StringBuilder builder) {
        Log.d(tag, builder.toString());
    }

    // ---- errors ----

    /** The error for a coroutine body resumed with a label it never sets. */
    public static IllegalStateException invalidResume() {
        return new IllegalStateException(RESUME_BEFORE_INVOKE);
    }

    public static IllegalStateException createStateError() {
        return invalidResume();
    }

    public static IllegalStateException illegalState() {
        return invalidResume();
    }

    public static IllegalStateException illegalStateError() {
        return invalidResume();
    }

    public static IllegalStateException illegalCoroutineState() {
        return invalidResume();
    }

    public static IllegalStateException newIllegalStateError() {
        return invalidResume();
    }

    public static IllegalStateException newIllegalStateException() {
        return invalidResume();
    }

    public static IllegalStateException newResumeException() {
        return invalidResume();
    }

    public static IllegalStateException resumeBeforeInvoke() {
        return invalidResume();
    }

    public static IllegalStateException resumeStateError() {
        return invalidResume();
    }

    public static IllegalStateException unexpectedLabelError() {
        return invalidResume();
    }

    public static IllegalStateException unknownStateError() {
        return invalidResume();
    }

    public static IllegalStateException unreachableState() {
        return invalidResume();
    }

    /** The error of a mutating call on a read-only collection. */
    public static UnsupportedOperationException unsupported() {
        return new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public static IllegalArgumentException illegalArgument(StringBuilder message) {
        return new IllegalArgumentException(message.toString());
    }

    /** Formats the message with the arguments: ("%s cannot be null.", "tag") gives "tag cannot be null.". */
    public static IllegalArgumentException newIllegalArgumentException(String format, Object... args) {
        return new IllegalArgumentException(String.format(Locale.US, format, args));
    }

    // ---- int and boolean tests ----

    /** The int value of a boxed number, such as the changed flags handed to a composable lambda. */
    public static int asInt(Object value) {
        return ((Number) value).intValue();
    }

    public static int intValueOf(Object value) {
        return ((Number) value).intValue();
    }

    /** The two low bits of boxed changed flags; 2 means nothing changed. */
    public static int changedBits(Object value) {
        return ((Number) value).intValue() & 3;
    }

    public static boolean equalsInt(int a, int b) {
        return a == b;
    }

    public static boolean hasBits(int a, int b) {
        return a == b;
    }

    public static boolean hasFlag(int a, int b) {
        return a == b;
    }

    public static boolean intEquals(int a, int b) {
        return a == b;
    }

    public static boolean isEqual(int a, int b) {
        return a == b;
    }

    public static boolean matches(int a, int b) {
        return a == b;
    }

    public static boolean maskEquals(int a, int b) {
        return a == b;
    }

    public static boolean maskedOr(int a, int b) {
        return a == b;
    }

    public static boolean bitsAnd(int a, int b) {
        return a != b;
    }

    public static boolean differs(int a, int b) {
        return a != b;
    }

    public static boolean isNotEqual(int a, int b) {
        return a != b;
    }

    public static boolean maskNotEqual(int a, int b) {
        return a != b;
    }

    public static boolean notEqual(int a, int b) {
        return a != b;
    }

    public static boolean differs(Object a, Object b) {
        return !Objects.equals(a, b);
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean isEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static Boolean boxedEquals(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean isZero(int value) {
        return value == 0;
    }

    public static boolean isZeroCompare(int value) {
        return value == 0;
    }

    public static boolean isZeroLength(int value) {
        return value == 0;
    }

    public static boolean isNonZero(int value) {
        return value != 0;
    }

    public static boolean isTrue(int value) {
        return value != 0;
    }

    public static boolean toBoolean(int value) {
        return value != 0;
    }

    public static boolean signToBoolean(int sign) {
        return sign != 0;
    }

    public static boolean isOne(int value) {
        return value == 1;
    }

    public static boolean isPositive(int value) {
        return value > 0;
    }

    /** True for View.LAYOUT_DIRECTION_RTL (1). */
    public static boolean isRtlDirection(int layoutDirection) {
        return layoutDirection == 1;
    }

    public static boolean isNotNull(Object value) {
        return value != null;
    }

    public static boolean hasValue(Object value) {
        return value != null;
    }

    public static boolean isPresent(Object value) {
        return value != null;
    }

    public static boolean isPairPresent(Object value) {
        return value != null;
    }

    public static boolean isEmojiReady(Object model) {
        return model != null;
    }

    public static boolean isNull(Object value) {
        return value == null;
    }

    /** Filter for removeIf: true for a null element. */
    public static boolean isNullParam(Object param) {
        return param == null;
    }

    /** True when the pair's first value is Boolean.TRUE. */
    public static boolean isFirstTrue(Pair pair) {
        return Boolean.TRUE.equals(pair.first);
    }

    // ---- hash steps of data-class hashCode: (acc + hash) * 31 unless said otherwise ----

    /** Boolean.hashCode of value != 0: 1231 for true, 1237 for false. */
    public static int boolToBit(int value) {
        return Boolean.hashCode(value != 0);
    }

    public static int booleanToInt(int value) {
        return boolToBit(value);
    }

    public static int flagHash(int value) {
        return boolToBit(value);
    }

    public static int hashBit(int value) {
        return boolToBit(value);
    }

    public static int hashFlag(int value) {
        return boolToBit(value);
    }

    public static int toIntFlag(int value) {
        return boolToBit(value);
    }

    public static int combineStringHash(String value, int acc) {
        return (acc + Objects.hashCode(value)) * 31;
    }

    public static int hashWithSeed(String value, int acc) {
        return (acc + Objects.hashCode(value)) * 31;
    }

    public static int combineObjectHash(Object value, int acc) {
        return (acc + Objects.hashCode(value)) * 31;
    }

    public static int combineHash(Object value, int acc) {
        return (acc + Objects.hashCode(value)) * 31;
    }

    public static int mixMapHash(Map value, int acc) {
        return (acc + Objects.hashCode(value)) * 31;
    }

    /** acc + the value's hash, without the multiplication. */
    public static int hashWith(Object value, int acc) {
        return acc + Objects.hashCode(value);
    }

    public static int combineFloatHash(int acc, float value) {
        return (acc + Float.hashCode(value)) * 31;
    }

    public static int combineIntFloat(int acc, float value) {
        return (acc + Float.hashCode(value)) * 31;
    }

    public static int hashCombine(int acc, float value) {
        return (acc + Float.hashCode(value)) * 31;
    }

    public static int mixFloat(int acc, float value) {
        return (acc + Float.hashCode(value)) * 31;
    }

    /** The first two float fields of a hash: (hash(a) * 31 + hash(b)) * 31. */
    public static int hashOfFloats(float a, float b) {
        return (Float.hashCode(a) * 31 + Float.hashCode(b)) * 31;
    }

    /** Long.hashCode(value) * 31, the first field of a hash. */
    public static int hashLong(long value) {
        return Long.hashCode(value) * 31;
    }

    /** Long.hashCode(value). */
    public static int longHash(long value) {
        return Long.hashCode(value);
    }

    // ---- floats packed two to a long: the high 32 bits and the low 32 bits ----

    /** The float in the high 32 bits of packed. */
    public static float highFloat(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float timeToFloat(long packed) {
        return highFloat(packed);
    }

    /** The float in the low 32 bits of packed. */
    public static float lowBitsToFloat(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
    }

    /** The float whose bits are a & b; with the 0xFFFFFFFF mask as either argument, the low float. */
    public static float floatDifference(long a, long b) {
        return Float.intBitsToFloat((int) (a & b));
    }

    public static float maskedFloat(long mask, long packed) {
        return Float.intBitsToFloat((int) (packed & mask));
    }

    public static float maskTimeToFloat(long packed, long mask) {
        return Float.intBitsToFloat((int) (packed & mask));
    }

    /** The long converted to float. */
    public static float longToFloat(long value) {
        return (float) value;
    }

    /**
     * The number of slots to visit in an 8-slot control group: 8, or 7 for the last group, whose
     * final byte is the sentinel.
     */
    public static int groupLength(int group, int lastGroup) {
        return 8 - (~(group - lastGroup) >>> 31);
    }

    // ---- collections ----

    /** Iterator over the map's entries. */
    public static <K, V> Iterator<Map.Entry<K, V>> entryIterator(Map<K, V> map) {
        return map.entrySet().iterator();
    }

    public static <K, V> Iterator<Map.Entry<K, V>> endIterator(Map<K, V> map) {
        return map.entrySet().iterator();
    }

    public static <K, V> Iterator<Map.Entry<K, V>> entrySetIterator(Map<K, V> map) {
        return map.entrySet().iterator();
    }

    public static <K, V> Iterator<Map.Entry<K, V>> iterateEntries(Map<K, V> map) {
        return map.entrySet().iterator();
    }

    public static <K, V> Iterator<Map.Entry<K, V>> iteratorOf(Map<K, V> map) {
        return map.entrySet().iterator();
    }

    public static <K, V> Iterator<Map.Entry<K, V>> keyIterator(Map<K, V> map) {
        return map.entrySet().iterator();
    }

    public static <K, V> Iterator<Map.Entry<K, V>> mapIterator(Map<K, V> map) {
        return map.entrySet().iterator();
    }

    /** Iterator over the map's values. */
    public static <V> Iterator<V> valuesIterator(Map<?, V> map) {
        return map.values().iterator();
    }

    public static Object next(Iterator iterator) {
        return iterator.next();
    }

    public static Object nextObject(Iterator iterator) {
        return iterator.next();
    }

    /** The value of the next map entry. */
    public static Object nextValue(Iterator iterator) {
        return ((Map.Entry) iterator.next()).getValue();
    }

    public static void addThreadId(List list, int threadId) {
        list.add(threadId);
    }

    /** An empty list sized for the map's entries. */
    public static ArrayList newArrayListFor(Map map) {
        return new ArrayList(map.size());
    }

    /** The shared empty, read-only list. */
    public static <T> List<T> newEmptyList() {
        return Collections.emptyList();
    }

    /** A new empty insertion-ordered map. */
    public static <K, V> Map<K, V> newMap() {
        return new LinkedHashMap<>();
    }

    // ---- Android ----

    public static Handler newHandler() {
        return new Handler(Looper.getMainLooper());
    }

    public static Handler getMainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    public static float getDisplayDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /** Resolves attr in the context's theme into out, following references. */
    public static boolean resolveAttribute(Context context, TypedValue out, int attr) {
        return context.getTheme().resolveAttribute(attr, out, true);
    }

    /** Reads a nullable parcelable written after an int presence flag (0 for null). */
    public static <T> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        if (parcel.readInt() != 0) {
            return creator.createFromParcel(parcel);
        }
        return null;
    }

    /** Restores the current thread's interrupt flag. */
    public static void interruptThread() {
        Thread.currentThread().interrupt();
    }

    // ---- composer change checks: the changed field of a parameter slot, or a boolean ----

    /** Parameter slot 0: 4 when value changed, else 2. */
    public static int changed(Composer composer, boolean value) {
        return ChangedFlags.slotFlags(0, composer.changed(value));
    }

    /** Parameter slot 6 (mask 0x180000), where the callers keep their interaction source. */
    public static int changed(Composer composer, Object source) {
        return ChangedFlags.slotFlags(6, composer.changed(source));
    }

    /** True when either value changed; both are checked, so both slots advance. */
    public static boolean changed(Composer composer, Object first, Object second) {
        return composer.changed(first) | composer.changed(second);
    }

    public static boolean changedBoth(Composer composer, Object first, Object second) {
        return composer.changed(first) | composer.changed(second);
    }

    /**
     * For a parameter of unknown stability: compared by equals while its stability bit (given as
     * the masked flags) is clear, by identity once it is set.
     */
    public static boolean changedOrForced(Composer composer, Object value, int stabilityBit) {
        return stabilityBit == 0 ? composer.changed(value) : composer.changedInstance(value);
    }

    public static int changedSlot0(Composer composer, Object value) {
        return ChangedFlags.slotFlags(0, composer.changed(value));
    }

    public static int changedSlot1(Composer composer, Object value) {
        return ChangedFlags.slotFlags(1, composer.changed(value));
    }

    public static int changedSlot2(Composer composer, Object value) {
        return ChangedFlags.slotFlags(2, composer.changed(value));
    }

    public static int changedSlot4(Composer composer, Object value) {
        return ChangedFlags.slotFlags(4, composer.changed(value));
    }

    public static int sizeWithWideW(Composer composer, Object value) {
        return ChangedFlags.slotFlags(4, composer.changed(value));
    }

    public static int changedSlot5(Composer composer, Object value) {
        return ChangedFlags.slotFlags(5, composer.changed(value));
    }

    public static int changedSlot6(Composer composer, Object value) {
        return ChangedFlags.slotFlags(6, composer.changed(value));
    }

    /** Parameter slot 4, compared by identity. */
    public static int instanceFlags4(Composer composer, Object value) {
        return ChangedFlags.slotFlags(4, composer.changedInstance(value));
    }

    // ---- context entries ----

    /** A ContextEntry holding the given fields (slot 0 a mutable entry, slot 1 an immutable one). */
    public static ContextEntry buildContextEntry(Object[] fields) {
        ContextEntry entry = new ContextEntry(0);
        entry.setTypeAndFields("com.lorletix.assistant.agentic.hyperthrift.ContextEntry", fields);
        entry.checkUnion();
        return entry;
    }

    public static ContextEntry newContextEntry(Object[] fields) {
        return buildContextEntry(fields);
    }

    /** remember { MutableInteractionSource() }: an interaction source kept in the next slot. */
    public static Object rememberUpdatedInstance(Composer composer) {
        return CommonUtils.resolveLazyValue(composer);
    }
}
