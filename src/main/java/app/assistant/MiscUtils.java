/*
 * Static helpers that hold no fields, so every call is independent of the others. They cover bit
 * packing for slot tables and paired ints, the changed-flag words passed to composables,
 * StringBuilder append steps that often return the built string, null checks, list and map
 * shortcuts, and thin wrappers over Android resources, Parcel and read-write locks. Most delegate
 * straight to the platform or to a sibling helper here, so each result is whatever the delegated
 * call returns.
 */
package app.assistant;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.BadParcelableException;
import android.os.Parcel;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.View;

import androidx.compose.runtime.snapshots.Snapshot;

import com.facebook.hyperthrift.HyperThriftBase$Builder;
import com.lorletix.assistant.R;
import com.lorletix.assistant.agentic.hyperthrift.Actions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.jvm.functions.Function1;

/**
 * Abstract and made only of static members, so it is used through the class name and never
 * instantiated or shared as state.
 */
public abstract class MiscUtils {
    public static double logDecayRatio() {
        // The exponent n for which 0.9 to the power n equals 0.78, about 0.2485 / 0.1054 ≈ 2.36.
        return Math.log(0.78) / Math.log(0.9);
    }

    public static int countSlotBits(int capacity, int slotBits) {
        // Masks slotBits with capacity - 1 and doubles the count of set bits; capacity 8 and
        // slotBits 0b1011 give 7 & 11 = 3, two bits, result 4.
        return Integer.bitCount((capacity - 1) & slotBits) * 2;
    }

    public static int scaleAlpha(float factor, int baseColor, int overlayColor) {
        // Only the base color's alpha is scaled, with rounding, before it is composited with
        // overlayColor; alpha 200 and factor 0.5 give alpha 100, with RGB kept.
        return ColorMath.composite(ColorMath.setAlpha(baseColor, Math.round(Color.alpha(baseColor) * factor)), overlayColor);
    }

    public static int scaleRemaining(float factor, int max, int used) {
        // Integer.MAX_VALUE stands for no limit and is passed through unscaled, so it cannot be
        // divided down.
        if (max == Integer.MAX_VALUE) return Integer.MAX_VALUE;
        // The remainder is floored at 0 before dividing, so used beyond max gives 0; max 100, used
        // 40, factor 2 gives 30. A zero factor rounds infinity to Integer.MAX_VALUE, or NaN to 0
        // when nothing remains.
        return Math.round(Math.max(max - used, 0) / factor);
    }

    public static int clampDifference(int value, int offset, int max) {
        // value 10, offset 3, max 5 gives min(7, 5) = 5; value below offset gives 0.
        return Math.min(Math.max(0, value - offset), max);
    }

    public static long emptyLong() {
        // Shifting zero leaves zero, so this always returns 0.
        return 0L << 32;
    }

    public static int getHighBits(long bits) {
        // Keeps bits 54 to 59, a range 0 to 63; a word with only bit 55 set gives 2.
        return (int) ((bits >>> 54) & 0x3fL);
    }

    public static float weightedSum(float[] values, float factor1, float factor2, int i1, int i2) {
        return (factor1 * values[i1]) + (factor2 * values[i2]);
    }

    // Marks every byte of the slot table as 0x80.
    public static void fillUnset(long[] arr) {
        Arrays.fill(arr, 0, arr.length, 0x8080808080808080L);
    }

    public static void setSlotFlag(long[] arr, int i) {
        // Keeps the low 56 bits and overwrites the top byte with 0x80, so the top byte ends as
        // exactly 0x80 whatever it held.
        arr[i] = arr[i] & 0xFF_FFFF_FFFF_FFFFL | 0x8000_0000_0000_0000L;
    }

    public static float getFloatOrZero(float[] arr, int i) {
        float v = arr[i];
        // Only NaN is replaced; infinities and negative values pass through.
        return Float.isNaN(v) ? 0f : v;
    }

    public static int pickCapacity(int b) {
        // 2048 and 1024 are 4 << 9 and 2 << 9, the changed and same flags for slot 3 in the rule
        // given at the composer flags below.
        return b != 0 ? 2048 : 1024;
    }

    public static int pickLimit(int b) {
        // 0x800000 and 0x400000 are 4 << 21 and 2 << 21, the slot 7 flags.
        return b != 0 ? 0x80_0000 : 0x40_0000;
    }

    public static boolean isAtMost(int value, int bound) {
        return value <= bound;
    }

    public static boolean isAtLeast(int value, int bound) {
        return value >= bound;
    }

    public static int pickStride(int b) {
        // 4 and 2 are the slot 0 changed and same flags.
        return b != 0 ? 4 : 2;
    }

    public static int toInt(Object value) {
        // Throws ClassCastException for a non-Number and NullPointerException for null; a Long or
        // Double is truncated by intValue.
        return ((Number) value).intValue();
    }

    public static Boolean getFalse() {
        return false;
    }

    public static String appendAndGet(Object obj, StringBuilder sb) {
        sb.append(obj);
        return sb.toString();
    }

    public static long nowMillis(TimeUnit unit) {
        // System.nanoTime is read as a count of unit, so the result is milliseconds only when unit
        // is NANOSECONDS. Its origin is arbitrary, so only differences between two calls carry
        // meaning.
        return unit.toMillis(System.nanoTime());
    }

    public static long currentThreadId() {
        return Thread.currentThread().getId();
    }

    public static Actions createActions(Object[] args) {
        // The arguments are copied and the copy is sealed from index 0 before it is attached, so
        // the new Actions receives the sealed array under its fully qualified type name.
        Object[] sSchemaArr = HyperThriftBase$Builder.copyValues(args);
        HyperThriftBase$Builder.sealContainer(sSchemaArr, 0);
        Actions thriftActions = new Actions(0);
        thriftActions.setTypeAndFields("com.lorletix.assistant.agentic.hyperthrift.Actions", sSchemaArr);
        return thriftActions;
    }

    public static Object lookupById(AssistantFeature feature, ActionContextBuilder builder, Boolean swapDispName) {
        // Only the feature's id is used; swapDispName is passed on unchanged.
        return builder.getForId(feature.getId(), swapDispName);
    }

    public static StringBuilder openParen() {
        return new StringBuilder().append('(');
    }

    public static StringBuilder openBracket() {
        return new StringBuilder().append('[');
    }

    public static String appendWithChar(Object obj, StringBuilder sb, char ch) {
        sb.append(obj);
        sb.append(ch);
        return sb.toString();
    }

    public static long toUnsignedLong(int value) {
        return value & 0xffffffffL;
    }

    public static long packIntPairReversed(int i1, int i2) {
        // Same layout as packIntPair: i1 in the high half, i2 in the low half. The mask stops a
        // negative i2 sign-extending over i1, so 1 and -1 give 0x00000001FFFFFFFF.
        return (long) (i2 & 0xffffffffL) | ((long) i1) << 32;
    }

    public static long packIntPair(int i1, int i2) {
        return (long) i1 << 32 | i2 & 0xffffffffL;
    }

    public static long zigZagEncode(long value) {
        // Maps signed values onto unsigned ones so that small magnitudes stay small: 0 to 0, -1 to
        // 1, 1 to 2, -2 to 3.
        return (value >> 63) ^ (value << 1);
    }

    public static long zigZagDecode(long value) {
        // Inverse of zigZagEncode: the low bit restores the sign, so 3 decodes to -2.
        return (value >>> 1) ^ -(value & 1);
    }

    public static HashSet toHashSet(Object[] elements) {
        List list = Arrays.asList(elements);
        // Duplicates by equals collapse to one entry.
        return new HashSet(list);
    }

    public static Iterator valuesIterator(HashMap hashMap) {
        Collection values = hashMap.values();
        return values.iterator();
    }

    public static boolean unboxBoolean(Object value) {
        return (Boolean) value;
    }

    // Writes 0xFE into byte i of the packed table and returns the updated word.
    public static long setSlotByte(long[] arr, int i) {
        // For i = 10 this targets word 1 at bit shift 16, which is byte 2 of that word.
        int byteIndex = i >> 3;
        int bitShift = (i & 7) << 3;
        return arr[byteIndex] = arr[byteIndex] & ~(255L << bitShift) | (254L << bitShift);
    }

    public static List singletonList(String s) {
        return Arrays.asList(s);
    }

    public static int computeExtent(List collection, float scale, int something, int i2, int i3) {
        // Adds the spacing i3 once between each pair of items; a list of 3 with something 10,
        // scale 1.5, i2 4 and i3 2 gives 15 + 4 + 4 = 23. An empty list gives round(something *
        // scale) + i2 - i3.
        return Math.round(something * scale) + i2 + (collection.size() - 1) * i3;
    }

    public static void swapInts(int[] arr, int a, int b) {
        int tmp = arr[a];
        arr[a] = arr[b];
        arr[b] = tmp;
    }

    public static long packHeader(long high, long low) {
        // Bit 32 is always set; high lands at bit 48 and up. high 1 and low 5 give
        // 0x0001000100000005, and a low that reaches bit 48 overlaps high.
        return (high << 48) | low | (1L << 32);
    }

    public static void putByKey(Object value, Map table, int key) {
        // The int key is boxed to Integer, so getByKey with the same int finds it, while a Long
        // key would not.
        table.put(key, value);
    }

    public static Object getByKey(Map table, int key) {
        return table.get(key);
    }

    public static Composer castToTracker(Object value, Object priority) {
        Composer tracker = (Composer) value;
        ((Number) priority).intValue();
        return tracker;
    }

    public static int mergeFlags(int base, int i2, int i3) {
        // Of i3 only bits 10 to 15 are kept, since 0x1c00 | 0xe000 = 0xfc00; base and i2 are
        // merged whole.
        return base | i2 | (i3 & 0x1c00) | (i3 & 0xe000);
    }

    public static void swapObjects(Object[] arr, int a, int b) {
        Object tmp = arr[a];
        arr[a] = arr[b];
        arr[b] = tmp;
    }

    public static boolean isOdd(int value) {
        return (value & 1) == 1;
    }

    public static String getFirstString(GarvoriaFunctionNode flags) {
        return flags.getString(35);
    }

    public static boolean isNonZero(int value) {
        return value != 0;
    }

    public static int indexOfTrailingByte(long bits, int startOffset, int mask) {
        // Trailing zeros divided by 8 give the index of the lowest nonzero byte, offset from
        // startOffset and wrapped by mask. bits 0x8000 give byte 1, so start 6 with mask 7 gives
        // 7. bits 0 give 8.
        return (startOffset + (Long.numberOfTrailingZeros(bits) >> 3)) & mask;
    }

    public static int setByteLane(int lane, int word, int value) {
        // Only lanes 0 to 3 exist in an int; lane 1, word 0x11223344 and value 0xAB give
        // 0x1122AB44.
        int bitShift = (lane & 3) << 3;
        return (value & 0xFF) << bitShift | word & ~(0xFF << bitShift);
    }

    public static Boolean getTrue() {
        return true;
    }

    public static boolean copyBits(Object src, Object dst) {
        // Both arguments must be arrays of compatible types with at least 27 elements, or
        // arraycopy throws; the result is always false.
        System.arraycopy(src, 0, dst, 0, 27);
        return false;
    }

    public static String getSecondString(ProtoFlags flags) {
        return flags.getString(36);
    }

    public static int lookupInt(Object key, Map table) {
        // A missing key or a null value fails on unboxing with NullPointerException.
        return (int) table.get(key);
    }

    public static void measureView(View view, int i, int spec, int dim) {
        // dim is used as the width spec as given, and the height spec is built with i as size and
        // spec as mode.
        view.measure(dim, View.MeasureSpec.makeMeasureSpec(i, spec));
    }

    public static boolean copyAccessibilityIds(Object dst) {
        // Copies custom action ids 0 to 26 in that order into dst's first 27 slots; dst needs room
        // for 27 ints.
        System.arraycopy(new int[]
                {
                        R.id.accessibility_custom_action_0,
                        R.id.accessibility_custom_action_1, R.id.accessibility_custom_action_2, R.id.accessibility_custom_action_3, R.id.accessibility_custom_action_4,
                        R.id.accessibility_custom_action_5, R.id.accessibility_custom_action_6, R.id.accessibility_custom_action_7, R.id.accessibility_custom_action_8,
                        R.id.accessibility_custom_action_9, R.id.accessibility_custom_action_10, R.id.accessibility_custom_action_11, R.id.accessibility_custom_action_12,
                        R.id.accessibility_custom_action_13, R.id.accessibility_custom_action_14,
                        R.id.accessibility_custom_action_15, R.id.accessibility_custom_action_16, R.id.accessibility_custom_action_17, R.id.accessibility_custom_action_18,
                        R.id.accessibility_custom_action_19, R.id.accessibility_custom_action_20, R.id.accessibility_custom_action_21, R.id.accessibility_custom_action_22,
                        R.id.accessibility_custom_action_23, R.id.accessibility_custom_action_24, R.id.accessibility_custom_action_25, R.id.accessibility_custom_action_26
                }, 0, dst, 0, 27);
        return false;
    }

    public static boolean isSecondTrue(Pair pairArg) {
        // A null second fails on unboxing.
        return (boolean) pairArg.second;
    }

    public static int safeHashCode(String value) {
        String typedInstance = value;
        if (typedInstance != null) {
            // A null string hashes to 0, so it matches the empty string's hash.
            return typedInstance.hashCode();
        }
        return 0;
    }

    public static boolean isNegative(int value) {
        return value < 0;
    }

    public static void unlockWrite(ReentrantReadWriteLock lock) {
        // The calling thread must hold the write lock, or ReentrantReadWriteLock throws
        // IllegalMonitorStateException.
        lock.writeLock().unlock();
    }

    public static void appendClassNameOf(Class clazz, StringBuilder sb) {
        sb.append(clazz.getName());
    }

    public static BadParcelableException createParcelError() {
        // Only built, not thrown; the caller decides to throw it.
        return new BadParcelableException("Parcelable too small");
    }

    public static ClassKey wrapClassOf(Object argc, String key, StringBuilder sb) {
        // The key is appended before argc is read, so a null argc throws after the builder has
        // changed.
        sb.append(key);
        return new ClassKey((Class) argc.getClass());
    }

    public static String appendChar(StringBuilder sb, char ch) {
        sb.append(ch);
        return sb.toString();
    }

    public static Function1 getReadObserver(Snapshot snapshot) {
        if (snapshot != null) {
            // A null snapshot gives null rather than an observer.
            return snapshot.getReadObserver();
        }

        return null;

    }

    public static boolean checkEither(ChangeTracker tracker, Object first, Object second) {
        ChangeTracker changeTracker = tracker;
        // The non-short-circuit | makes isChanged run for second even when first already reports a
        // change.
        return changeTracker.isChanged(first) | changeTracker.isChanged(second);

    }

    public static void addIfAbsent(Object element, ArrayList list) {
        // Membership is tested by equals with a linear scan, so each call costs time proportional
        // to the list's size.
        if (!list.contains(element)) {
            list.add(element);
        }

    }

    public static void appendSpaced(String prefix, String suffix, StringBuilder sb) {
        sb.append(prefix);
        sb.append(suffix);
        // The space follows suffix, so repeated calls leave a trailing space after the last pair.
        sb.append(' ');

    }

    public static void appendWithPeriod(Object value, String prefix, StringBuilder sb) {
        sb.append(prefix);
        sb.append(value);
        sb.append('.');
    }

    public static void appendLabel(String label, StringBuilder sb) {
        sb.append(label);
        sb.append(": ");
    }

    public static int nextInt(Iterator iterator) {
        // Throws NullPointerException for a null element and ClassCastException for a non-Integer.
        return (int) iterator.next();
    }

    public static Map.Entry nextEntry(Iterator iterator) {
        return (Map.Entry) iterator.next();
    }

    public static String appendBoolean(String suffix, StringBuilder sb, boolean z) {
        sb.append(suffix);
        sb.append(z);
        return sb.toString();
    }

    public static String appendLong(String prefix, StringBuilder sb, long value) {
        sb.append(prefix);
        sb.append(value);
        return sb.toString();
    }

    public static String appendInt(StringBuilder sb, int value) {
        sb.append(value);
        return sb.toString();
    }

    public static void appendIndexed(String prefix, String suffix, StringBuilder sb, int index) {
        sb.append(prefix);
        sb.append(index);
        sb.append(suffix);
    }

    public static void removeLastItem(ArrayList list) {
        // An empty list gives index -1 and an IndexOutOfBoundsException; getLast and removeLast
        // below behave the same.
        list.remove(list.size() - 1);
    }

    public static void addInt(Collection collection, int value) {
        // value is boxed to Integer before it is added.
        collection.add(value);
    }

    public static Object getLast(List list) {
        return list.get(list.size() - 1);
    }

    public static ListIterator listIteratorAtEnd(List list) {
        // Starts past the last element, so hasPrevious and previous walk the list backwards.
        return list.listIterator(list.size());
    }

    public static Iterator iterateMapValues(Map map) {
        return map.values().iterator();
    }

    public static int countPackedBits(int[] arr, int i) {
        // For a nonnegative arr[i + 1] the shift leaves bits 28 to 30, adding 0 to 3. >> keeps the
        // sign, so 0x80000000 becomes 0xFFFFFFF8 and adds 29.
        return arr[i + 4] + Integer.bitCount(arr[i + 1] >> 28);
    }

    public static Iterator entryIterator(EntryMap map) {
        return map.entrySet().iterator();
    }

    public static Object removeLast(List list) {
        return list.remove(list.size() - 1);
    }

    public static Object[] pairOf(Object value, Object index) {
        return new Object[]{value, index};
    }

    public static int getThemeColor(Resources.Theme theme, int resId, int defaultColor) {

        TypedArray a = theme.obtainStyledAttributes(new int[]{resId});
        // defaultColor is returned when the theme does not define resId.
        int color = a.getColor(0, defaultColor);
        // The TypedArray is returned to its pool here, so it must not be read after this line.
        a.recycle();
        return color;
    }

    public static Configuration getConfiguration2(Context context) {
        return context.getResources().getConfiguration();

    }

    public static DisplayMetrics displayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static void appendTransformFields(StringBuilder sb, float a) {
        // Only a varies between calls; every transform field after it is written as a fixed 0.0.
        sb.append(a);
        sb.append(", translationX=");
        sb.append(0.0f);
        sb.append(", translationY=");
        sb.append(0.0f);
        sb.append(", shadowElevation=");
        sb.append(0.0f);
        sb.append(", rotationX=");
        sb.append(0.0f);
        sb.append(", rotationY=");
        sb.append(0.0f);
        sb.append(", rotationZ=");
        sb.append(0.0f);
        sb.append(", cameraDistance=");

    }

    public static void addActionFields(FieldWriter serializer) {
        // The five fields are registered in this fixed order, two ints, two strings, then an int.
        serializer.addIntField("actionType");
        serializer.addStringField("query");
        serializer.addStringField("referencedQualifiedId");
        serializer.addIntField("resultRankInBlock");
        serializer.addIntField("resultRankGlobal");

    }

    public static int selectWeightFor(ChangeTracker tracker, Object value) {
        // 0x100000 and 0x80000 are 4 << 18 and 2 << 18, the slot 6 flags, chosen by identity
        // change.
        return (tracker.isInstanceChanged(value) ? 0x10_0000 : 0x8_0000);
    }

    public static void notifyIfChanged(Reporter reporter, Event2 event, Object source) {
        // Both the source's runtime class and the event's runtime class feed the check, so the
        // same event can be dispatched for one source and not another.
        if (ChangeNotifier.shouldNotify(reporter, source.getClass(), event.getClass())) {
            ChangeNotifier.dispatch(reporter, event);
        }

    }

    public static int selectAltWeight(ChangeTracker tracker, Object value) {
        // 0x4000000 and 0x2000000 are the slot 8 flags.
        return (tracker.isInstanceChanged(value) ? 0x400_0000 : 0x200_0000);
    }

    public static int selectPadding(ChangeTracker tracker, boolean value) {
        // 256 and 128 are the slot 2 flags.
        return (tracker.isBooleanChanged(value) ? 256 : 128);
    }

    public static void writeInterfaceAndStrings(Parcel parcel, String token, String string1, String string2) {
        // A Parcel is read in the order it was written, so the reader must take the token, then
        // string1, then string2.
        parcel.writeInterfaceToken(token);
        parcel.writeString(string1);
        parcel.writeString(string2);
    }

    public static int bytesSince(Parcel parcel, int i2) {
        // i2 is an earlier dataPosition; the result counts the bytes written since then.
        return (parcel.dataPosition() - i2);
    }

    public static String[] toStringArray(Collection collection) {
        // The empty array only fixes the element type; a non-String element throws
        // ArrayStoreException.
        return (String[]) collection.toArray(new String[0]);
    }

    public static ActionItem[] toItemArray(Collection collection) {
        return (ActionItem[]) collection.toArray(new ActionItem[0]);
    }

    public static float[] getValues(FloatStore store) {
        // The store is sized for at least 2 before its values array is read.
        FloatStore.ensureSize(store, 2);
        return store.values;
    }

    public static void unlockRead(ReentrantReadWriteLock lock) {
        // As with unlockWrite, the current thread must hold a read lock.
        lock.readLock().unlock();
    }

    public static StringBuilder newStringBuilder() {
        return new StringBuilder();
    }

    public static StringBuilder createBuilder() {
        return new StringBuilder();
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String appendToString(Object obj, StringBuilder sb) {
        // This helper and the two after it only reorder parameters for appendAndGet.
        return appendAndGet(obj, sb);
    }

    public static String finishWithObject(Object obj, StringBuilder sb) {
        return appendAndGet(obj, sb);
    }

    public static String appendAndBuild(StringBuilder sb, Object obj) {
        return appendAndGet(obj, sb);
    }

    public static String finishWithBoolean(String prefix, StringBuilder sb, boolean value) {
        return appendBoolean(prefix, sb, value);
    }

    public static String appendAndClose(Object obj, StringBuilder sb, char ch) {
        return appendWithChar(obj, sb, ch);
    }

    public static void appendValue(Object value, String prefix, StringBuilder sb) {
        sb.append(prefix);
        sb.append(value);
    }

    /** Logs prefix followed by value at debug level. */
    public static void logConcat(String prefix, Object value, String tag) {
        // The message is concatenated before the call, so value's toString always runs and null
        // prints as "null".
        LoggerFacade.logDebugMessage(tag, prefix + value);
    }

    public static boolean areEqual(Object first, Object second) {
        // Two nulls are equal; a null first with a non-null second is not.
        return first == null ? second == null : first.equals(second);
    }

    /** A button is enabled unless told otherwise. */
    public static Boolean getDefaultBoolean() {
        return getTrue();
    }

    public static boolean toBoolean(Object value) {
        return unboxBoolean(value);
    }

    public static int unboxInt(Object value) {
        return toInt(value);
    }

    /** Throws NullPointerException naming the parameter's position when value is null. */
    public static void checkParameterIsNotNull(Object value, int index) {
        if (value == null) {
            throw new NullPointerException("Parameter " + index + " specified as non-null is null");
        }
    }

    public static void checkNotNullAt(Object first, int index, Object second) {
        // The two values are reported as positions index and index + 1.
        checkParameterIsNotNull(first, index);
        checkParameterIsNotNull(second, index + 1);
    }

    public static void checkNotNullPair(Object first, Object second) {
        checkParameterIsNotNull(first, 0);
        checkParameterIsNotNull(second, 1);
    }

    /** True when both are present. */
    public static boolean areValid(Object first, Object second) {
        return first != null && second != null;
    }

    /** Returns value, or throws IllegalArgumentException when it is null. */
    public static <T> T requireNotNull(T value) {
        if (value == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return value;
    }

    public static String requireString(String value) {
        // Fails with IllegalArgumentException, not NullPointerException, when value is null.
        return requireNotNull(value);
    }

    /** The entries of a collection of kotlin.Pair as an array, for a bundle. */
    public static kotlin.Pair[] toNamedArgArray(ArrayList list) {
        return (kotlin.Pair[]) list.toArray(new kotlin.Pair[0]);
    }

    /** Unboxes the changed word of a composable lambda and returns its composer. */
    public static Composer toComposer(Object composer, Object changed) {
        ((Number) changed).intValue();
        return (Composer) composer;
    }

    /** The low two bits of a composable lambda's changed word; 2 means nothing changed. */
    public static int changedBits(Object changed) {
        return ((Number) changed).intValue() & 3;
    }

    // Composer change flags. Parameter slot k of a composable owns bits 3k+1 and 3k+2 of the
    // changed word: 4 << 3k marks the argument as changed, 2 << 3k as the same. The int forms take
    // 1 for changed and 0 for the same.

    public static int changedBit0(int changed) {
        // Slot 0, so 4 means changed and 2 the same; changedBitsFirst below gives the same pair.
        return pickStride(changed);
    }

    public static int changedBitsFirst(int changed) {
        return pickStride(changed);
    }

    public static int changedBit3(int changed) {
        // Slot 3 flags, 2048 = 4 << 9 or 1024; flagsForSlot3 and pickStrideLarge give the same
        // pair.
        return pickCapacity(changed);
    }

    public static int flagsForSlot3(int changed) {
        return pickCapacity(changed);
    }

    public static int pickStrideLarge(int changed) {
        return pickCapacity(changed);
    }

    public static int flagsForSlot7(int changed) {
        // Slot 7 flags, 4 << 21 or 2 << 21; changedBitsEighth gives the same pair.
        return pickLimit(changed);
    }

    public static int changedBitsEighth(int changed) {
        return pickLimit(changed);
    }

    public static boolean changed(Composer composer, Object value) {
        return composer.changed(value);
    }

    public static int changed(Composer composer, boolean value) {
        // Slot 2 flags, 256 = 4 << 6 or 128, compared by equals; changedBoolBits is the same.
        return composer.changed(value) ? 256 : 128;
    }

    public static int changedBoolBits(Composer composer, boolean value) {
        return composer.changed(value) ? 256 : 128;
    }

    /** changed() for both, with no short circuit so both keep their slots. */
    public static boolean changedPair(Composer composer, Object first, Object second) {
        return composer.changed(first) | composer.changed(second);
    }

    /** A zero mask compares by equals, any other by identity. */
    public static boolean changedWithMask(Composer composer, Object value, int mask) {
        return mask == 0 ? composer.changed(value) : composer.changedInstance(value);
    }

    public static int changedInstanceAt4(Composer composer, Object value) {
        // Slot 4 flags, 16384 = 4 << 12 or 8192, compared by identity.
        return composer.changedInstance(value) ? 16384 : 8192;
    }

    public static int changedInstanceAt5(Composer composer, Object value) {
        // Slot 5 flags, 131072 = 4 << 15 or 65536.
        return composer.changedInstance(value) ? 131072 : 65536;
    }

    public static int pickWeightFor(Composer composer, Object value) {
        // Slot 6 flags, 1048576 = 4 << 18 or 524288.
        return composer.changedInstance(value) ? 1048576 : 524288;
    }

    public static int pickOutCap(Composer composer, Object value) {
        // Slot 8 flags, 67108864 = 4 << 24 or 33554432.
        return composer.changedInstance(value) ? 67108864 : 33554432;
    }

    /** A new object that has only its identity, for use as a key or a lock. */
    public static Object createDefault() {
        return new Object();
    }
}
