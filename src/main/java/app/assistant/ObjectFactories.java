/*
 * Gathers stateless static helpers that build framework objects, collections, JSON containers and
 * exceptions, cast list or iterator elements to a wanted type, and do small arithmetic and bit
 * work on their arguments. The class has no fields, so calls share nothing beyond the registries
 * and tracer that a few helpers read. Several helpers only forward to another: storeBoolean, putAt
 * and prepareArgs to storeAndBuild, tracingEnabled to isTagEnabled, and the wrapper-exception and
 * JSON variants to their counterparts. Reflection helpers route any thrown Throwable through
 * rethrow, so checked exceptions escape without being declared.
 */
package app.assistant;

import android.animation.Animator;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.text.Layout;
import android.util.TypedValue;
import android.view.accessibility.AccessibilityManager;
import android.widget.EdgeEffect;

import androidx.compose.ui.platform.AndroidComposeView;

import com.facebook.hyperthrift.HyperThriftBase;
import com.facebook.hyperthrift.HyperThriftBase$Builder;
import com.facebook.proxygen.HTTPRequestError$ProxygenError;
import com.facebook.rendercore.RenderTreeNode;
import com.facebook.systrace.Systrace;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import javax.crypto.spec.SecretKeySpec;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import org.json.JSONArray;
import org.json.JSONObject;

public abstract class ObjectFactories {
    public static Rect newRect() {
        return new Rect();
    }

    public static Path newPath() {
        return new Path();
    }

    public static RectF newRectF() {
        return new RectF();
    }

    public static BadParcelableException parcelableOverflow() {
        return new BadParcelableException("Overflow in the size of parcelable");
    }

    public static Integer integerOne() {
        return 1;
    }

    public static Integer installedFlag() {
        return 2;
    }

    /**
     * The identity hash ignores any hashCode override, so two equal but distinct objects usually
     * give different values; a null reference gives 0.
     */
    public static Integer identityHash(Object reference) {
        return System.identityHashCode(reference);
    }

    /**
     * Computes e raised to num times scale: num 2 and scale 0.5 give e^1, about 2.718, and a large
     * product overflows to positive infinity.
     */
    public static double expProduct(double num, double scale) {
        return Math.exp(num * scale);
    }

    /**
     * Casting an Object to double unboxes a Double only; a boxed Float or Integer throws
     * ClassCastException.
     */
    public static double unboxDouble(Object obj) {
        return (double)obj;
    }

    /**
     * A t of 0 yields end and a t of 1 yields start: start 10, end 20 and t 0.25 give 20 + 0.25 *
     * -10 = 17.5.
     */
    public static float interpolate(float start, float end, float t) {
        // Linear interpolation
        return end + t * (start - end);
    }

    public static Bundle newBundle() {
        return new Bundle();
    }

    /**
     * Counts the chars of the layout's text, so a surrogate pair counts as two.
     */
    public static int textLength(Layout layout) {
        return layout.getText().length();
    }

    public static NullPointerException nullPointerError() {
        return new NullPointerException();
    }

    /**
     * Throws NoSuchElementException once the iterator is exhausted and ClassCastException if the
     * element is not an Animator.
     */
    public static Animator nextAnimator(Iterator animators) {
        return (Animator)animators.next();
    }

    /**
     * Masks the difference before dividing, and division by 8 rounds toward zero: x 20, y 4 and
     * value 255 give (16 & 255) / 8 = 2, while a masked result of -12 gives -1.
     */
    public static int maskedEighth(int x, int y, int value) {
        return ((x - y) & value) / 8;
    }

    /**
     * Unwraps one ContextWrapper layer only; a context that is not a ContextWrapper throws
     * ClassCastException.
     */
    public static Context baseContextOf(Object context) {
        return ((ContextWrapper)context).getBaseContext();
    }

    /**
     * Same formula as interpolate with the factors in another order: lerpFactor 0 gives end and 1
     * gives start.
     */
    public static float interpolateFrom(float start, float end, float lerpFactor) {
        return end + (start - end) * lerpFactor;
    }

    public static Intent newIntent() {
        return new Intent();
    }

    public static Intent newIntentWithAction(String action) {
        return new Intent(action);
    }

    /**
     * True while the edge effect still has animation left to draw, the inverse of isFinished.
     */
    public static boolean isRunning(EdgeEffect effect) {
        return !effect.isFinished();
    }

    public static Matrix newMatrix() {
        return new Matrix();
    }

    /**
     * Converts both algorithm names with Symbol.of and pairs them in argument order in a new
     * KeyPair.
     */
    public static KeyPair keyPairOf(String algorithm1, String algorithm2) {
        Symbol defaultSymbol = KeyPair.DEFAULT_SYMBOL;
        Symbol symbol1 = Symbol.of(algorithm1);
        Symbol symbol2 = Symbol.of(algorithm2);
        return new KeyPair(symbol1, symbol2);
    }

    public static ClassKey newClassKey(Class c) {
        return new ClassKey(c);
    }

    /**
     * The cast to T is erased, so any Throwable, checked or not, leaves unchanged while call sites
     * infer T as RuntimeException and need no throws clause. The RuntimeException return type lets
     * callers write throw rethrow(e), telling the compiler the branch never completes.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T)e;
    }

    public static UnsupportedOperationException unsupportedWith(String message) {
        return new UnsupportedOperationException(message);
    }

    public static JSONArray newJsonArray() {
        return new JSONArray();
    }

    public static void putFieldValue(GarvoriaCaptureException garvoriaException, Object value, int index) {
        garvoriaException.fieldValues.put(index, value);
    }

    public static JSONObject newJsonObject() {
        return new JSONObject();
    }

    public static Double parseDouble(String str) {
        return Double.parseDouble(str);
    }

    public static UnsupportedOperationException unsupportedError() {
        return new UnsupportedOperationException();
    }

    /**
     * Finds only public methods, inherited ones included, that take no parameters; a missing
     * method's NoSuchMethodException propagates undeclared through rethrow.
     */
    public static Method findMethod(Class cls, String methodName) {
        try {
            return cls.getMethod(methodName, new Class[0]);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Calls the method with no arguments on obj; an exception thrown by the target arrives wrapped
     * in InvocationTargetException and is rethrown as that wrapper, not unwrapped.
     */
    public static Object invokeMethod(Object obj, Method methodToInvoke) {
        try {
            return methodToInvoke.invoke(obj, new Object[0]);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static Object newObject() {
        return new Object();
    }

    public static Object registeredValue(Object key) {
        return ObjectRegistry.ENTRIES.get(key);
    }

    public static Object listGet(Object list, int index) {
        return ((List) list).get(index);
    }

    public static HTTPRequestError$ProxygenError proxygenError(String message, int code) {
        return new HTTPRequestError$ProxygenError(message, code);
    }

    /**
     * An empty collection gives -1, so a loop counting down from this index runs zero times.
     */
    public static int lastIndex(Collection collection) {
        return collection.size() - 1;
    }

    public static HashMap newHashMap() {
        return new HashMap<>();
    }

    /**
     * The new HashMap gets its own entries, so later puts or removals on either map do not show in
     * the other; keys and values themselves are shared.
     */
    public static HashMap copyToHashMap(Map map) {
        return new HashMap<>(map);
    }

    public static LinkedHashMap newLinkedHashMap() {
        return new LinkedHashMap<>();
    }

    public static ConcurrentHashMap newConcurrentHashMap() {
        return new ConcurrentHashMap<>();
    }

    /**
     * A missing key yields whatever map.get returns for it, and a value that is not a Set throws
     * ClassCastException.
     */
    public static Set setFromMap(Object key, Map map) {
        return (Set) map.get(key);
    }

    /**
     * Reads slot 2 of record i in a flat array of five-int records: i = 3 reads index 17.
     */
    public static int fieldTwoOfRecord(int[] valueParameters, int i) {
        return valueParameters[i * 5 + 2];
    }

    public static IndexOutOfBoundsException indexOutOfBoundsWith(String message) {
        return new IndexOutOfBoundsException(message);
    }

    /**
     * Slot 3 of the same five-int record layout: i = 3 reads index 18.
     */
    public static int fieldThreeOfRecord(int[] valueParameters, int i) {
        return valueParameters[i * 5 + 3];
    }

    public static Throwable registeredError(Object key) {
        return (Throwable) ErrorRegistryCompat.errors.get(key);
    }

    public static ArrayList copyToArrayList(Collection collection) {
        return new ArrayList<>(collection);
    }

    /**
     * Counts the elements from view2Index to the end: size 10 and index 4 give 6.
     */
    public static int sizeMinus(List view2Family, int view2Index) {
        return view2Family.size() - view2Index;
    }

    /**
     * capacity sizes the hash table rather than the entry count before a resize; a negative value
     * throws IllegalArgumentException.
     */
    public static HashMap newHashMapSized(int capacity) {
        return new HashMap<>(capacity);
    }

    /**
     * XORs the two values, then shifts left by 7, dropping the top 7 bits: j 1 and j2 2 give 3 <<
     * 7 = 384.
     */
    public static long xorShift7(long j, long j2) {
        return (j ^ j2) << 7;
    }

    public static StringBuilder newBuilderWithCapacity(int capacity) {
        return new StringBuilder(capacity);
    }

    /**
     * Shift binds tighter than XOR, so this is (l >> 31) ^ (l << 1), mapping small magnitudes of
     * either sign to small non-negative codes: 0 to 0, -1 to 1, 1 to 2, -2 to 3.
     */
    public static int zigzagEncode(int l) {
        return l >> 0x1f ^ l << 0x1;
    }

    public static AtomicBoolean newAtomicBoolean(boolean b) {
        return new AtomicBoolean(b);
    }

    /**
     * Arrays.hashCode starts at 1 and folds each element as 31 * result + hash, with null counting
     * as 0, so three nulls give 29791 and argument order changes the result.
     */
    public static int hashOfThree(Object first, Object second, Object third) {
        return Arrays.hashCode(new Object[] {first, second, third});
    }

    /**
     * A null obj maps to the caller's fallback instead of 0.
     */
    public static int hashCodeOr(Object obj, int fallback) {
        return obj == null ? fallback : obj.hashCode();
    }

    /**
     * Passes the default placement and alignment options and 0 with tracker, so only the tracker
     * varies between calls.
     */
    public static LayoutPolicy resolveFlow(ChangeTracker tracker) {
        return MemoizationScope.createPolicy(PlacementOptions.DEFAULT, tracker, AlignmentOptions.DEFAULT, 0);
    }

    public static IOException ioException(String str) {
        return new IOException(str);
    }

    public static AndroidComposeView composeViewOf(ViewOwner owner) {
        return (AndroidComposeView) ViewLookup.findView(owner);
    }

    public static RuntimeException wrapInRuntimeError(Throwable cause) {
        return new RuntimeException(cause);
    }

    public static RuntimeException runtimeError(String str) {
        return new RuntimeException(str);
    }

    /**
     * Reads a four-byte int at the absolute index position in the buffer's byte order, leaving the
     * buffer's position unchanged, and subtracts it: a stored 40 at position 100 gives 60, and a
     * negative stored value points forward.
     */
    public static int relativeOffset(ByteBuffer buffer, int position) {
        return position - buffer.getInt(position);
    }

    /**
     * The mask keeps the low 20 bits, so the result always lies between 0 and 1048575: -1 gives
     * 1048575.
     */
    public static long low20Bits(int value) {
        return value & 0xfffff;
    }

    public static long renderNodeKey(RenderTreeNode node) {
        return node.renderUnit.getId();
    }

    /**
     * Treats System.nanoTime() as a count in unit and converts it to microseconds, so
     * TimeUnit.NANOSECONDS gives a monotonic microsecond clock.
     */
    public static long nowIn(TimeUnit unit) {
        return unit.toMicros(System.nanoTime());
    }

    public static TypedValue newTypedValue() {
        return new TypedValue();
    }

    /**
     * "accessibility" is the value of Context.ACCESSIBILITY_SERVICE.
     */
    public static AccessibilityManager accessibilityManager(Context context) {
        return (AccessibilityManager) context.getSystemService("accessibility");
    }

    public static Handle pushIfPresent(Owner vector, Handle item) {
        if (item != null) {
            // Returns null after the push so the caller can drop its reference in one assignment;
            // null input also gives null.
            vector.add(item);
            return null;
        }
        return item;
    }

    /**
     * T is erased, so a wrong element type surfaces as ClassCastException at the caller's
     * assignment, not here.
     */
    public static <T> T listedElementAt(List list, int index) {
        return (T) list.get(index);
    }

    public static <T> T listedRecordAt(List list, int index) {
        return (T) list.get(index);
    }

    public static <T> T queuedItemAt(ArrayList list, int index) {
        return (T) list.get(index);
    }

    public static GarvoriaFunctionNode nextStruct(Iterator iterator) {
        return (GarvoriaFunctionNode) iterator.next();
    }

    public static <T> T nextIteratedRecord(Iterator iterator) {
        return (T) iterator.next();
    }

    public static <T> T trackedItemAt(ArrayList list, int index) {
        return (T) list.get(index);
    }

    public static GarvoriaCaptureException nextCapture(Iterator iterator) {
        return (GarvoriaCaptureException) iterator.next();
    }

    public static GarvoriaCaptureException captureAt(List list, int index) {
        return (GarvoriaCaptureException) list.get(index);
    }

    public static File childFile(File parent, String name) {
        return new File(parent, name);
    }

    public static File fileFromPath(String path) {
        return new File(path);
    }

    public static IOException closedError() {
        return new IOException("closed");
    }

    public static AssertionError assertionErrorWith(Object detail) {
        return new AssertionError(detail);
    }

    public static IllegalArgumentException illegalArgumentError() {
        return new IllegalArgumentException();
    }

    public static IllegalArgumentException illegalArgumentWith(String message) {
        return new IllegalArgumentException(message);
    }

    public static IllegalStateException illegalStateError() {
        return new IllegalStateException();
    }

    public static Object boxOrDefault(int value) {
        Object boxed = value;
        return boxed == null ? HyperThriftBase.EXPLICIT_NULL : boxed;
    }

    /**
     * COROUTINE_SUSPENDED passes through unchanged so the calling suspend function suspends as
     * well; any other result, null included, becomes Unit.INSTANCE.
     */
    public static Object unitIfNotSuspended(Object result) {
        return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
    }

    public static RuntimeException runtimeErrorWithCause(String str, Throwable cause) {
        return new RuntimeException(str, cause);
    }

    public static String attribute42Of(GarvoriaCaptureException capture) {
        return capture.getString(42);
    }

    /**
     * Appends the decimal digits of value and returns the builder's whole text; the builder keeps
     * the digits for later appends.
     */
    public static String appendAndBuild(StringBuilder builder, long value) {
        builder.append(value);
        return builder.toString();
    }

    public static WeakReference newWeakReference(Object referent) {
        return new WeakReference<>(referent);
    }

    public static GeneralSecurityException generalSecurityError(String message) {
        return new GeneralSecurityException(message);
    }

    public static ArrayList newArrayListSized(int capacity) {
        return new ArrayList<>(capacity);
    }

    public static HashSet newHashSet() {
        return new HashSet<>();
    }

    public static Iterator keyIterator(Map map) {
        return map.keySet().iterator();
    }

    public static NoSuchElementException noSuchElementError() {
        return new NoSuchElementException();
    }

    /**
     * SecretKeySpec throws IllegalArgumentException on null or empty key bytes; the length is not
     * checked against AES key sizes here.
     */
    public static SecretKeySpec aesKeySpec(byte[] keyBytes) {
        return new SecretKeySpec(keyBytes, "AES");
    }

    /**
     * Reads the field the updater is bound to on owner; owner must be an instance of the updater's
     * declaring class, or the updater throws ClassCastException.
     */
    public static StateNode stateFrom(Object owner, AtomicReferenceFieldUpdater updater) {
        return (StateNode) updater.get(owner);
    }

    /**
     * Tracing setup runs before every query, so the Systrace check never runs ahead of
     * initialization.
     */
    public static boolean isTagEnabled(long tag) {
        TraceSetup.ensureInitialized();
        return Systrace.isTracing(tag);
    }

    /**
     * obj must not be null, while a null slot simply compares unequal and yields false.
     */
    public static boolean equalsElement(Object obj, Object[] values, int index) {
        return obj.equals(values[index]);
    }

    /**
     * Writes value into the caller's array in place, so the change stays visible after the call,
     * then returns what HyperThriftBase$Builder.copyValues builds from the updated array.
     */
    public static Object[] storeAndBuild(Object value, Object[] values, int index) {
        values[index] = value;
        return HyperThriftBase$Builder.copyValues(values);
    }

    public static Object[] storeBoolean(Object value, Object[] values, int index) {
        return storeAndBuild(value, values, index);
    }

    public static Object[] putAt(Object value, Object[] values, int index) {
        return storeAndBuild(value, values, index);
    }

    public static Object[] prepareArgs(Object value, Object[] values, int index) {
        return storeAndBuild(value, values, index);
    }

    /**
     * box, boxInt and boxInteger behave alike: autoboxing goes through Integer.valueOf, so values
     * from -128 to 127 return cached instances.
     */
    public static Integer box(int value) {
        return value;
    }

    public static Integer boxInt(int value) {
        return value;
    }

    public static Integer boxInteger(int value) {
        return value;
    }

    /** The raw float bits, sign-extended to a long. */
    public static long floatBitsAsLong(float value) {
        // For example, -1.0f has bits 0xBF800000 and gives 0xFFFFFFFFBF800000.
        return Float.floatToRawIntBits(value);
    }

    /** The float's bits in both the upper and the lower half of the long. */
    public static long boxToLong(float value) {
        // The mask stops sign extension from filling the upper half before the shift and OR: 1.0f,
        // bits 0x3F800000, gives 0x3F8000003F800000, and -1.0f gives 0xBF800000BF800000.
        long bits = Float.floatToRawIntBits(value) & 0xFFFFFFFFL;
        return (bits << 32) | bits;
    }

    public static boolean tracingEnabled(long tag) {
        return isTagEnabled(tag);
    }

    public static <T> HashSet<T> newSet() {
        return new HashSet<>();
    }

    public static File newFile(File parent, String name) {
        return childFile(parent, name);
    }

    public static RuntimeException asRuntimeException(Throwable cause) {
        return wrapInRuntimeError(cause);
    }

    public static RuntimeException newRuntimeException(Throwable cause) {
        return wrapInRuntimeError(cause);
    }

    public static IllegalStateException newException(String message) {
        return new IllegalStateException(message);
    }

    public static JSONObject newJSONObject() {
        return newJsonObject();
    }

    public static JSONArray newJSONArray() {
        return newJsonArray();
    }

    public static RuntimeException runtimeErrorFrom(Throwable cause) {
        return wrapInRuntimeError(cause);
    }
}
