package app.assistant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import java.lang.reflect.Array;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import kotlin.UninitializedPropertyAccessException;

/**
 * Static checks in the manner of the Kotlin runtime's intrinsics, plus a few small helpers that
 * were merged into the same class.
 *
 * <p>A parameter check takes the value and the parameter's position ({@code (value, index)}). A
 * null value fails with a NullPointerException whose message names the calling method and the
 * position, for example "Parameter specified as non-null is null: method
 * app.assistant.Foo.bar, parameter #1". The frames of these helper classes are removed from the
 * stack trace, so it starts at the caller. Checks of two or three values treat them as parameters
 * #0, #1, #2; the {@code (a, index, b)} forms check a as parameter #index and b as #index+1.
 *
 * <p>Several checks return {@code true} once their arguments are non-null: the callers read the
 * result as the constant 1 (an element index, a bit or a threshold).
 *
 * <p>Preconditions3, Preconditions and Checks extend this class, so its static members can be
 * called through those names too.
 */
public class Preconditions2 {
    protected Preconditions2() {
    }

    // ---- failures shared by the check classes -------------------------------------------------

    /** True for frames of the check classes, which are cut from the traces they throw. */
    static boolean isHelperFrame(final StackTraceElement frame) {
        final String name = frame.getClassName();
        return name.equals(Preconditions2.class.getName())
                || name.equals(Preconditions3.class.getName())
                || name.equals(Preconditions.class.getName())
                || name.equals(Checks.class.getName())
                || name.equals(Errors.class.getName())
                || name.equals(Exceptions.class.getName())
                || name.equals(BoolOps.class.getName());
    }

    /** Removes the leading frames of the check classes, so the trace starts at the caller. */
    static <T extends Throwable> T sanitize(final T throwable) {
        final StackTraceElement[] trace = throwable.getStackTrace();
        int first = 0;
        while (first < trace.length && isHelperFrame(trace[first])) {
            first++;
        }
        if (first > 0 && first < trace.length) {
            throwable.setStackTrace(Arrays.copyOfRange(trace, first, trace.length));
        }
        return throwable;
    }

    /** "Class.method" of the first frame outside the check classes. */
    static String callerName() {
        for (final StackTraceElement frame : new Throwable().getStackTrace()) {
            if (!isHelperFrame(frame)) {
                return frame.getClassName() + "." + frame.getMethodName();
            }
        }
        return "<unknown>";
    }

    static String parameterMessage(final int index) {
        return "Parameter specified as non-null is null: method " + callerName() + ", parameter #"
                + index;
    }

    /** The failure of a null parameter: NullPointerException naming the method and position. */
    static NullPointerException parameterIsNull(final int index) {
        return sanitize(new NullPointerException(parameterMessage(index)));
    }

    /** The failure of a null value returned by a call ({@code value!!}-like checks). */
    static NullPointerException valueIsNull() {
        return sanitize(new NullPointerException(
                "Expression value in method " + callerName() + " must not be null"));
    }

    static void nonNullParameter(final Object value, final int index) {
        if (value == null) {
            throw parameterIsNull(index);
        }
    }

    static void nonNullValue(final Object value) {
        if (value == null) {
            throw valueIsNull();
        }
    }

    static UninitializedPropertyAccessException uninitialized(final String propertyName) {
        return sanitize(new UninitializedPropertyAccessException(
                "lateinit property " + propertyName + " has not been initialized"));
    }

    // ---- parameter checks: (value, index) -----------------------------------------------------

    /** Kotlin's checkNotNullParameter: a null value fails with NullPointerException. */
    public static void checkNotNullParameter(final Object value, final int index) {
        nonNullParameter(value, index);
    }

    /**
     * Kotlin's older checkParameterIsNotNull: unlike the other parameter checks, a null value
     * fails with IllegalArgumentException.
     */
    public static void checkParameterIsNotNull(final Object value, final int index) {
        if (value == null) {
            throw sanitize(new IllegalArgumentException(parameterMessage(index)));
        }
    }

    public static void checkNotNull(final Object value, final int index) {
        nonNullParameter(value, index);
    }

    public static void checkArg(final Object value, final int index) {
        nonNullParameter(value, index);
    }

    public static void checkArgIndex(final Object value, final int index) {
        nonNullParameter(value, index);
    }

    public static void checkArgument(final Object value, final int index) {
        nonNullParameter(value, index);
    }

    public static void checkFlags(final Object value, final int index) {
        nonNullParameter(value, index);
    }

    public static void checkIndex(final Object value, final int index) {
        nonNullParameter(value, index);
    }

    public static void checkInfo(final Object value, final int index) {
        nonNullParameter(value, index);
    }

    public static void checkListener(final Object value, final int index) {
        nonNullParameter(value, index);
    }

    /** Only nullness is checked: an empty string passes. */
    public static void checkNotEmpty(final Object value, final int index) {
        nonNullParameter(value, index);
    }

    /** Only nullness is checked, whatever the name says. */
    public static void checkNotNegative(final Object value, final int index) {
        nonNullParameter(value, index);
    }

    public static void checkNotNullArg(final Object value, final int index) {
        nonNullParameter(value, index);
    }

    public static void checkNotNullAt(final Object value, final int index) {
        nonNullParameter(value, index);
    }

    public static void checkNotNullParam(final Object value, final int index) {
        nonNullParameter(value, index);
    }

    public static void checkParam(final Object value, final int index) {
        nonNullParameter(value, index);
    }

    public static void checkParamNotNull(final Object value, final int index) {
        nonNullParameter(value, index);
    }

    public static void checkParameter(final Object value, final int index) {
        nonNullParameter(value, index);
    }

    public static void checkParameterNotNull(final Object value, final int index) {
        nonNullParameter(value, index);
    }

    public static void checkScope(final Object value, final int index) {
        nonNullParameter(value, index);
    }

    public static void requireArg(final Object value, final int index) {
        nonNullParameter(value, index);
    }

    public static void requireDecoder(final Object value, final int index) {
        nonNullParameter(value, index);
    }

    public static void requireNonNullAt(final Object value, final int index) {
        nonNullParameter(value, index);
    }

    public static void requireNonNullParam(final Object value, final int index) {
        nonNullParameter(value, index);
    }

    public static void requireParam(final Object value, final int index) {
        nonNullParameter(value, index);
    }

    public static void requireValid(final Object value, final int index) {
        nonNullParameter(value, index);
    }

    /** The parcel check of writeToParcel: nothing is written. */
    public static void writeHeader(final Object parcel, final int index) {
        nonNullParameter(parcel, index);
    }

    /** Returns the value once it is known to be non-null. */
    public static <T> T requireNonNull(final T value, final int index) {
        nonNullParameter(value, index);
        return value;
    }

    // ---- parameter checks of two or more values -----------------------------------------------

    static void nonNullParameters(final Object first, final Object second) {
        nonNullParameter(first, 0);
        nonNullParameter(second, 1);
    }

    static void nonNullParameters(final Object first, final Object second, final Object third) {
        nonNullParameter(first, 0);
        nonNullParameter(second, 1);
        nonNullParameter(third, 2);
    }

    public static void checkNotNull(final Object first, final Object second) {
        nonNullParameters(first, second);
    }

    public static void checkArgs(final Object first, final Object second) {
        nonNullParameters(first, second);
    }

    public static void checkArgumentsNotNull(final Object first, final Object second) {
        nonNullParameters(first, second);
    }

    public static void checkBoth(final Object first, final Object second) {
        nonNullParameters(first, second);
    }

    public static void checkBothNotNull(final Object first, final Object second) {
        nonNullParameters(first, second);
    }

    public static void checkDumpArgs(final Object writer, final Object args) {
        nonNullParameters(writer, args);
    }

    public static void checkIntentArgs(final Object context, final Object intent) {
        nonNullParameters(context, intent);
    }

    public static void checkLastTwoNotNull(final Object first, final Object second) {
        nonNullParameters(first, second);
    }

    public static void checkListsNotNull(final Object first, final Object second) {
        nonNullParameters(first, second);
    }

    public static void checkListsNotNull(final Object first, final Object second, final Object third) {
        nonNullParameters(first, second, third);
    }

    public static void checkNotNull2(final Object first, final Object second) {
        nonNullParameters(first, second);
    }

    public static void checkNotNull3(final Object first, final Object second, final Object third) {
        nonNullParameters(first, second, third);
    }

    public static void checkNotNullArguments(final Object first, final Object second) {
        nonNullParameters(first, second);
    }

    public static void checkNotNullBoth(final Object first, final Object second) {
        nonNullParameters(first, second);
    }

    public static void checkNotNullPair(final Object first, final Object second) {
        nonNullParameters(first, second);
    }

    public static void checkNotNullParameters(final Object first, final Object second) {
        nonNullParameters(first, second);
    }

    public static void checkNotNulls(final Object first, final Object second) {
        nonNullParameters(first, second);
    }

    public static void checkOwner(final Object owner, final Object extras) {
        nonNullParameters(owner, extras);
    }

    public static void checkPair(final Object first, final Object second) {
        nonNullParameters(first, second);
    }

    public static void checkParameters(final Object first, final Object second) {
        nonNullParameters(first, second);
    }

    public static void checkParametersNotNull(final Object first, final Object second) {
        nonNullParameters(first, second);
    }

    public static void checkParams(final Object first, final Object second) {
        nonNullParameters(first, second);
    }

    public static void checkReceiverArgs(final Object context, final Object intent) {
        nonNullParameters(context, intent);
    }

    public static void checkTagMessage(final Object tag, final Object message) {
        nonNullParameters(tag, message);
    }

    public static void checkTagMessageNonNull(final Object tag, final Object message) {
        nonNullParameters(tag, message);
    }

    public static void checkTagMessageThrowable(final Object tag, final Object message, final Object throwable) {
        nonNullParameters(tag, message, throwable);
    }

    public static void checkLogArgs(final Object caller, final Object message, final Object args) {
        nonNullParameters(caller, message, args);
    }

    /** Every value must be non-null; value i is reported as parameter #i. */
    public static void checkAllNotNull(final Object... values) {
        for (int i = 0; i < values.length; i++) {
            nonNullParameter(values[i], i);
        }
    }

    public static void requireArgs(final Object descriptor, final Object serializer) {
        nonNullParameters(descriptor, serializer);
    }

    public static void requireBothNonNull(final Object first, final Object second) {
        nonNullParameters(first, second);
    }

    public static void requireBothNotNull(final Object first, final Object second) {
        nonNullParameters(first, second);
    }

    public static void requireEncoder(final Object encoder, final Object value) {
        nonNullParameters(encoder, value);
    }

    public static void requireNonNullArgs(final Object context, final Object intent) {
        nonNullParameters(context, intent);
    }

    public static void requireNonNullNamed(final Object value, final Object name) {
        nonNullParameters(value, name);
    }

    public static void requireNonNullPair(final Object first, final Object second) {
        nonNullParameters(first, second);
    }

    public static void requireValue(final Object encoder, final Object value) {
        nonNullParameters(encoder, value);
    }

    // (a, index, b): a is parameter #index and b is #index+1.

    static void nonNullParameters(final Object first, final int index, final Object second) {
        nonNullParameter(first, index);
        nonNullParameter(second, index + 1);
    }

    public static void checkArgWith(final Object first, final int index, final Object second) {
        nonNullParameters(first, index, second);
    }

    public static void checkBothNotNull(final Object first, final int index, final Object second) {
        nonNullParameters(first, index, second);
    }

    public static void checkElementAt(final Object first, final int index, final Object second) {
        nonNullParameters(first, index, second);
    }

    public static void checkNotNullArguments(final Object first, final int index, final Object second) {
        nonNullParameters(first, index, second);
    }

    public static void checkNotNullParameters(final Object first, final int index, final Object second) {
        nonNullParameters(first, index, second);
    }

    public static void checkParameterWithMap(final Object first, final int index, final Object second) {
        nonNullParameters(first, index, second);
    }

    public static void checkRange(final Object first, final int index, final Object second) {
        nonNullParameters(first, index, second);
    }

    public static void checkTriple(final Object first, final int index, final Object second) {
        nonNullParameters(first, index, second);
    }

    public static void requireValidWith(final Object first, final int index, final Object second) {
        nonNullParameters(first, index, second);
    }

    /** a, b and c are parameters #index, #index+1 and #index+2. */
    public static void checkFour(final Object first, final Object second, final Object third, final int index) {
        nonNullParameter(first, index);
        nonNullParameter(second, index + 1);
        nonNullParameter(third, index + 2);
    }

    public static void checkNotNullParameters(final Object first, final Object second, final Object third, final int index) {
        checkFour(first, second, third, index);
    }

    // Checks that return true once both values are non-null.

    public static boolean argsValid(final Object first, final Object second) {
        nonNullParameters(first, second);
        return true;
    }

    public static boolean checkArgsNotNull(final Object first, final Object second) {
        nonNullParameters(first, second);
        return true;
    }

    public static boolean checkIntentBoolean(final Object context, final Object intent) {
        nonNullParameters(context, intent);
        return true;
    }

    public static boolean hasBinder(final Object name, final Object service) {
        nonNullParameters(name, service);
        return true;
    }

    public static boolean isPreSorted(final Object list, final Object comparator) {
        nonNullParameters(list, comparator);
        return true;
    }

    public static boolean isTraceable(final Object state) {
        nonNullParameter(state, 0);
        return true;
    }

    public static boolean isValidBinding(final Object name, final Object binder) {
        nonNullParameters(name, binder);
        return true;
    }

    public static boolean isValidRequest(final Object request, final Object requestInfo) {
        nonNullParameters(request, requestInfo);
        return true;
    }

    public static boolean shouldEncodeDefault(final Object first, final Object second) {
        nonNullParameters(first, second);
        return true;
    }

    public static boolean validatePair(final Object first, final Object second) {
        nonNullParameters(first, second);
        return true;
    }

    public static boolean valuesChanged(final Object first, final Object second) {
        nonNullParameters(first, second);
        return true;
    }

    // ---- value checks: a null result of a call ------------------------------------------------

    /** Kotlin's {@code value!!}: a null value fails with a NullPointerException without message. */
    public static void checkNotNull(final Object value) {
        if (value == null) {
            throw sanitize(new NullPointerException());
        }
    }

    public static void assertNotNull(final Object value) {
        nonNullValue(value);
    }

    public static void checkBundle(final Object bundle) {
        nonNullValue(bundle);
    }

    public static void checkExpressionNotNull(final Object value) {
        nonNullValue(value);
    }

    public static void checkFieldNotNull(final Object value) {
        nonNullValue(value);
    }

    public static void checkNonNull(final Object value) {
        nonNullValue(value);
    }

    public static void checkNotNullArgument(final Object value) {
        nonNullValue(value);
    }

    public static void checkNotNullArray(final Object value) {
        nonNullValue(value);
    }

    public static void checkNotNullExpression(final Object value) {
        nonNullValue(value);
    }

    public static void checkNotNullExpressionValue(final Object value) {
        nonNullValue(value);
    }

    public static void checkNotNullResult(final Object value) {
        nonNullValue(value);
    }

    public static void checkNotNullValue(final Object value) {
        nonNullValue(value);
    }

    public static void checkResultNotNull(final Object value) {
        nonNullValue(value);
    }

    public static void checkValue(final Object value) {
        nonNullValue(value);
    }

    public static void requireIntent(final Object intent) {
        nonNullValue(intent);
    }

    /** Only nullness is checked: an empty string passes. */
    public static void requireNonEmpty(final Object value) {
        nonNullValue(value);
    }

    public static void requireNonNullMessage(final Object message) {
        nonNullValue(message);
    }

    public static void requireNonNullValue(final Object value) {
        nonNullValue(value);
    }

    public static void requireNotNull(final Object value) {
        nonNullValue(value);
    }

    public static void requireNotNullArg(final Object value) {
        nonNullValue(value);
    }

    /** Returns the value once it is known to be non-null. */
    public static <T> T requireNonNull(final T value) {
        nonNullValue(value);
        return value;
    }

    public static String requireNonNullString(final String value) {
        nonNullValue(value);
        return value;
    }

    /** Returns the node itself, checked: it is its own key for getChildren. */
    public static <T> T keyOf(final T node) {
        nonNullParameter(node, 0);
        return node;
    }

    /**
     * Returns the args object itself, checked. The args classes carry their own data (their
     * getSelf() is the object itself), so callers cast the result to the concrete class.
     */
    public static Object requireData(final ArgsSerializable args) {
        nonNullParameter(args, 0);
        return args;
    }

    /** Returns the mounted content (the view) once both it and the context are non-null. */
    public static Object getView(final Context context, final Object content) {
        nonNullParameters(context, content);
        return content;
    }

    // ---- failed results -----------------------------------------------------------------------

    /** The failed result of an action: a Result-style failure holding the throwable. */
    public static ActionResult failure(final Throwable error) {
        return new ActionResult(error);
    }

    public static ActionResult failedWith(final Throwable error) {
        return new ActionResult(error);
    }

    public static ActionResult fail(final Throwable error) {
        return new ActionResult(error);
    }

    /** The failed result of an action that only has a message: IllegalArgumentException. */
    public static ActionResult failureResult(final String message) {
        return new ActionResult(new IllegalArgumentException(message));
    }

    // ---- lateinit properties and other intended failures --------------------------------------

    /** Always throws UninitializedPropertyAccessException for the named lateinit property. */
    public static void throwUninitialized(final String propertyName) {
        throw uninitialized(propertyName);
    }

    public static void throwUninitializedPropertyAccessException(final String propertyName) {
        throw uninitialized(propertyName);
    }

    public static void reportUninitialized(final String propertyName) {
        throw uninitialized(propertyName);
    }

    public static void checkInitialized(final String propertyName) {
        throw uninitialized(propertyName);
    }

    /** The failure of an unset placeholder (UnsetLazy, UnsetSupplier). */
    public static IllegalStateException createUnsetError() {
        return new IllegalStateException("No value has been set for this provider");
    }

    public static IllegalStateException newIllegalStateException() {
        return new IllegalStateException();
    }

    /**
     * Fails with IllegalArgumentException carrying the message when called off the main (UI)
     * thread.
     */
    public static void require(final String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw sanitize(new IllegalArgumentException(message));
        }
    }

    /**
     * Whether waiting for the config initialization must be skipped: true on the main thread, which
     * must never block on it.
     */
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    // ---- equality ------------------------------------------------------------------------------

    /** Kotlin's areEqual: null equals only null, otherwise {@code first.equals(second)}. */
    public static boolean areEqual(final Object first, final Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static boolean areEqualBoolean(final Object value, final boolean expected) {
        return areEqual(value, Boolean.valueOf(expected));
    }

    /** {@code value == expected} for a boxed value: a null or non-Boolean value gives false. */
    public static boolean isTrueOrDefault(final Object value, final boolean expected) {
        return areEqual(value, Boolean.valueOf(expected));
    }

    public static boolean booleanEquals(final Object first, final Object second) {
        return areEqual(first, second);
    }

    public static boolean equalsNullable(final Object first, final Object second) {
        return areEqual(first, second);
    }

    public static boolean equalsOrBothNull(final Object first, final Object second) {
        return areEqual(first, second);
    }

    public static boolean stringsEqual(final Object first, final Object second) {
        return areEqual(first, second);
    }

    public static int compare(final int first, final int second) {
        return Integer.compare(first, second);
    }

    // ---- strings -------------------------------------------------------------------------------

    public static boolean hasPrefix(final String prefix, final String text) {
        return text.startsWith(prefix);
    }

    public static String substring(final int start, final int end, final String text) {
        return text.substring(start, end);
    }

    public static String substringFrom(final int start, final String text) {
        return text.substring(start);
    }

    public static String builderToString(final StringBuilder builder) {
        return builder.toString();
    }

    public static String stringOf(final StringBuilder builder) {
        return builder.toString();
    }

    public static byte[] encodeToBytes(final String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    public static byte[] toBytes(final String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    public static byte[] toUtf8Bytes(final String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    /** String.format with the default locale. */
    public static String formatMessage(final String format, final Object[] args) {
        return String.format(format, args);
    }

    /** Formats with the first count arguments. */
    public static String formatArray(final String format, final Object[] args, final int count) {
        return String.format(format, Arrays.copyOf(args, count));
    }

    /** Formats with the given locale; a null locale applies no localization. */
    public static String formatWithArgs(final Object locale, final String format, final Object[] args) {
        return String.format((Locale) locale, format, args);
    }

    /** The simple name of the value's class, e.g. "PaddingModifier". */
    public static String simpleNameOf(final Object value) {
        return value.getClass().getSimpleName();
    }

    /**
     * A log tag with the "WM-" prefix of the work-manager tags. The result stays within the 23
     * characters of a log tag: the tag is cut to its first 20 characters.
     */
    public static String tagOf(final String tag) {
        final StringBuilder prefixed = new StringBuilder(23).append("WM-");
        prefixed.append(tag.length() >= 20 ? tag.substring(0, 20) : tag);
        return prefixed.toString();
    }

    // ---- identifiers ---------------------------------------------------------------------------

    private static String randomId() {
        return UUID.randomUUID().toString();
    }

    public static String defaultTag() {
        return randomId();
    }

    public static String newKey() {
        return randomId();
    }

    public static String newSessionId() {
        return randomId();
    }

    public static String newUuid() {
        return randomId();
    }

    public static String newUuidString() {
        return randomId();
    }

    public static UUID generateKey() {
        return UUID.randomUUID();
    }

    // ---- collections ---------------------------------------------------------------------------

    @SafeVarargs
    public static <T> List<T> listOf(final T... elements) {
        return elements.length == 1 ? Collections.singletonList(elements[0]) : Arrays.asList(elements);
    }

    /** An empty list for null, otherwise a list of the one value. */
    public static <T> List<T> listOfNotNull(final T value) {
        return value == null ? Collections.<T>emptyList() : Collections.singletonList(value);
    }

    public static <T> List<T> singletonList(final T value) {
        return Collections.singletonList(value);
    }

    /** The list for the tags of a telemetry event: the one given tag. */
    public static List<String> tagsFor(final String tag) {
        return Collections.singletonList(tag);
    }

    public static <T> Set<T> setOf(final T value) {
        return Collections.singleton(value);
    }

    /** A fixed-size list backed by the array. */
    public static <T> List<T> asList(final T[] array) {
        return Arrays.asList(array);
    }

    /** The shared read-only empty map. */
    public static Map emptyMap() {
        return Collections.emptyMap();
    }

    public static Map emptyEntryMap() {
        return Collections.emptyMap();
    }

    public static EntryMap newEntryMap() {
        return new EntryMap();
    }

    @SuppressWarnings("unchecked")
    public static Map.Entry asMapEntry(final Object value) {
        return (Map.Entry) value;
    }

    public static int[] copyIntArray(final int[] array, final int newLength) {
        return Arrays.copyOf(array, newLength);
    }

    public static long[] copyLongArray(final long[] array, final int newLength) {
        return Arrays.copyOf(array, newLength);
    }

    public static String[] copyStringArray(final String[] array, final int newLength) {
        return Arrays.copyOf(array, newLength);
    }

    /**
     * Collection.toArray(T[]) for any collection: the array is filled when it is large enough
     * (with a null after the last element if room is left), otherwise a new array of the same
     * component type and the collection's size is returned.
     */
    public static Object[] toArray(final Collection collection, final Object[] array) {
        final int size = collection.size();
        final Object[] result = array.length >= size
                ? array
                : (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
        int i = 0;
        for (final Object element : collection) {
            result[i++] = element;
        }
        if (result.length > size) {
            result[size] = null;
        }
        return result;
    }

    // ---- Android -------------------------------------------------------------------------------

    public static Context applicationContextOf(final Context context) {
        return context.getApplicationContext();
    }

    /** The intent's extras, or null when it has none. */
    public static Bundle extrasOf(final Intent intent) {
        nonNullParameter(intent, 0);
        return intent.getExtras();
    }

    public static Bundle getExtrasOrNull(final Intent intent) {
        nonNullParameter(intent, 0);
        return intent.getExtras();
    }

    public static Bundle getIntentExtras(final Intent intent) {
        nonNullParameter(intent, 0);
        return intent.getExtras();
    }

    // ---- lazy values ---------------------------------------------------------------------------

    /** A value computed by the initializer on first access, once, under a lock. */
    public static <T> Lazy2<T> lazy(final FloatSupplier initializer) {
        return new SynchronizedLazy<T>(initializer);
    }

    public static <T> Lazy2<T> lazyOf(final FloatSupplier initializer) {
        return new SynchronizedLazy<T>(initializer);
    }

    public static <T> Lazy2<T> lazyValue(final FloatSupplier initializer) {
        return new SynchronizedLazy<T>(initializer);
    }

    /** A new state for a content controller to share with the content it makes. */
    public static SharedState newSharedState() {
        return new SharedState();
    }
}
