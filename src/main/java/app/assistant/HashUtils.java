/*
 * Collects small static helpers used across the assistant code: integer and float bit arithmetic
 * for hashing and packing, byte and array-slot writes, thin wrappers over Android, Gson, Tink,
 * logging and concurrency APIs, and builders that wrap values in HyperThrift structs. The methods
 * do not call one another and the class has no fields. The only shared state touched is the lazily
 * built service registry kept on the launcher holder, which is guarded by that holder's monitor.
 * Most helpers let exceptions from their arguments pass straight through, so null or out-of-range
 * input fails at the first dereference or index.
 */
package app.assistant;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.hyperthrift.HyperThriftBase;
import com.facebook.hyperthrift.HyperThriftBase$Builder;
import com.facebook.messenger.assistant.thrift.RpcDataUnion;
import com.facebook.systrace.Systrace;
import com.google.crypto.tink.internal.OutputPrefixUtil;
import com.google.crypto.tink.util.Bytes;
import com.google.gson.stream.JsonReader;
import com.lorletix.assistant.agentic.entries.immutable.hyperthrift.Entry;

import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.logging.Logger;

import kotlinx.coroutines.CompletedExceptionally;

public abstract class HashUtils {
    /**
     * Throws ClassCastException unless obj is a Number, and NullPointerException on null.
     */
    public static float toFloat(Object obj) {
        return ((Number) obj).floatValue();
    }

    /**
     * The int cast saturates, so results beyond int range become Integer.MAX_VALUE or MIN_VALUE,
     * and NaN becomes 0.
     */
    public static int ceilToInt(float f) {
        return (int) ((float) Math.ceil(f));
    }

    /**
     * floatToIntBits folds every NaN into one bit pattern, so all NaNs hash alike, and 0.0f and
     * -0.0f hash differently.
     */
    public static int hashFloat(float f) {
        return Float.floatToIntBits(f) * 31;
    }

    /**
     * Only zero selects the smaller size: 0 gives 8192, and any other value, negatives included,
     * gives 16384.
     */
    public static int pickBufferSize(int i) {
        return i != 0 ? 16384 : 8192;
    }

    /**
     * Keeps bits 20 to 27 and moves them down to 0..255; for example 0x0AB00000 gives 0xAB.
     */
    public static int extractMaskedBits(int i) {
        return (i & 0xff00000) >>> 20;
    }

    /**
     * Seven is special-cased to 8; otherwise one slot is added per seven, with truncating
     * division, so 15 gives 17, 1 gives 1, and 0 gives 0.
     */
    public static int growCapacity(int i) {
        ObjectSet memo = HashConstants.EMPTY_MEMO;
        if (i == 7) {
            return 8;
        }
        return i + ((i - 1) / 7);
    }

    /**
     * Clamps into the unsigned byte range 0..255, so -4 gives 0 and 300 gives 255.
     */
    public static int clampToByte(int i) {
        if (i < 0) {
            return 0;
        }
        return i > 255 ? 255 : i;
    }

    public static int mixFloatHash(int i, float f) {
        return Float.floatToIntBits(f) + i;
    }

    public static int isLessThan(int i, int i2) {
        // Returns 1 when i - i2 is zero or positive and 0 when it is negative; for example (5, 3)
        // gives 1 and (3, 5) gives 0. The subtraction wraps on overflow, so the sign test flips
        // for operands far apart.
        return (~(i - i2)) >>> 31;
    }

    public static int shiftWithAdjust(int i, int i2) {
        // Bit 23 is forced on before shifting right by 1 - i2, and Java masks the shift distance
        // to five bits. If bit 12 of the shifted value is set, 8192 (bit 13) is added, which can
        // carry upward.
        int i3 = (i | 0x800000) >> (1 - i2);
        return (i3 & 4096) != 0 ? i3 + 8192 : i3;
    }

    public static int maxOfDifference(int i, int i2, int i3) {
        return Math.max(i3, i - i2);
    }

    public static int clampBetween(int i, int i2, int i3) {
        // i2 is the upper bound and i3 the lower; when i3 exceeds i2 the result is i3, so (10, 5,
        // 7) gives 7.
        return Math.max(i3, Math.min(i, i2));
    }

    /**
     * Keeps the low 16 bits, giving a value in 0..65535 whatever the sign of j.
     */
    public static int lowBits16(long j) {
        return (int) (j & 65535);
    }

    public static int hashLong(long j) {
        // Folds the high word into the low with XOR, as Long.hashCode does, then scales by 31 for
        // chaining.
        return ((int) (j ^ (j >>> 32))) * 31;
    }

    public static int selectBufferSize(Composer composer, boolean z) {
        // The composer flag picks 128 KiB over 64 KiB.
        return composer.checkFlag(z) ? 131072 : 65536;
    }

    public static int selectMaskSize(Composer composer, boolean z) {
        // The composer flag picks 2^26 over 2^25.
        return composer.checkFlag(z) ? 67108864 : 33554432;
    }

    /**
     * The kind of the next token, as the ordinal of gson's JsonToken; peek() reads it when nothing
     * is buffered yet (the reader's own peek state is private to gson).
     */
    public static int peekToken(JsonReader jsonReader) throws IOException {
        return jsonReader.peek().ordinal();
    }

    public static int unboxOrZero(Integer num) {
        // Maps null to 0, so a missing value and an explicit zero look the same to callers.
        return num != null ? num.intValue() : 0;
    }

    public static int unboxInt(Object obj) {
        return ((Integer) obj).intValue();
    }

    public static int hashOf(Object obj) {
        return obj.hashCode() * 31;
    }

    public static int combineHash(Object obj, int i) {
        return obj.hashCode() + i;
    }

    public static int hashPair(Object obj, Object obj2) {
        // Arrays.hashCode treats null elements as 0 and computes 31 * (31 + h(obj)) + h(obj2), so
        // the order of the pair matters.
        return Arrays.hashCode(new Object[]{obj, obj2});
    }

    public static int hashString(String str) {
        return str.hashCode() * 31;
    }

    public static int lastIndex(List<?> list) {
        // Returns -1 for an empty list.
        return list.size() - 1;
    }

    /**
     * Writes the low 16 bits of i2 big-endian at i and i + 1 and returns the next free index; for
     * example 0x1234 at 0 stores 0x12, 0x34 and returns 2.
     */
    public static int writeShortBigEndian(byte[] bArr, int i, int i2) {
        int i3 = i + 1;
        bArr[i] = (byte) ((i2 >>> 8) & 255);
        bArr[i3] = (byte) (i2 & 255);
        return i3 + 1;
    }

    public static int copyToOddSlot(Object[] objArr, Object[] objArr2, int i, int i2) {
        // Each run of three source indices i maps to one odd destination slot: 0..2 give 1, 3..5
        // give 3, and 6 gives 5. The return value is the next source index.
        objArr2[((i / 3) * 2) + 1] = objArr[i2];
        return i2 + 1;
    }

    public static long packFloatPair(float f, float f2) {
        // f fills the high 32 bits and f2 the low 32; masking f2 with 0xffffffffL stops sign
        // extension from overwriting f. Raw bits are used, so NaN payloads survive.
        return (Float.floatToRawIntBits(f2) & 0xffffffffL) | ((long) Float.floatToRawIntBits(f) << 32);
    }

    public static long packFloatPairReversed(float f, float f2) {
        // Gives the same layout as packFloatPair: f high and f2 low.
        return ((long) Float.floatToRawIntBits(f) << 32) | (Float.floatToRawIntBits(f2) & 0xffffffffL);
    }

    public static long longFlagFor(DeviceConfigClient featureFlags, FieldKey fieldKey) {
        return featureFlags.getLong(fieldKey.getValue());
    }

    public static long readLowBits(int[] iArr, int i) {
        // Keeps the low 20 bits (1048575 is 2^20 - 1) of the int, widened to long.
        return iArr[i] & 1048575;
    }

    public static long packTail(long[] jArr, int i) {
        int i2 = i - 1;
        // Forces the top byte of jArr[i - 1] to 0xFF and keeps its low 56 bits, then copies
        // jArr[0] into jArr[i]. i must be at least 1 and less than the array length. The returned
        // constant is 2^56 - 1, the low-56-bit mask.
        jArr[i2] = (jArr[i2] & 0xffffffffffffffL) | 0xff00000000000000L;
        jArr[i] = jArr[0];
        return 72057594037927935L;
    }

    public static Bitmap createStripeBitmap(int i) {
        // Creates a one-pixel-wide bitmap ceil(i / 2) pixels tall, so 5 gives height 3; an i of 0
        // or less gives a height Bitmap.createBitmap rejects.
        return Bitmap.createBitmap(1, (int) Math.ceil(((double) i) / 2.0d), Bitmap.Config.RGB_565);
    }

    public static Handler createHandler(HandlerThread handlerThread) {
        return new Handler(handlerThread.getLooper());
    }

    public static MotionEvent obtainCancelEvent() {
        // Uses one uptime value for both down time and event time; action 3 is ACTION_CANCEL, with
        // coordinates and meta state zero. The caller owns the obtained event.
        long uptimeMillis = SystemClock.uptimeMillis();
        return MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
    }

    public static ServiceRegistry getOrCreateRegistry() {
        LauncherHolder holder = HolderAccess.getHolder();
        // Locking the holder makes concurrent first calls build and store a single registry; later
        // calls return the cached one.
        synchronized (holder) {
            ServiceRegistry serviceRegistry = holder.registry;
            if (serviceRegistry != null) {
                return serviceRegistry;
            }
            ServiceFactory serviceFactory = holder.serviceFactory;
            // The factory is cached on the holder separately, so it is built from the launcher's
            // static key and config at most once, even across registry rebuilds.
            if (serviceFactory == null) {
                serviceFactory = new ServiceFactory(LauncherHolder.providerKey, LauncherHolder.providerConfig);
                holder.serviceFactory = serviceFactory;
            }
            ServiceRegistry serviceRegistry2 = new ServiceRegistry(serviceFactory, holder.list, holder.set);
            holder.registry = serviceRegistry2;
            return serviceRegistry2;
        }
    }

    public static SyntaxVersion syntaxFromFlags(int i) {
        // Bit 0 takes priority: flags 5 give PROTO2, 4 give EDITIONS, and 0 or 2 give PROTO3.
        return (i & 1) != 0 ? SyntaxVersion.PROTO2 : (i & 4) == 4 ? SyntaxVersion.EDITIONS : SyntaxVersion.PROTO3;
    }

    public static Bytes boxIntValue(Integer num) {
        // Delegates to Tink's legacy output-prefix builder for the id; boxIntValueAlt uses the
        // Tink-format builder instead.
        return OutputPrefixUtil.getLegacyOutputPrefix(num);
    }

    public static Bytes boxIntValueAlt(Integer num) {
        return OutputPrefixUtil.getTinkOutputPrefix(num);
    }

    public static ClassSchema getClassSchema(Object obj) {
        // Looks up the schema by the runtime class, so a subclass instance gets the subclass's
        // schema.
        return SchemaRegistry.DEFAULT.getSchemaFor(obj.getClass());
    }

    public static ProtoFlags withFlagSet(ProtoFlags protoFlags) {
        return protoFlags.withFlag(35);
    }

    public static Boolean boolFlag(DeviceConfigClient featureFlags, String str) {
        return featureFlags.getBoolean(str);
    }

    public static ClassLoader getClassLoaderOf(Object obj) {
        return obj.getClass().getClassLoader();
    }

    public static IllegalArgumentException formatIllegalArgument(String str, Object[] objArr) {
        // Locale.US keeps number formatting in the message independent of the device locale.
        return new IllegalArgumentException(String.format(Locale.US, str, objArr));
    }

    public static IllegalStateException closedError() {
        return new IllegalStateException("closed");
    }

    public static Integer zero() {
        return 0;
    }

    public static Integer sizeOf(List<?> list) {
        return list.size();
    }

    public static NullPointerException nullError(Object obj) {
        // String.valueOf turns a null obj into the message "null" rather than throwing.
        return new NullPointerException(String.valueOf(obj));
    }

    public static Object removeLast(ArrayList<?> arrayList) {
        // Throws IndexOutOfBoundsException on an empty list, because the index becomes -1.
        return arrayList.remove(arrayList.size() - 1);
    }

    public static Object first(List<?> list) {
        return list.get(0);
    }

    public static Object second(List<?> list) {
        return list.get(1);
    }

    public static Object getAt(Object[] objArr, int i, int i2) {
        // Addresses group i of eight slots at offset i2; group 2, slot 5 reads index 21.
        return objArr[(i << 3) + i2];
    }

    public static String describeViewException(RecyclerView recyclerView, Object obj, String str, StringBuilder sb) {
        sb.append(str);
        sb.append(obj);
        // sb receives str and obj, but the label is only returned, so the caller must append it
        // itself.
        return recyclerView.exceptionLabel();
    }

    public static String flagName38(ProtoFlags protoFlags) {
        return protoFlags.getFlagName(38);
    }

    public static String flagName40(ProtoFlags protoFlags) {
        return protoFlags.getFlagName(40);
    }

    public static String subSequenceString(CharSequence charSequence, int i, int i2) {
        // i is inclusive and i2 exclusive.
        return charSequence.subSequence(i, i2).toString();
    }

    public static String identityHexString(Object obj) {
        // The identity hash ignores any overridden hashCode, so equal objects still print distinct
        // ids.
        return Integer.toHexString(System.identityHashCode(obj));
    }

    public static String nextString(Iterator<?> it2) {
        // The cast fails with ClassCastException when the element is not a String.
        return (String) it2.next();
    }

    public static String entryKey(Map.Entry<?, ?> entry) {
        return (String) entry.getKey();
    }

    public static StringBuilder openBraceBuilder() {
        return new StringBuilder().append('{');
    }

    public static StringBuilder newBuilderWith(Object obj) {
        return new StringBuilder().append(obj);
    }

    public static StringBuilder appendThenNewBuilder(String str, StringBuilder sb) {
        sb.append(str);
        // The returned builder is a new empty one, not sb.
        return new StringBuilder();
    }

    public static StringBuilder describeCopyFailure(Buffer2 buffer2, Buffer2 buffer22, long j) {
        long j2 = buffer2.size;
        long min = Math.min(32L, j2);
        long j3 = 0;
        // Copies at most the first 32 bytes of buffer2 into buffer22 by sharing segments, not
        // bytes; buffer2 itself is not consumed.
        BufferOps.checkOffsetAndCount(j2, 0L, min);
        if (min != 0) {
            // The destination size is raised by the full count up front, before any segment is
            // linked in.
            buffer22.size += min;
            Segment segment2 = buffer2.head;
            // Skip segments that lie wholly before the copy offset
            while (j3 >= segment2.limit - segment2.pos) {
                j3 -= segment2.limit - segment2.pos;
                segment2 = segment2.next;
            }
            while (min > 0) {
                Segment sharedCopy = segment2.sharedCopy();
                // Only the first shared segment is offset by j3 (reset to 0 below). Its limit is
                // cut to the bytes still wanted, so with segments of 20 and 30 bytes the copy
                // takes 20 and then 12.
                sharedCopy.pos = (int) (sharedCopy.pos + j3);
                sharedCopy.limit = Math.min(sharedCopy.pos + ((int) min), sharedCopy.limit);
                Segment segment3 = buffer22.head;
                // An empty destination gets a one-element circular list; otherwise the copy is
                // pushed after the tail, head.prev.
                if (segment3 == null) {
                    sharedCopy.prev = sharedCopy;
                    sharedCopy.next = sharedCopy;
                    buffer22.head = sharedCopy;
                } else {
                    segment3.prev.push(sharedCopy);
                }
                min -= sharedCopy.limit - sharedCopy.pos;
                segment2 = segment2.next;
                j3 = 0;
            }
        }
        // The reported limit is min(buffer2.size, j), and the content is the copied prefix decoded
        // as a string.
        return new StringBuilder().append("\\n not found: limit=").append(Math.min(buffer2.size, j)).append(" content=").append(new ByteStringReader(buffer22.toByteArray()).readString());
    }

    public static Thread mainThread() {
        return Looper.getMainLooper().getThread();
    }

    public static ArrayList newArrayList() {
        // Initial capacity is 4, so the backing array is not resized until a fifth element is
        // added.
        return new ArrayList(4);
    }

    public static ArrayList orEmptyList(ArrayList arrayList) {
        return arrayList == null ? new ArrayList() : arrayList;
    }

    public static Calendar newUtcCalendar() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // clear() unsets every field, so the calendar reads as the epoch in UTC until fields are
        // set.
        calendar.clear();
        return calendar;
    }

    public static AtomicBoolean newFalseFlag() {
        return new AtomicBoolean(false);
    }

    public static AtomicInteger newZeroCounter() {
        return new AtomicInteger(0);
    }

    public static Logger loggerFor(Class<?> cls) {
        return Logger.getLogger(cls.getName());
    }

    public static CompletedExceptionally failureResult(Throwable th) {
        return new CompletedExceptionally(th, false);
    }

    public static void putBooleanApply(SharedPreferences.Editor editor, String str, boolean z) {
        // apply() updates memory at once and writes to disk asynchronously, without the result
        // that commit() reports.
        editor.putBoolean(str, z).apply();
    }

    public static void clearCallback(Drawable drawable) {
        if (drawable != null) {
            // Detaching the callback drops the drawable's reference to its host; null is ignored.
            drawable.setCallback(null);
        }
    }

    public static void writeParcelable(Parcel parcel, Parcelable parcelable, int i) {
        // A leading int 1 precedes the object's fields, so the reading side must consume that int
        // first.
        parcel.writeInt(1);
        parcelable.writeToParcel(parcel, i);
    }

    public static void applyContentSlot(Composer composer, Object obj, Object obj2) {
        // The arguments are passed in swapped order: obj2 first, then obj.
        composer.apply(obj2, obj);
    }

    public static void appendThriftField(HyperThriftBase hyperThriftBase, StringBuilder sb, int i) {
        sb.append(hyperThriftBase.readField(i));
    }

    public static void checkEvaluationContext(RenderContext evaluationContext) {
        ValueHelpers.checkNotNull(evaluationContext);
        Preconditions2.require("Evaluation Context can only be gotten from the UI Thread");
    }

    public static void addBounded(Object obj, PriorityQueue priorityQueue, int i) {
        // After each add the least element by the queue's ordering is polled once the size passes
        // i, so the queue keeps the i greatest. With i = 2, adding 5, 1, 7 leaves 5 and 7; with i
        // = 0 the queue stays empty.
        priorityQueue.add(obj);
        if (priorityQueue.size() > i) {
            priorityQueue.poll();
        }
    }

    public static void packEntry(Object obj, Object[] objArr, Object[] objArr2, int i) {
        // Stores obj into the caller's array before copying, so objArr is changed as well. The
        // finished Entry goes into objArr2[1], and other slots are untouched.
        objArr[i] = obj;
        Object[] objArr3 = HyperThriftBase$Builder.copyValues(objArr);
        HyperThriftBase hyperThriftBase = new Entry(0);
        hyperThriftBase.setTypeAndFields("com.lorletix.assistant.agentic.entries.immutable.hyperthrift.Entry", objArr3);
        hyperThriftBase.checkUnion();
        objArr2[1] = hyperThriftBase;
    }

    public static void copyPairInto(Object obj, Object[] objArr, Object[] objArr2, int i, int i2) {
        objArr[i] = obj;
        // Pairs sit in adjacent slots; the partner is read from the source pair at i2 and written
        // next to obj.
        objArr[i + 1] = objArr2[i2 + 1];
    }

    public static void startThread(Runnable runnable) {
        new Thread(runnable).start();
    }

    public static void addParsedSegment(String str, String str2, List<String> list) {
        CommonHelpers.addParsedSegment(str, str2, list);
    }

    public static void appendKeyColon(String str, StringBuilder sb) {
        sb.append(str);
        sb.append(":");
    }

    public static void appendKeyBoolean(String str, StringBuilder sb) {
        sb.append(str);
        sb.append(false);
    }

    public static void appendSeparator(StringBuilder sb) {
        sb.append(", ");
    }

    public static void registerAccessor(Method method, Map<String, Method> map, Map<String, Method> map2) {
        // Only public no-argument methods count. "has" names go to map and "get" names to map2,
        // and a repeated name replaces the earlier method.
        if (Modifier.isPublic(method.getModifiers()) && method.getParameterTypes().length == 0) {
            if (method.getName().startsWith("has")) {
                map.put(method.getName(), method);
            } else if (method.getName().startsWith("get")) {
                map2.put(method.getName(), method);
            }
        }
    }

    public static void addLong(List<Long> list, long j) {
        list.add(Long.valueOf(j));
    }

    public static void unlockWrite(ReadWriteLock readWriteLock) {
        readWriteLock.writeLock().unlock();
    }

    public static void setMultiplyAdd(float[] fArr, float f, float f2, float f3, int i) {
        // Stores f3 + f * f2 at index i.
        fArr[i] = f3 + (f * f2);
    }

    public static void addToIntSlot(int[] iArr, int i, int i2) {
        iArr[i] = iArr[i] + i2;
    }

    public static void clearFirst(Object[] objArr) {
        objArr[0] = null;
    }

    public static boolean isTracingEnabled() {
        return Systrace.isTracing(32L);
    }

    public static boolean isNonPositive(int i) {
        return i <= 0;
    }

    public static boolean isGreaterThan(int i, int i2) {
        return i > i2;
    }

    public static boolean canSkip(Composer composer, int i, boolean z) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Returns true if bit 0 of i is clear and either skip mode is on, or if z holds, or if the
        // composer has no pending changes. For example, i = 1, z false and pending changes give
        // false.
        return (((i & 1) & 1) == 0 && (composerImpl.skipEnabled || composerImpl.forceEnabled)) || z || !composerImpl.hasPendingChanges();
    }

    public static boolean anyChanged(Composer composer, Object obj, boolean z, boolean z2) {
        // The non-short-circuit | means matchesValue is evaluated on every call, even when z or z2
        // is already true.
        return z | z2 | composer.matchesValue(obj);
    }

    public static boolean boolFlagFor(DeviceConfigClient featureFlags, FieldKey fieldKey) {
        return featureFlags.getBoolean(fieldKey.getValue());
    }

    public static boolean containsInt(Set<Integer> set, int i) {
        return set.contains(Integer.valueOf(i));
    }

    public static Object[] singleElementArray(Object obj) {
        // Wraps obj in a one-element array and passes it through the HyperThrift value copier.
        return HyperThriftBase$Builder.copyValues(new Object[]{obj});
    }

    public static Object[] copyOfSingle(Object obj) {
        // Gives a new one-element array holding obj, copied with Arrays.copyOf.
        return Arrays.copyOf(new Object[]{obj}, 1);
    }

    public static Object[] wrapRpcDataUnion(Object[] objArr) {
        // Builds an RpcDataUnion from a copy of objArr, checks its union constraint, then returns
        // a two-slot copied array with the union in slot 1 and slot 0 left null.
        Object[] objArr2 = HyperThriftBase$Builder.copyValues(objArr);
        HyperThriftBase hyperThriftBase = new RpcDataUnion(0);
        hyperThriftBase.setTypeAndFields("com.facebook.messenger.assistant.thrift.RpcDataUnion", objArr2);
        hyperThriftBase.checkUnion();
        Object[] objArr3 = new Object[2];
        objArr3[1] = hyperThriftBase;
        return HyperThriftBase$Builder.copyValues(objArr3);
    }

    /** The element in slot j of group of a hash set's elements (eight slots a group). */
    public static Object elementAt(Object[] elements, int group, int j) {
        return elements[(group << 3) + j];
    }
}
