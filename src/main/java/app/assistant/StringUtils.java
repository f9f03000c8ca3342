package app.assistant;

import android.util.Log;

import java.util.regex.Pattern;

/**
 * Static string helpers: message building for logs, exceptions and toString forms. Parameters come
 * in the order the callers pass them; the javadoc of each shows the string it builds. Values are
 * turned into text as string concatenation does, so a null value reads "null".
 */
public abstract class StringUtils {

    // ---- plain concatenation ----

    /** prefix + value + ")": the string form of a one-field data class. */
    public static String concat(String prefix, String value) {
        return prefix + value + ')';
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** Appends prefix and value to builder and returns the builder's text. */
    public static String concat(String prefix, Object value, StringBuilder builder) {
        builder.append(prefix);
        builder.append(value);
        return builder.toString();
    }

    public static String concat(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    public static String concat(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    /** first + a + second + b + third: ("x (", ") y (", ").", 1, 2) gives "x (1) y (2).". */
    public static String concat(String first, String second, String third, int a, int b) {
        return first + a + second + b + third;
    }

    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }

    public static String concat4(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    public static String concatAll(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    public static String concatFour(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }

    /** Class name, message and value run together, as in "XExecutor Failed to get param, value: v". */
    public static String formatMessage(String name, String message, String value) {
        return name + message + value;
    }

    /** first + second + third + fourth + last, e.g. "Size(" w ", " h ')'. */
    public static String concatWithChar(String first, String second, String third, String fourth, char last) {
        return first + second + third + fourth + last;
    }

    public static String joinParts(String first, String second, String third, String fourth, char last) {
        return first + second + third + fourth + last;
    }

    /** first + separator + second: ("a", "b", '-') gives "a-b". */
    public static String joinWith(String first, String second, char separator) {
        return first + separator + second;
    }

    public static String joinWithSeparator(String first, String second, char separator) {
        return first + separator + second;
    }

    /** Appends first and second to builder and returns the builder's text. */
    public static String concatTwoToString(String first, String second, StringBuilder builder) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    // ---- a value between a prefix and a suffix ----

    /** prefix + value + suffix: ("init finish: ", " SO sources prepared", 3) gives "init finish: 3 SO sources prepared". */
    public static String concatIntBetween(String prefix, String suffix, int value) {
        return prefix + value + suffix;
    }

    public static String concatWithInt(String prefix, String suffix, int value) {
        return prefix + value + suffix;
    }

    public static String formatWithCount(String prefix, String suffix, int count) {
        return prefix + count + suffix;
    }

    /** first + a + second + b: ("a: ", " b: ", 1, 2) gives "a: 1 b: 2". */
    public static String concatTwoInts(String first, String second, int a, int b) {
        return first + a + second + b;
    }

    public static String concatWithTwoInts(String first, String second, int a, int b) {
        return first + a + second + b;
    }

    public static String formatTwoInts(String first, String second, int a, int b) {
        return first + a + second + b;
    }

    /** first + second + third + number: ("id(", "7", ").status: ", 2) gives "id(7).status: 2". */
    public static String concatWithNumber(String first, String second, String third, int number) {
        return first + second + third + number;
    }

    public static String concatBoolean(String prefix, boolean value) {
        return prefix + value;
    }

    public static String concatWithBool(String prefix, boolean value) {
        return prefix + value;
    }

    public static String concatWithBoolean(String prefix, boolean value) {
        return prefix + value;
    }

    // ---- toString forms of data classes: the closing parenthesis is added here ----

    /** prefix + value + ")": (7, "Icon(res=") gives "Icon(res=7)". */
    public static String concatIntAndString(int value, String prefix) {
        return prefix + value + ')';
    }

    public static String formatInt(int value, String prefix) {
        return prefix + value + ')';
    }

    public static String concatPair(String prefix, String value) {
        return prefix + value + ')';
    }

    public static String concatStrings(String prefix, String value) {
        return prefix + value + ')';
    }

    public static String withClosingParen(String prefix, String value) {
        return prefix + value + ')';
    }

    public static String formatOne(String prefix, float value) {
        return prefix + value + ')';
    }

    /** first + a + second + b + ")": ("P(x=", ", y=", 1f, 2f) gives "P(x=1.0, y=2.0)". */
    public static String formatPair(String first, String second, float a, float b) {
        return first + a + second + b + ')';
    }

    /** first + flag + second + value + ")": the flag comes first, as in "R(success=true, errorMessage=x)". */
    public static String formatFields(String first, String second, String value, boolean flag) {
        return first + flag + second + value + ')';
    }

    /** prefix + hash + ")": (42, "connect(") gives "connect(42)". */
    public static String labelWithHash(int hash, String prefix) {
        return prefix + hash + ')';
    }

    public static String prefixed(int hash, String prefix) {
        return prefix + hash + ')';
    }

    /** The simple class name of the object, its description as a render unit. */
    public static String describeSelf(Object self) {
        return self.getClass().getSimpleName();
    }

    // ---- builders and matching ----

    public static StringBuilder newBuilder() {
        return new StringBuilder();
    }

    public static StringBuilder newStringBuilder() {
        return new StringBuilder();
    }

    public static StringBuilder newStringBuilder(String text) {
        return new StringBuilder(text);
    }

    /** True when the whole input matches the pattern. */
    public static boolean matches(CharSequence input, Pattern pattern) {
        return pattern.matcher(input).matches();
    }

    public static int compareInts(int a, int b) {
        return Integer.compare(a, b);
    }

    // ---- exceptions: each builds the message, the caller throws ----

    public static IllegalArgumentException errorWithValue(String message, int value) {
        return new IllegalArgumentException(message + value);
    }

    public static IllegalArgumentException illegalArgumentOf(String message, String value) {
        return new IllegalArgumentException(message + value);
    }

    public static IllegalArgumentException unknownEnumException(String message, int value) {
        return new IllegalArgumentException(message + value);
    }

    public static IllegalArgumentException unableToResolve(String message, String name) {
        return new IllegalArgumentException(message + name);
    }

    /** name + suffix, as in "x is not a valid list index". */
    public static IllegalArgumentException newException(String name, String suffix) {
        return new IllegalArgumentException(name + suffix);
    }

    /** first + a + second + b, as in "Multiple eligible values for union field: 1, 3". */
    public static IllegalArgumentException newUnionFieldError(String first, String second, int a, int b) {
        return new IllegalArgumentException(first + a + second + b);
    }

    public static IllegalStateException illegalStateWithInt(String message, int value) {
        return new IllegalStateException(message + value);
    }

    /** prefix + size + suffix, as in "Stack reached max capacity of 12!". */
    public static IllegalStateException formatCapacity(String prefix, String suffix, int size) {
        return new IllegalStateException(prefix + size + suffix);
    }

    // ---- null checks ----

    /** Returns value, or throws NullPointerException when it is null. */
    public static <T> T requireNonNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    /** Throws NullPointerException naming the parameter position when value is null. */
    public static void requireNonNullParam(Object value, int index) {
        if (value == null) {
            throw new NullPointerException("Parameter #" + index + " specified as non-null is null");
        }
    }

    /** Throws NullPointerException when either value is null. */
    public static void requireNonNullPair(Object first, Object second) {
        requireNonNullParam(first, 0);
        requireNonNullParam(second, 1);
    }

    public static void requireMatchingPair(Object first, Object second) {
        requireNonNullPair(first, second);
    }

    public static void requireSamePair(Object first, Object second) {
        requireNonNullPair(first, second);
    }

    // ---- logging: the message is built from its parts and written under tag ----

    /** Logs prefix + value under tag at warning level. */
    public static void warnConcat(String prefix, String value, String tag) {
        Log.w(tag, prefix + value);
    }

    public static void concatAndLog(String prefix, String value, String tag) {
        Log.d(tag, prefix + value);
    }

    public static void logConcat(String prefix, String value, String tag) {
        Log.d(tag, prefix + value);
    }

    public static void logDebugWithTag(String prefix, String value, String tag) {
        Log.d(tag, prefix + value);
    }

    public static void concatForLog(String prefix, String value, String tag) {
        Log.i(tag, prefix + value);
    }

    public static void logConcatenated(String prefix, String value, String tag) {
        Log.i(tag, prefix + value);
    }

    public static void logInfo(String prefix, String value, String tag) {
        Log.i(tag, prefix + value);
    }

    public static void logInfoMessage(String tag, String message) {
        Log.i(tag, message);
    }

    public static void logMessage3(String prefix, String value, String tag) {
        Log.i(tag, prefix + value);
    }

    public static void logMoveMessage(String prefix, String value, String tag) {
        Log.i(tag, prefix + value);
    }

    public static void logWithPrefix(String prefix, String value, String tag) {
        Log.i(tag, prefix + value);
    }

    public static void logWithPrefixAlt(String prefix, String value, String tag) {
        Log.i(tag, prefix + value);
    }

    public static void reportTagged(String prefix, String value, String tag) {
        Log.i(tag, prefix + value);
    }

    /** Logs prefix + value under tag: (5, "display ", tag) logs "display 5". */
    public static void logIntWithTag(int value, String prefix, String tag) {
        Log.i(tag, prefix + value);
    }

    /** Logs prefix + count + suffix under tag. */
    public static void logCount(String prefix, String suffix, int count, String tag) {
        Log.i(tag, prefix + count + suffix);
    }

    public static void logWarning(String prefix, String value, String tag) {
        Log.w(tag, prefix + value);
    }

    public static void logSkipWarning(String prefix, String value, String tag) {
        Log.w(tag, prefix + value);
    }

    /** Logs first + second + third under tag at warning level. */
    public static void logFallbackWarning(String first, String second, String third, String tag) {
        Log.w(tag, first + second + third);
    }

    /** Logs first + second + third + fourth under tag at warning level. */
    public static void logMissingProperty(String first, String second, String third, String fourth, String tag) {
        Log.w(tag, first + second + third + fourth);
    }

    public static void logErrorWithPrefix(String prefix, String value, String tag) {
        Log.e(tag, prefix + value);
    }

    public static void logErrorWithTag(String prefix, String value, String tag) {
        Log.e(tag, prefix + value);
    }

    public static void reportTaggedError(String prefix, String value, String tag) {
        Log.e(tag, prefix + value);
    }

    /** Logs prefix + value under tag at error level, with the throwable's stack trace. */
    public static void logExceptionWithTag(String prefix, String value, String tag, Throwable throwable) {
        Log.e(tag, prefix + value, throwable);
    }

    public static void logWithMessage(String prefix, String message, String tag, Throwable throwable) {
        Log.e(tag, prefix + message, throwable);
    }

    /** Logs name + message under tag through the reporter, at debug level. */
    public static void logFormatted(ValidationReporter reporter, String name, String message, String tag) {
        reporter.debug(tag, name + message);
    }

    // ---- composer change checks: the changed field of a parameter slot ----

    /** Parameter slot 0: 4 when value changed, else 2. */
    public static int changedFlags(Composer composer, Object value) {
        return ChangedFlags.slotFlags(0, composer.changed(value));
    }

    public static int changedStringFlags(Composer composer, Object value) {
        return ChangedFlags.slotFlags(1, composer.changed(value));
    }

    /** Parameter slot 0, compared by identity. */
    public static int instanceFlags(Composer composer, Object value) {
        return ChangedFlags.slotFlags(0, composer.changedInstance(value));
    }

    /** Parameter slot 3 for a function, compared by identity. */
    public static int functionFlags(Composer composer, Object function) {
        return ChangedFlags.slotFlags(3, composer.changedInstance(function));
    }

    /** Logs prefix + value at debug level, built in builder. */
    public static void logWithPrefix(Object value, String prefix, String tag, StringBuilder builder) {
        Log.d(tag, builder.append(prefix).append(value).toString());
    }
}
