/*
 * Collects stateless static helpers: float and int arithmetic, bit packing and hash mixing,
 * unchecked casts out of lists and maps, exception factories, null and lateinit checks with
 * Kotlin-style messages, StringBuilder fragments, and remember and changed helpers over a
 * ChangeTracker or Composer. The class keeps no fields. rememberFunction and subscribeWithFunction
 * ask changed(key) before reading rememberedValue() and store a new holder only when the key
 * changed or the slot still holds EmptyMarker.EMPTY. Many methods just forward to a sibling, such
 * as checkNotNullObject to checkNotNull and putInt to storeInt.
 */
package app.assistant;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Parcel;
import android.view.KeyEvent;
import android.view.View;

import com.facebook.hyperthrift.HyperThriftBase;
import com.facebook.hyperthrift.HyperThriftBase$Builder;
import com.google.common.collect.Maps;
import com.lorletix.assistant.agentic.hyperthrift.Action;

import java.io.File;
import java.io.PrintWriter;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;

public abstract class ValueHelpers {
    /**
     * Accepts any Number subclass, whereas toFloat below unboxes only a Float.
     */
    public static double toDouble(Object obj) {
        return ((Number) obj).doubleValue();
    }

    public static float absDifference(float v, float v1) {
        return Math.abs(v - v1);
    }

    /**
     * Sum of two products, as in a 2D dot product: arguments (1, 3, 2, 4) give 3 + 8 = 11.
     */
    public static float sumOfProducts(float v, float v1, float v2, float v3) {
        return (v * v1) + (v2 * v3);
    }

    /**
     * Difference of products, as in a 2x2 determinant: arguments (1, 4, 2, 3) give 4 - 6 = -2.
     */
    public static float differenceOfProducts(float v, float v1, float v2, float v3) {
        return (v * v1) - (v2 * v3);
    }

    /**
     * A nonzero v3 selects v * v1 / 100, reading v1 as a percent of v: v 200 and v1 50 give 100; a
     * zero v3 returns v2 untouched.
     */
    public static float percentOrFallback(float v, float v1, float v2, int v3) {
        return (v3 != 0) ? (v * v1 / (100f)) : v2;
    }

    public static float toFloat(Object obj) {
        return (float) obj;
    }

    /**
     * Scales the element at v3 by v1 and offsets it by v2: element 4, v1 0.5 and v2 1 give 3; a v3
     * outside the array throws.
     */
    public static float offsetScaledElement(float[] v, float v1, float v2, int v3) {
        return v2 + v[v3] * v1;
    }

    public static int availableProcessors2() {
        return Runtime.getRuntime().availableProcessors();
    }

    /**
     * Math.round rounds half up: 2.5 gives 3, -2.5 gives -2, and NaN gives 0.
     */
    public static int roundedProduct(float v, float v1) {
        return Math.round(v * v1);
    }

    public static int flagToOneOrTwo(int v) {
        return v != 0 ? 1 : 2;
    }

    /**
     * Maps a nonzero flag to View.VISIBLE (0) and zero to View.GONE (8).
     */
    public static int toVisibility(int v) {
        return v != 0 ? 0 : 8;
    }

    /**
     * Any nonzero flag counts as set: 1 << 5 is 32 and 1 << 4 is 16.
     */
    public static int flagToThirtyTwoOrSixteen(int v) {
        return v != 0 ? 1 << 5 : 1 << 4;
    }

    public static int flagTo256Or128(int v) {
        return v != 0 ? 256 : 128;
    }

    /**
     * 1073741824 is 1 << 30, the MeasureSpec.EXACTLY mode, so the spec fixes the view at size.
     */
    public static int exactMeasureSpec(int size) {
        return View.MeasureSpec.makeMeasureSpec(size, 1073741824);
    }

    /**
     * Sums before scaling by 31 * 31 = 961, so (1, 2) and (2, 1) both give 2883; overflow wraps.
     */
    public static int hashPair(int v, int v1) {
        return (v + v1) * 31 * 31;
    }

    /**
     * Spreads the product into the upper half: 3 * 5 = 15 gives 15 ^ (15 << 16) = 983055.
     */
    public static int mixedProduct(int v, int v1) {
        int product = v * v1;
        return product ^ product << 16;
    }

    /**
     * & binds tighter than |, so bits 13 to 15 (0xe000) and 16 to 18 (0x70000) of v are OR'd into
     * v1: v -1 and v1 1 give 0x7e001.
     */
    public static int combineBits(int v, int v1) {
        return v1 | 0xe000 & v | v & 0x70000;
    }

    /**
     * Takes a 5-bit index from v shifted right by v1 and returns that single bit: v 0x50 and v1 4
     * give index 5, so 32.
     */
    public static int bitForShiftedIndex(int v, int v1) {
        return 1 << (v >> v1 & 0x1f);
    }

    public static int absIntDifference(int v, int v1) {
        return Math.abs(v - v1);
    }

    /**
     * Keeps the low 13 bits of v, shifts them left by v1 and ORs in v2: v 0x2005, v1 4 and v2 1
     * give 0x51.
     */
    public static int packLowBits(int v, int v1, int v2) {
        return v2 | (v & 0x1fff) << v1;
    }

    /**
     * The sum v + v1 can overflow and wrap negative before the comparison with v2.
     */
    public static int maxOfSum(int v, int v1, int v2) {
        return Math.max(v2, v + v1);
    }

    public static int minOfDifference(int v, int v1, int v2) {
        return Math.min(v2, v - v1);
    }

    // Number of 7-bit groups needed to encode the value
    public static int varLongSize(long v) {
        // The shift binds last, so this is (640 - 9 * leadingZeros) >>> 6: 0 and 127 give 1, 128
        // gives 2, and -1, with no leading zeros, gives 10.
        return 5 * 128 - Long.numberOfLeadingZeros(v) * 9 >>> 6;
    }

    /**
     * The cast keeps the low 32 bits of the shifted value, so sign fill or zero fill does not
     * change the result: 1L << 32 gives 1 and -1L gives -1 in both methods.
     */
    public static int highInt(long v) {
        return (int)(v >> 32);
    }

    public static int highIntUnsigned(long v) {
        return (int)(v >>> 32);
    }

    /**
     * Folds the upper word into the lower the way Long.hashCode does, then adds v2: v = 1L << 32
     * gives 1 + v2.
     */
    public static int hashLong(long v, int v2) {
        return (int)(v ^ (v >>> 32)) + v2;
    }

    /**
     * combineMeasuredStates ORs the bits together, so a too-small flag from the view survives the
     * merge.
     */
    public static int combineMeasuredState(View view, int state) {
        return View.combineMeasuredStates(state, view.getMeasuredState());
    }

    /**
     * The int is sign-extended first, but the shift moves it wholly into the upper 32 bits,
     * leaving the low word zero.
     */
    public static long shiftToHighWord(int i) {
        return (long) i << 32;
    }

    /**
     * Keeps the set bits of x whose bit shiftBits places lower is clear: x 12 (0b1100) with
     * shiftBits 1 gives 4.
     */
    public static long maskShifted(int shiftBits, long x) {
        return x & (~x << shiftBits);
    }

    public static long keyCodeToHighWord(KeyEvent event) {
        return (long) event.getKeyCode() << 32;
    }

    /**
     * Unboxes a Long only; a boxed Integer throws ClassCastException, which numberToLong avoids by
     * accepting any Number.
     */
    public static long toLong(Object obj) {
        return (long)obj;
    }

    public static long numberToLong(Object obj) {
        return ((Number) obj).longValue();
    }

    public static int hashCodeOrZero(Object obj) {
        if (obj == null) {
            return 0;
        }

        return obj.hashCode();
    }

    public static int addStringHash(String s, int seed) {
        return seed + s.hashCode();
    }

    /**
     * The result is either 0 or 0x40000000, bit 30 of the slot after index.
     */
    public static int nextEntryFlag(int[] values, int index) {
        return values[index + 1] & 0x40000000;
    }

    /**
     * Returns bits 31 to 61 of the long as a non-negative int: 1L << 31 gives 1.
     */
    public static int middleBits(long[] values, int index) {
        return (int) (values[index] >> 31 & 0x7fffffffL);
    }

    /**
     * A null settings object gives null, so callers can pass a missing tint straight through.
     */
    public static ColorStateList tintListOf(TintSettings settings) {
        if (settings != null) {
            return settings.tintList;
        }
        return null;
    }

    public static PorterDuff.Mode tintModeOf(TintSettings settings) {
        if (settings != null) {
            return settings.tintMode;
        }
        return null;
    }

    public static View viewAt(ArrayList list, int index) {
        return (View) list.get(index);
    }

    /**
     * The low six bits pick one of 64 slots, so key 130 reads slot 2, and a negative key still
     * lands in 0 to 63.
     */
    public static LookupEntry lookupEntryFor(long key) {
        return LookupTables.ENTRIES[(int) (key & 0x3fL)];
    }

    public static ElementNode elementNodeAt(List list, int index) {
        return (ElementNode) list.get(index);
    }

    public static <T> T elementRecordAt(List list, int index) {
        return (T) list.get(index);
    }

    public static LayoutInfo layoutInfoOf(View view) {
        view.getLayoutParams();
        return null;
    }

    public static RegistryEntry registryEntryFor(Object key, HashMap map) {
        return (RegistryEntry) map.get(key);
    }

    /**
     * Wraps the class in a fresh ClassKey before asking the resolver.
     */
    public static Binding resolveByClass(BindingResolver resolver, Class c) {
        return resolver.resolve(new ClassKey(c));
    }

    public static CustomLayoutParams customLayoutParamsOf(View view) {
        return (CustomLayoutParams) view.getLayoutParams();
    }

    public static <T> T childRecordAt(ArrayList list, int index) {
        return (T) list.get(index);
    }

    public static ValueNode successorOf(ValueNode node) {
        if (node != null) {
            return node.successor();
        }
        return null;
    }

    /**
     * A null value yields null without creating a link; otherwise the default kind tags the new
     * one.
     */
    public static LinkedValue linkValue(NodeOwner owner, Object value) {
        NodeKind kind = ValueNode.DEFAULT_KIND;
        return value != null ? new LinkedValue(kind, owner, value) : null;
    }

    /**
     * Resolves filePath against the app's private files directory; nothing is created or checked
     * on disk.
     */
    public static File fileInFilesDir(Context context, String filePath) {
        File file = context.getFilesDir();
        return new File(file, filePath);
    }

    public static Float zeroFloat() {
        return 0.0F;
    }

    public static IllegalStateException checkFailed() {
        return new IllegalStateException("Check failed.");
    }

    public static IllegalStateException illegalStateWith(String message) {
        return new IllegalStateException(message);
    }

    public static Integer integerFromMap(Object key, Map map) {
        return (Integer) map.get(key);
    }

    public static Long zeroLong() {
        return 0L;
    }

    public static NullPointerException nullPointerWith(String message) {
        return new NullPointerException(message);
    }

    public static Object itemAt(ItemList list, int index) {
        return list.items.get(index);
    }

    /**
     * Creates an array with the same component type: a String[] and length 3 give a new String[3]
     * of nulls. A non-array argument has no component type, and Array.newInstance then throws
     * NullPointerException.
     */
    public static Object newArrayLike(Object array, int length) {
        return Array.newInstance(array.getClass().getComponentType(), length);
    }

    /**
     * The erased cast lets checked exceptions leave invokeStatic without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T)e;
    }

    /**
     * A null receiver works only for static methods; an instance method gets NullPointerException,
     * and exceptions from the target arrive wrapped in InvocationTargetException.
     */
    public static Object invokeStatic(Method method, Object[] args) {
        try {
            return method.invoke(null, args);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Reads before recycling because a recycled Parcel goes back to the pool and must not be used
     * again; both parcels are recycled though only the first is read.
     */
    public static String readStringAndRecycle(Parcel parcel, Parcel other) {
        String s = parcel.readString();
        parcel.recycle();
        other.recycle();
        return s;
    }

    /**
     * The field's value is cast to String, so a non-String field throws ClassCastException.
     */
    public static String stringField(HyperThriftBase base, int index) {
        return (String) base.readField(index);
    }

    public static String attribute41Of(GarvoriaCaptureException capture) {
        return capture.getString(41);
    }

    public static String stringFromMap(Object key, Map map) {
        return (String) map.get(key);
    }

    /**
     * A fixed locale keeps the mapping stable, avoiding rules such as the Turkish dotless i that a
     * default locale could apply.
     */
    public static String toLowerInvariant(String s) {
        return s.toLowerCase(Locale.US);
    }

    public static String stringAt(List list, int index) {
        return (String) list.get(index);
    }

    public static String entryValueString(Map.Entry entry) {
        return (String) entry.getValue();
    }

    public static StringBuilder newBuilder() {
        return new StringBuilder();
    }

    public static StringBuilder builderWithInt(int value) {
        return new StringBuilder().append(value);
    }

    /**
     * The builder is returned open, ready for the caller to append the rest of the message.
     */
    public static StringBuilder sourceSubfieldMessage(int[] fields, int index) {
        return new StringBuilder().append("Source subfield ").append(fields[index]);
    }

    public static GeneralSecurityException keyWithoutIdRequirementError() {
        return new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
    }

    public static GeneralSecurityException keyWithIdRequirementError() {
        return new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
    }

    public static GeneralSecurityException keySizeMismatchError() {
        return new GeneralSecurityException("Key size mismatch");
    }

    public static <T> ArrayList<T> newArrayList() {
        return new ArrayList<>();
    }

    public static Iterator entryIterator(Map map) {
        return map.entrySet().iterator();
    }

    /**
     * Each list call locks the list, but iterating still needs a manual synchronized block on it.
     */
    public static List newSynchronizedList() {
        return Collections.synchronizedList(new ArrayList<>());
    }

    /**
     * If key equals key1 the second put replaces the first and the map holds one entry; any change
     * through the returned map throws UnsupportedOperationException.
     */
    public static Map unmodifiableMapOf(Object key, Object value, Object key1, Object value1) {
        Map map = new HashMap<>(2);
        map.put(key, value);
        map.put(key1, value1);
        return Collections.unmodifiableMap(map);
    }

    /**
     * Removes the slot at index by shifting later elements left: size 5 and index 1 copy 3
     * elements. The slot at size - 1 keeps its old value, and an index at or past size - 1 moves
     * nothing.
     */
    public static void shiftArrayDown(int size, int index, Object array) {
        if (index < size - 1) {
            System.arraycopy(array, index + 1, array, index, size - index - 1);
        }
    }

    /**
     * Uses height as the left edge, y as the top, width + height as the right and y + x as the
     * bottom: width 10, height 2, x 5 and y 3 lay out at 2, 3, 12, 8.
     */
    public static void layoutView(View view, int width, int height, int x, int y) {
        view.layout(height, y, width + height, y + x);
    }

    /**
     * changed(key) runs first and unconditionally, so the tracker sees key even when nothing is
     * remembered; a new FunctionHolder replaces the remembered value only when key changed or the
     * slot holds EmptyMarker.EMPTY.
     */
    public static void rememberFunction(ChangeTracker tracker, Object function, Object key) {
        Function1 callback = (Function1) function;
        boolean changed = tracker.changed(key);
        Object remembered = tracker.rememberedValue();
        if (changed || remembered == EmptyMarker.EMPTY) {
            tracker.updateRememberedValue(new FunctionHolder(callback));
        }
    }

    /**
     * The int widens to float before storing, and count becomes lastIndex + 1 whatever index was.
     */
    public static void storeAndAdvance(ArrayCursor cursor, float[] values, int value, int index, int lastIndex) {
        values[index] = value;
        cursor.count = lastIndex + 1;
    }

    /**
     * A zero flag appends nothing; otherwise value 42 appends <T42>.
     */
    public static void appendTimestamp(OutputBuffer buffer, int flag, long value) {
        if (flag != 0) {
            buffer.append("<T");
            buffer.append(Long.toString(value));
            buffer.append(">");
        }
    }

    public static Map newCompactMap(int size, int minimum) {
        // Clamps to [minimum, 2^30 - 1]. If minimum exceeds the cap, the cap wins. guava's compact
        // map is not public: a linked map keeps the same insertion order and takes the same hint.
        return Maps.newLinkedHashMapWithExpectedSize(Math.min(Math.max(size, minimum), 1073741823));
    }

    public static void printHex(PrintWriter writer, int value) {
        writer.print(Integer.toHexString(value));
    }

    /**
     * Ends with " now at position " and no number, leaving the caller to append the position.
     */
    public static void appendHolderPosition(Object holder, String prefix, StringBuilder builder, int index) {
        builder.append(prefix);
        builder.append(index);
        builder.append(" holder ");
        builder.append(holder);
        builder.append(" now at position ");
    }

    /**
     * Writes value into the caller's array, builds the field array through copyValues, and adds a
     * new Action tagged with its full type name; the caller's array keeps the new value.
     */
    public static void addActionToCollection(Object value, Collection collection, Object[] values, int index) {
        values[index] = value;
        Object[] fields = HyperThriftBase$Builder.copyValues(values);
        HyperThriftBase base = new Action(0);
        base.setTypeAndFields("com.lorletix.assistant.agentic.hyperthrift.Action", fields);
        collection.add(base);
    }

    public static void putBoolean(Object key, Map map, boolean value) {
        map.put(key, value);
    }

    public static void appendOpenParen(String s, StringBuilder builder) {
        builder.append(s);
        builder.append(" (");
    }

    public static void appendIdLabel(String s, StringBuilder builder) {
        builder.append(s);
        builder.append(", id=");
    }

    public static void appendOpenBrace(String s, StringBuilder builder) {
        builder.append(s);
        builder.append('{');
    }

    public static void appendIndexBracket(StringBuilder builder, int index) {
        builder.append('[');
        builder.append(index);
    }

    public static void appendKeyEquals(StringBuilder builder, Object key) {
        builder.append(key);
        builder.append("=");
    }

    /**
     * Throws NoSuchElementException once the iterator is exhausted and ClassCastException for a
     * non-Runnable; processNext forwards here.
     */
    public static void runNext(Iterator runnables) {
        ((Runnable)runnables.next()).run();
    }

    public static void scaleElement(float[] values, float factor, int index) {
        values[index] *= factor;
    }

    /**
     * Clears the source slot after copying, so when from equals to the value is lost and the slot
     * ends null.
     */
    public static void moveElement(Object[] values, int from, int to) {
        values[to] = values[from];
        values[from] = null;
    }

    /**
     * Autoboxes value to Integer; putInt forwards here.
     */
    public static void storeInt(Object[] values, int value, int index) {
        values[index] = value;
    }

    /**
     * The | does not short-circuit, so changed(obj) always runs and records obj even when flag is
     * already true.
     */
    public static boolean changedOr(ChangeTracker tracker, Object obj, boolean flag) {
        return flag | tracker.changed(obj);
    }

    /**
     * matches() needs the whole sequence to match, unlike find().
     */
    public static boolean matchesPattern(CharSequence sequence, Pattern pattern) {
        return pattern.matcher(sequence).matches();
    }

    public static boolean endsWithPercent(String s) {
        return s.endsWith("%");
    }

    public static Object[] arrayOf(Object first, Object second, int third) {
        return new Object[]{first, second, third};
    }

    public static void putInt(Object[] values, int value, int index) {
        storeInt(values, value, index);
    }

    public static NullPointerException newNullPointerException(String message) {
        return nullPointerWith(message);
    }

    public static NullPointerException unexpectedNull(String message) {
        return new NullPointerException(message);
    }

    public static IllegalStateException newException(String message) {
        return new IllegalStateException(message);
    }

    public static IllegalStateException exceptionOf(String message) {
        return new IllegalStateException(message);
    }

    public static IllegalArgumentException exceptionWith(String message) {
        return new IllegalArgumentException(message);
    }

    public static IllegalArgumentException createException(String message) {
        return new IllegalArgumentException(message);
    }

    /** What a Kotlin TODO(reason) throws. */
    public static kotlin.NotImplementedError notImplemented(String reason) {
        return new kotlin.NotImplementedError("An operation is not implemented: " + reason);
    }

    /** Throws what reading an unset Kotlin lateinit property throws. */
    public static void throwUninitialized(String propertyName) {
        throw new kotlin.UninitializedPropertyAccessException(
                "lateinit property " + propertyName + " has not been initialized");
    }

    /** Throws NullPointerException when value is null. */
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void checkNotNullObject(Object value) {
        checkNotNull(value);
    }

    public static void checkNotNullValue(Object value) {
        checkNotNull(value);
    }

    public static void checkExpressionNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("Expression value must not be null");
        }
    }

    /** Throws NullPointerException naming the parameter's position when value is null. */
    public static void checkParameter(Object value, int index) {
        if (value == null) {
            throw new NullPointerException("Parameter " + index + " specified as non-null is null");
        }
    }

    /**
     * The second argument is reported at position index + 1.
     */
    public static void checkParameters(Object first, int index, Object second) {
        checkParameter(first, index);
        checkParameter(second, index + 1);
    }

    /**
     * Two nulls count as equal, and a null first argument never calls equals.
     */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static int hashString(String s, int seed) {
        return addStringHash(s, seed);
    }

    /** Adds the long's hash to the running hash, then multiplies by 31 for the next field. */
    public static int combineLongHash(long value, int result) {
        return CommonUtils.combineHashMul31(value, result);
    }

    /** Adds the next field's hash, then multiplies by 31 for the one after. */
    public static int combineHash(int result, int value) {
        // For example, result 1 and value 5 give 186.
        return (result + value) * 31;
    }

    public static String getKey(Map.Entry entry) {
        return (String) entry.getKey();
    }

    public static void appendKey(Object key, StringBuilder builder) {
        appendKeyEquals(builder, key);
    }

    public static String closeToString(Object value, StringBuilder builder) {
        return CommonUtils.appendParenCloseChar(value, builder);
    }

    public static Integer getInteger(Object key, Map map) {
        return integerFromMap(key, map);
    }

    public static long unboxLong(Object obj) {
        return toLong(obj);
    }

    public static void processNext(Iterator runnables) {
        runNext(runnables);
    }

    /** An empty list with room for one element per entry of map. */
    public static ArrayList newListFor(Map map) {
        return new ArrayList<>(map.size());
    }

    public static String trimSpecValue(HyperThriftBase spec, int index) {
        return stringField(spec, index);
    }

    /** Appends the struct's field at index. */
    public static void appendField(HyperThriftBase base, StringBuilder builder, int index) {
        builder.append(base.getField(index));
    }

    public static Object[] buildFields(Object[] values) {
        return HyperThriftBase$Builder.copyValues(values);
    }

    /**
     * Casts to Float, so an animator built for ints or objects throws ClassCastException.
     */
    public static float animatedFloat(ValueAnimator animator) {
        return (Float) animator.getAnimatedValue();
    }

    public static float scale(float value, float factor) {
        return value * factor;
    }

    /** Slot 1 change flag from 1 (changed) or 0 (same). */
    public static int changedBits(int changed) {
        // Returns 32 for a nonzero argument and 16 for zero.
        return flagToThirtyTwoOrSixteen(changed);
    }

    /** changed() for value, or'ed with the flag without short circuit. */
    public static boolean orWithFlow(Composer composer, Object value, boolean flag) {
        return flag | composer.changed(value);
    }

    public static boolean changedWith(Composer composer, Object value, boolean flag) {
        return flag | composer.changed(value);
    }

    /**
     * Both changed calls run because | does not short-circuit, keeping both values recorded.
     */
    public static boolean changedPair(Composer composer, Object first, Object second) {
        return composer.changed(first) | composer.changed(second);
    }

    public static boolean changedTriple(Composer composer, Object first, Object second, boolean flag) {
        return flag | composer.changed(first) | composer.changed(second);
    }

    /**
     * Remembers a disposable effect keyed on key: the effect runs when it enters the composition
     * and its result is disposed when it leaves, or when key changes.
     */
    public static void subscribeWithFunction(Composer composer, Object effect, Object key) {
        // Wraps effect in a new DisposableEffectEntry only when key changed or the slot still
        // holds EmptyMarker.EMPTY.
        boolean changed = composer.changed(key);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == EmptyMarker.EMPTY) {
            composer.updateRememberedValue(new DisposableEffectEntry((Function1) effect));
        }
    }

    public static void subscribe(Composer composer, Object effect, Object key) {
        subscribeWithFunction(composer, effect, key);
    }

    public static StringBuilder newStringBuilder() {
        return newBuilder();
    }

    public static String getString(HyperThriftBase base, int index) {
        return stringField(base, index);
    }
}
