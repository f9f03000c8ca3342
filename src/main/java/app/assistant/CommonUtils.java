package app.assistant;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;

import com.facebook.quicklog.reliability.UserFlowLoggerImpl;
import com.google.gson.stream.JsonReader;
import com.lorletix.aidl.OVRServiceInterface$_Parcel;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/** Small helper methods used across the classes. */
public abstract class CommonUtils {

  public static float lowBitsToFloat(long l) {
    return Float.intBitsToFloat((int) (l & 0xFFFFFFFF));
  }

  public static float highBitsToFloat(long l) {
    return Float.intBitsToFloat((int) (l >> 32));
  }

  public static int chunkCapacityFor(int num) {
    boolean z = Flags.disableOutOfOrderLayout;
    // This is the byte count of a base-128 varint of num << 3. Example: num 1 gives 8, which has
    // 28 leading zeros, so (352 - 252) >>> 6 = 1. A result of 0 still counts as 1 byte.
    return (352 - (Integer.numberOfLeadingZeros(num << 3) * 9)) >>> 6;
  }

  public static int sevenEighthsOf(final int length) {
    ObjectSet emptyMemo = HashConstants.EMPTY_MEMO;
    if (length == 7) {
      return 6;
    } else {
      // Example: length 16 gives 14.
      return length - (length / 8);
    }
  }

  public static int chunkCapacityOf(int num) {
    boolean z = Flags.disableOutOfOrderLayout;
    return (352 - (Integer.numberOfLeadingZeros(num << 3) * 9)) >>> 6;
  }

  public static int minCapacityForBits(int bits) {
    if (bits > 0) {
      ObjectSet emptyMemo = HashConstants.EMPTY_MEMO;
      // This is the all-ones mask covering the highest set bit, with a floor of 7. Example: bits
      // 10 gives 15. A result of 0 means bits was 0 or less.
      return Math.max(7, -1 >>> Integer.numberOfLeadingZeros(bits));
    }
    return 0;
  }

  public static int combineHash(long value, int result) {
    return result + ((int) (value ^ (value >>> 32)));
  }

  public static int combineHashMul31(long value, int result) {
    return (result + ((int) (value ^ (value >>> 32)))) * 31;
  }

  public static int addBitLength(long bits, int acc) {
    // This adds the varint byte count of a 64-bit value, from 1 for 0 up to 10.
    return acc + ((640 - (Long.numberOfLeadingZeros(bits) * 9)) >>> 6);
  }

  public static int trailingByteIndex(long bits, int firstByteIndex, int capacityMask) {
    // This is the number of the lowest set byte, counted from firstByteIndex and wrapped by
    // capacityMask. Example: bits 0x8000 adds 1.
    return (firstByteIndex + (Long.numberOfTrailingZeros(bits) >> 3)) & capacityMask;
  }

  /**
   * The 0 is a placeholder that writeSizePrefix later overwrites with the length.
   */
  public static int writeLengthPlaceholder(Parcel dest) {
    int startPos = dest.dataPosition();
    dest.writeInt(0);
    return startPos;
  }

  public static int describeContentsOrZero(Parcelable value) {
    // A null value counts as 0.
    return value != null ? value.describeContents() : 0;
  }

  public static int sizeWithRefX(ComposerContext $composer, Object key) {
    // The larger of each returned pair signals a change.
    return $composer.changedIdentity(key) ? 4 : 2;
  }

  public static int sizeWithWideX(ComposerContext $composer, Object key) {
    return $composer.changedIdentity(key) ? 32 : 16;
  }

  public static int sizeWithPairX(ComposerContext $composer, Object key) {
    return $composer.changedIdentity(key) ? 256 : 128;
  }

  public static int sizeWithQuadX(ComposerContext $composer, Object key) {
    return $composer.changedIdentity(key) ? 2048 : 1024;
  }

  public static int sizeWithHugeX(ComposerContext $composer, Object key) {
    return $composer.changedIdentity(key) ? 131072 : 65536;
  }

  public static int sizeWithRefV(ComposerContext $composer, Object key) {
    return $composer.changed(key) ? 4 : 2;
  }

  public static int sizeWithWideV(ComposerContext $composer, Object key) {
    return $composer.changed(key) ? 32 : 16;
  }

  public static int sizeWithPairV(ComposerContext $composer, Object key) {
    return $composer.changed(key) ? 256 : 128;
  }

  public static int sizeWithQuadV(ComposerContext $composer, Object key) {
    return $composer.changed(key) ? 2048 : 1024;
  }

  public static int sizeWithHugeV(ComposerContext $composer, Object key) {
    return $composer.changed(key) ? 16384 : 8192;
  }

  public static int hashCodeOrZero(Object value) {
    return value == null ? 0 : value.hashCode();
  }

  public static int nullSafeHashCode(Object value) {
    return value != null ? value.hashCode() : 0;
  }

  public static int stringHashOrZero(String value) {
    return value == null ? 0 : value.hashCode();
  }

  public static int getIntValueAt(List<?> list, int index) {
    final Number number = (Number) list.get(index);
    return number.intValue();
  }

  public static int getBoxedIntAt(List<Integer> list, int index) {
    return list.get(index);
  }

  public static int readIntLE(byte[] buf, int offset) {
    // Bytes are read little-endian. Example: 01 02 03 04 gives 0x04030201. Four bytes from offset
    // must exist.
    int b0 = (buf[offset] & 0xFF) | ((buf[offset + 1] & 0xFF) << 8);
    int b1 = b0 | ((buf[offset + 2] & 0xFF) << 16);
    return b1 | ((buf[offset + 3] & 0xFF) << 24);
  }

  public static long packFloats(float first, float second) {
    long high = Float.floatToRawIntBits(first);
    long low = Float.floatToRawIntBits(second);
    // The mask stops negative low bits from sign-extending over the high half. first goes in the
    // upper 32 bits, matching highBitsToFloat.
    return (low & 0xFFFFFFFFL) | (high << 32);
  }

  public static long packFloatsAlt(float first, float second) {
    long high = Float.floatToRawIntBits(first);
    long low = Float.floatToRawIntBits(second);
    return (high << 32) | (low & 0xFFFFFFFFL);
  }

  public static long packFloatsRaw(float first, float second) {
    long high = Float.floatToRawIntBits(first);
    long low = Float.floatToRawIntBits(second);
    return (low & 0xFFFFFFFFL) | (high << 32);
  }

  public static long packFloatsRawAlt(float first, float second) {
    long high = Float.floatToRawIntBits(first);
    long low = Float.floatToRawIntBits(second);
    return (high << 32) | (low & 0xFFFFFFFFL);
  }

  public static long packInts(int first, int second) {
    // Example: packInts(1, -1) gives 0x00000001FFFFFFFF.
    return ((long) first << 32) | (second & 0xFFFFFFFFL);
  }

  public static long packIntsAlt(int first, int second) {
    return (second & 0xFFFFFFFFL) | ((long) first << 32);
  }

  /**
   * This is the same test without the 0x80 mask, so bits other than bit 7 can remain set.
   */
  public static long swarHasZeroFlag(long l) {
    return (~l << 7) & l;
  }

  public static long swarZeroBitsAdd(long l) {
    return ((0xFFFFFFFFFFFFFFFFL ^ l) + (l >>> 7)) & 0xFEFEFEFEFEFEFEFEL;
  }

  public static long fullSlotBits(long l) {
    // (~l) << 7 moves each byte's inverted bit 0 into its bit 7, so a byte is flagged only when
    // its bit 7 is set and its bit 0 is clear.
    return l & ((~l) << 7) & 0x8080808080808080L;
  }

  public static long getLongAt(List<Long> list, int index) {
    final Long longVal = list.get(index);
    return longVal;
  }

  public static long getZigZagLongAt(List<Long> list, int index) {
    final long longVal = list.get(index);
    long sign = longVal >> 63;
    // This is zigzag encoding: 0 becomes 0, -1 becomes 1 and 1 becomes 2. A null element throws
    // NullPointerException on unboxing.
    return (longVal << 1) ^ sign;
  }

  /** Reads eight bytes starting at byte {@code offset}, spanning two words when unaligned. */
  public static long readBitsAt(long[] arr, int offset) {
    // The second word is read even when the offset is aligned, so arr must hold at least one word
    // past si.
    final int si = offset >> 3;
    int shift = (offset & 7) << 3;
    long base = arr[si] >>> shift;
    long next = arr[si + 1] << 64 - shift;
    // Shifts bind tighter than & and |. When shift is 0, -(long) shift >> 63 is 0 and drops next;
    // Java takes a long shift count mod 64, so next would otherwise be the whole unshifted word.
    // Example: offset 10 gives si 1 and shift 16, so the result is bytes 10 to 17.
    return next & -(long) shift >> 63 | base;
  }

  public static long getByteAt(long[] keys, int index) {
    final int longIndex = index >> 3;
    int shift = (index & 7) << 3;
    // The shift is signed, but & 0xFF discards the sign fill. Byte 0 is the lowest byte of word 0.
    return (keys[longIndex] >> shift) & 0xFF;
  }

  /**
   * Both parcels are recycled only when the call succeeds, and the caller must not touch them
   * afterwards. If transact or readException throws, they stay with the caller.
   */
  public static Bundle transactForBundle(
      IBinder binder,
      Parcel req,
      Parcel rep,
      int code)
      throws RemoteException {
    binder.transact(code, req, rep, 0);
    rep.readException();
    Bundle result = (Bundle) OVRServiceInterface$_Parcel.readTypedObject(
        rep, Bundle.CREATOR);
    rep.recycle();
    req.recycle();
    return result;
  }

  public static IllegalArgumentException noBindingForKey(int key) {
    // %s prints the key in decimal.
    String message = String.format("No implementation bound to key: %s", Integer.valueOf(key));
    return new IllegalArgumentException(message);
  }

  public static IllegalArgumentException illegalArgument(Object message) {
    return new IllegalArgumentException(message.toString());
  }

  public static IllegalArgumentException illegalArgumentWith(
      Object value, String prefix, StringBuilder builder) {
    builder.append(prefix);
    builder.append(value);
    String message = builder.toString().toString();
    return new IllegalArgumentException(message);
  }

  public static IllegalArgumentException newIllegalArgumentFromBuilderAlt(
      Object value, String prefix, StringBuilder builder) {
    builder.append(prefix);
    builder.append(value);
    String message = builder.toString();
    return new IllegalArgumentException(message);
  }

  public static IllegalArgumentException newIllegalArgumentFromSbAlt(String text, StringBuilder builder) {
    builder.append(text);
    String message = builder.toString();
    return new IllegalArgumentException(message);
  }

  public static IllegalArgumentException illegalArgumentEnding(String text, StringBuilder builder) {
    builder.append(text);
    String message = builder.toString().toString();
    return new IllegalArgumentException(message);
  }

  public static IllegalStateException requiredValueMissing() {
    String message = "Required value was null.".toString();
    return new IllegalStateException(message);
  }

  public static IllegalStateException illegalState(Object message) {
    return new IllegalStateException(message.toString());
  }

  public static IllegalStateException newIllegalStateFrom(
      Object value, String prefix, StringBuilder builder) {
    builder.append(prefix);
    builder.append(value);
    String message = builder.toString().toString();
    return new IllegalStateException(message);
  }

  public static IllegalStateException newIllegalStateFromBuilderAlt(
      Object value, String prefix, StringBuilder builder) {
    builder.append(prefix);
    builder.append(value);
    String message = builder.toString();
    return new IllegalStateException(message);
  }

  public static IllegalStateException illegalStateSuffix(String text, StringBuilder builder) {
    builder.append(text);
    String message = builder.toString();
    return new IllegalStateException(message);
  }

  public static IllegalStateException illegalStateFrom(StringBuilder builder) {
    String message = builder.toString().toString();
    return new IllegalStateException(message);
  }

  /** Returns the remembered value, storing a fresh interaction source when none was remembered yet. */
  public static Object resolveLazyValue(Composer $composer) {
    Object value = $composer.rememberedValue();
    if (value == EmptyValue.MARKER || value == EmptyMarker.EMPTY) {
      InteractionSource holder = new InteractionSource();
      // The cast throws ClassCastException for any other Composer type. Later calls return
      // this same source.
      ComposerContextImpl.updateRememberedValue((ComposerContextImpl) $composer, holder);
      return holder;
    }
    return value;
  }

  public static Object newInstanceOf(String className)
      throws ClassNotFoundException, IllegalAccessException, InstantiationException,
          NoSuchMethodException, InvocationTargetException {
    // This needs a no-argument constructor accessible from here.
    return Class.forName(className).getDeclaredConstructor().newInstance();
  }

  public static String appendAndBuild(Object value, String prefix, StringBuilder builder) {
    builder.append(prefix);
    builder.append(value);
    return builder.toString();
  }

  public static String appendCloseParenString(Object value, StringBuilder builder) {
    builder.append(value);
    builder.append(")");
    return builder.toString();
  }

  public static String appendParenCloseChar(Object value, StringBuilder builder) {
    builder.append(value);
    builder.append(')');
    return builder.toString();
  }

  public static String appendCloseBrace(Object value, StringBuilder builder) {
    builder.append(value);
    builder.append('}');
    return builder.toString();
  }

  public static String concatObject(String prefix, Object value) {
    return prefix + value;
  }

  public static String concatTwoToString(Object first, Object second, StringBuilder builder) {
    builder.append(first);
    builder.append(second);
    return builder.toString();
  }

  public static String appendToParen(String text, StringBuilder builder) {
    builder.append(text);
    builder.append(')');
    return builder.toString();
  }

  public static String appendBracketClose(StringBuilder builder) {
    builder.append(']');
    return builder.toString();
  }

  public static String closeBrace(StringBuilder builder) {
    builder.append('}');
    return builder.toString();
  }

  public static String appendFloatParen(StringBuilder builder, float value) {
    builder.append(value);
    builder.append(')');
    return builder.toString();
  }

  public static String appendIntParen(StringBuilder builder, int value) {
    builder.append(value);
    builder.append(')');
    return builder.toString();
  }

  public static String appendBoolParen(StringBuilder builder, boolean value) {
    builder.append(value);
    builder.append(')');
    return builder.toString();
  }

  /** Sets the highest byte of the word before {@code markerIndex} to 0xFF and copies word 0 there. */
  public static void markGroupEnd(long[] longs, int markerIndex) {
    // The 0xFFFFFFFFFFFFFFL mask keeps the low seven bytes. Word 0 is copied after the marker so
    // an eight-byte read across the end sees the first group.
    longs[markerIndex - 1] = longs[markerIndex - 1] & 0xFFFFFFFFFFFFFFL | 0xFF00000000000000L;
    longs[markerIndex] = longs[0];
  }

  /** Sets the byte at {@code index} to 0xFF. */
  public static void setControlByte(long[] longs, int index) {
    int arrayIndex = index >> 3;
    long mask = 0xFF;
    int shift = (index & 0x7) << 3;
    long toAnd = ~(mask << shift);
    long toOr = mask << shift;

    longs[arrayIndex] = longs[arrayIndex] & toAnd | toOr;
  }

  /** Sets the byte at {@code index} to 0xFE and stores the updated word in its mirrored slot too. */
  public static void setControlBytePair(long[] longs, int index, int dataMask) {
    int arrayIndex = index >> 3;
    int shift = (index & 0x7) << 3;
    int index2 = (index - 7) & dataMask;

    // (index2 + (dataMask & 7)) >> 3 picks the word that mirrors the first group. Example:
    // dataMask 15 and index 3 give index2 12, then 19 >> 3 = 2, so word 0 is copied into word 2.
    // For index 7 and up, the mirror is arrayIndex itself.
    longs[index2 + (dataMask & 0x7) >> 3] = longs[arrayIndex] =
        (longs[arrayIndex] & ~(0xFFL << shift)) | (0xFEL << shift);
  }

  /** Stores {@code toStore} in the word mirroring {@code index}. */
  public static void setControlByteAt(long[] longs, int index, int dataMask, long toStore) {
    longs[((index - 7) & dataMask) + (dataMask & 7) >> 3] = toStore;
  }

  public static long[] allocateControlArray(int dataMask) {
    if (dataMask == 0) {
      // This array is shared, so a write into it reaches every caller that received it.
      return HashConstants.HASH_SEEDS;
    }
    // One slot per byte plus a trailing word for the mirrored first group. Example: dataMask 15
    // gives (16 + 14) & ~7 = 24 bytes, which is 3 words.
    long[] retVal = new long[(((dataMask + 1 + 7 + 7) & ~7) >> 3)];
    // Every byte starts as 0x80.
    Arrays.fill(retVal, 0, retVal.length, 0x8080808080808080L);
    return retVal;
  }

  public static boolean writeServiceToken(Parcel data, Parcelable request) {
    // The token must come before the payload so the receiver can check the interface first. The
    // method always returns false.
    data.writeInterfaceToken("com.lorletix.aidl.OVRServiceInterface");
    OVRServiceInterface$_Parcel.writeTypedObject(data, request, 0);
    return false;
  }

  public static boolean matchesObject(ComposerContext $composer, Object value) {
    return $composer.changed(value);
  }

  public static boolean matchesWithFlag(
      ComposerContext $composer, Object value, int flags) {
    // Bit 8 of flags selects identity comparison instead of changed().
    return (flags & 8) == 0 ? $composer.changed(value) : $composer.changedIdentity(value);
  }

  public static boolean anyMatches(
      ComposerContext $composer, Object a, Object b, Object c, boolean flags) {
    // The non-short-circuit | makes every changed() call run even when flags is already true.
    return flags
        | $composer.changed(a)
        | $composer.changed(b)
        | $composer.changed(c);
  }

  public static boolean invokeBoolean(Object arg, Function1 fn) {
    return (Boolean) fn.invoke(arg);
  }

  /** Throws {@code thrown} without declaring its checked type. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast is erased, so it never fails and the checked exception propagates undeclared. The
    // return type lets callers write throw rethrow(...).
    throw (T) thrown;
  }

  public static void adjustArrayIndexAndRead(JsonReader reader) throws IOException {
    // skipValue drops the peeked value and advances the top frame's path index, so the stack must
    // not be empty.
    reader.skipValue();
  }

  public static void writeSizePrefix(Parcel dest, int startPos) {
    int removed = dest.dataPosition();
    dest.setDataPosition(startPos);
    // The length includes the 4-byte placeholder. Example: startPos 100 and end position 140 write
    // 40. The position is then restored so later writes append.
    dest.writeInt(removed - startPos);
    dest.setDataPosition(removed);
  }

  public static void appendAndReport(
      ValidationReporter reporter, Object value, String sep, String tag, StringBuilder builder) {
    builder.append(sep);
    builder.append(value);
    reporter.report(tag, builder.toString());
  }

  public static void removeFlowState(UserFlowLoggerImpl logger, long id) {
    final Long boxedId = Long.valueOf(id);
    logger.mOngoingFlows.remove(boxedId);
    logger.mOngoingBgCancellableFlows.remove(boxedId);
    logger.mFlowMetadata.remove(boxedId);
  }

  public static void markEntryOrdinal(
      String separator, StringBuilder sb, float[] entries, int base) {
    // The entry layout has the ordinal at base + 1 and the value at base + 2. The float-to-int
    // cast truncates.
    FlowKind ordinal = FlowKind.fromInt((int) entries[(base + 0x1)]);
    float value = entries[(base + 0x2)];
    sb.append(separator);
    sb.append(ordinal);
    sb.append(": ");
    sb.append(value);
  }

  public static void writeIdentityHash(StringBuilder builder, Object obj) {
    builder.append(Integer.toHexString(System.identityHashCode(obj)));
  }

  public static void appendSimpleClassName(StringBuilder builder, Object target) {
    builder.append(target.getClass().getSimpleName());
  }

  public static void consumeEntryValue(Iterator<? extends Map.Entry<?, ?>> iterator) {
    // This only advances the iterator, and it throws NoSuchElementException when the iterator is
    // exhausted.
    iterator.next().getValue();
  }

  public static void appendBooleanMessage(Object name, String prefix, String suffix, StringBuilder sb) {
    sb.append(prefix);
    sb.append(name);
    sb.append(suffix);
  }

  public static void logDebugWith(
      Object value, String prefix, String tag, StringBuilder builder) {
    builder.append(prefix);
    builder.append(value);
    Log.d(tag, builder.toString());
  }

  public static void appendClassName(Object who, String prefix, StringBuilder sb) {
    sb.append(prefix);
    sb.append(who.getClass());
  }

  public static void appendThree(String first, String second, String third, StringBuilder sb) {
    sb.append(first);
    sb.append(second);
    sb.append(third);
  }

  public static void appendMixedPair(
      String firstLabel, String secondLabel, StringBuilder sb, int first, int second) {
    sb.append(firstLabel);
    sb.append(first);
    sb.append(secondLabel);
    sb.append(second);
  }

  public static void logDebugFragment(Object who, String tag, StringBuilder builder2) {
    builder2.append(tag);
    builder2.append(who);
    Log.v("FragmentManager", builder2.toString());
  }

  public static void logVerboseFragment(Object who, String tag, StringBuilder builder2) {
    builder2.append(tag);
    builder2.append(who);
    Log.v("FragmentManager", builder2.toString());
  }

  public static void logFragmentManager(String text, StringBuilder builder2) {
    builder2.append(text);
    Log.v("FragmentManager", builder2.toString());
  }

  public static Owner ensureVector(Owner request) {
    if (request == null) {
      // A null request gets a fresh Owner with 16 empty slots. Any other request is returned as
      // is.
      Handle[] handles = new Handle[16];
      request = new Owner();
      request.values = handles;
      request.size = 0;
    }
    return request;
  }

  public static ArrayList<?> newArrayListWithSize(List<?> list) {
    return new ArrayList<>(list.size());
  }

  public static void setComponentByName(Intent ctx, String klass, String intent2) {
    // ComponentName takes the package first and the class second.
    ctx.setComponent(new ComponentName(klass, intent2));
  }

  public static void transactOrThrow(
      IBinder binder,
      Parcel request,
      Parcel reply,
      int code) {
    try {
      binder.transact(code, request, reply, 0);
      reply.readException();
    } catch (Throwable thrown) {
      // RemoteException and other checked exceptions reach the caller unchanged. The parcels are
      // not recycled here.
      throw rethrow(thrown);
    }
  }

  public static GeneralSecurityException serializeException(Object variant) {
    return new GeneralSecurityException("Unable to serialize variant: " + variant);
  }

  public static GeneralSecurityException newGeneralSecurityException(
      Object where, String save, StringBuilder builder
  ) {
    builder.append(save);
    builder.append(where);
    return new GeneralSecurityException(builder.toString());
  }

  public static StringBuilder newStringBuilder() {
    return new StringBuilder();
  }

  public static ArrayList newArrayListSized(int capacity) {
    return new ArrayList<>(capacity);
  }

  /** An empty list with room for as many elements as {@code list} holds. */
  public static ArrayList<?> newSizedList(List<?> list) {
    return newArrayListWithSize(list);
  }

  public static Iterator entryIterator(Map map) {
    return map.entrySet().iterator();
  }

  /** Advances past the next entry, as consumeEntryValue does. */
  public static void consumeNextValue(Iterator<? extends Map.Entry<?, ?>> iterator) {
    consumeEntryValue(iterator);
  }

  public static File childFile(File parent, String name) {
    return new File(parent, name);
  }

  public static int hashOrZero(Object value) {
    return hashCodeOrZero(value);
  }

  /** The float in the upper 32 bits, as highBitsToFloat. */
  public static float unpackX(long packed) {
    return highBitsToFloat(packed);
  }

  /** The float in the lower 32 bits, as lowBitsToFloat. */
  public static float unpackY(long packed) {
    return lowBitsToFloat(packed);
  }

  /** Unboxes a Long; any other type throws ClassCastException. */
  public static long toLong(Object value) {
    return (Long) value;
  }

  /** Same message as requiredValueMissing. */
  public static IllegalStateException missingValue() {
    return requiredValueMissing();
  }

  public static IllegalStateException newException(String message) {
    return new IllegalStateException(message);
  }

  public static RuntimeException runtimeError(String message) {
    return new RuntimeException(message);
  }

  public static void setClassName(Intent intent, String packageName, String className) {
    intent.setClassName(packageName, className);
  }

  /** Appends first then second and builds the string, as concatTwoToString. */
  public static String concatWith(Object first, Object second, StringBuilder builder) {
    return concatTwoToString(first, second, builder);
  }

  public static String concatTwo(Object first, Object second, StringBuilder builder) {
    return concatTwoToString(first, second, builder);
  }

  public static String appendToString(Object first, Object second, StringBuilder builder) {
    return concatTwoToString(first, second, builder);
  }

  public static String appendLabeled(Object first, Object second, StringBuilder builder) {
    return concatTwoToString(first, second, builder);
  }

  /** Appends prefix then value and builds the string, as appendAndBuild. */
  public static String appendPairToString(Object value, String prefix, StringBuilder builder) {
    return appendAndBuild(value, prefix, builder);
  }

  public static String appendObject(Object value, String prefix, StringBuilder builder) {
    return appendAndBuild(value, prefix, builder);
  }

  public static String concatObject(Object value, String prefix, StringBuilder builder) {
    return appendAndBuild(value, prefix, builder);
  }

  public static String appendAndBuild(Object value, StringBuilder builder) {
    builder.append(value);
    return builder.toString();
  }

  /** Appends value and ')' and builds the string, as appendParenCloseChar. */
  public static String finishToString(Object value, StringBuilder builder) {
    return appendParenCloseChar(value, builder);
  }

  public static String closeWithFloat(StringBuilder builder, float value) {
    return appendFloatParen(builder, value);
  }

  public static String closeWithBoolean(StringBuilder builder, boolean value) {
    return appendBoolParen(builder, value);
  }

  public static void appendThreeStrings(String first, String second, String third, StringBuilder sb) {
    appendThree(first, second, third, sb);
  }

  // Composer change flags. Parameter slot k of a composable owns bits 3k+1 and 3k+2 of the
  // changed word: 4 << 3k marks the argument as changed since the last composition, 2 << 3k as the
  // same. changed() compares by equals, changedInstance() by identity.

  public static int sizeWithAnyV(Composer composer, Object value) {
    return composer.changed(value) ? 4 : 2;
  }

  public static int changedSlot0(Composer composer, Object value) {
    return composer.changed(value) ? 4 : 2;
  }

  public static int changedInstanceFlags(Composer composer, Object value) {
    return composer.changedInstance(value) ? 4 : 2;
  }

  public static int sizeWithInstanceV(Composer composer, Object value) {
    return composer.changedInstance(value) ? 32 : 16;
  }

  public static int changedSlot1(Composer composer, Object value) {
    return composer.changed(value) ? 32 : 16;
  }

  public static int changedSlot1Lambda(Composer composer, Object lambda) {
    return composer.changedInstance(lambda) ? 32 : 16;
  }

  public static int changedSlot2(Composer composer, Object value) {
    return composer.changed(value) ? 256 : 128;
  }

  public static int sizeWithStyleV(Composer composer, Object value) {
    return composer.changed(value) ? 2048 : 1024;
  }

  public static int sizeWithLambdaV(Composer composer, Object lambda) {
    return composer.changedInstance(lambda) ? 2048 : 1024;
  }

  public static int sizeWithFunction(Composer composer, Object lambda) {
    return composer.changedInstance(lambda) ? 2048 : 1024;
  }

  public static int sizeWithInstance(Composer composer, Object value) {
    return composer.changedInstance(value) ? 131072 : 65536;
  }

  public static IllegalStateException newIllegalStateFromSbAlt(StringBuilder builder) {
    return illegalStateFrom(builder);
  }
}
