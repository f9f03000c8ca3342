package app.assistant;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Static factories for common objects (intents, bundles, JSON values, maps, lists, flags) and for
 * the exceptions their callers throw.
 */
public abstract class ClassRefs {

    // ---- objects ----

    public static Object newObject() {
        return new Object();
    }

    public static Integer integerTwo() {
        return 2;
    }

    public static AtomicBoolean newAtomicBoolean(boolean value) {
        return new AtomicBoolean(value);
    }

    public static Bundle newBundle() {
        return new Bundle();
    }

    public static Intent newIntent() {
        return new Intent();
    }

    public static Intent newIntent(String action) {
        return new Intent(action);
    }

    public static Intent newIntentWithAction(String action) {
        return new Intent(action);
    }

    public static TypedValue newTypedValue() {
        return new TypedValue();
    }

    public static JSONArray newJsonArray() {
        return new JSONArray();
    }

    public static JSONObject newJsonObject() {
        return new JSONObject();
    }

    public static <T> ArrayList<T> newArrayListSized(int capacity) {
        return new ArrayList<>(capacity);
    }

    public static <K, V> HashMap<K, V> newHashMap() {
        return new HashMap<>();
    }

    public static <K, V> LinkedHashMap<K, V> newLinkedHashMap() {
        return new LinkedHashMap<>();
    }

    /** A new empty insertion-ordered map. */
    public static <K, V> Map<K, V> newMap() {
        return new LinkedHashMap<>();
    }

    /** The set stored under key, or null. */
    public static Set setFromMap(Object key, Map map) {
        return (Set) map.get(key);
    }

    public static Object nextItem(Iterator iterator) {
        return iterator.next();
    }

    // ---- strings ----

    /** Appends value and returns the builder's text. */
    public static String appendAndBuild(StringBuilder builder, long value) {
        builder.append(value);
        return builder.toString();
    }

    public static String appendLongAndGet(StringBuilder builder, long value) {
        builder.append(value);
        return builder.toString();
    }

    // ---- exceptions ----

    public static IllegalArgumentException argumentError(String message) {
        return new IllegalArgumentException(message);
    }

    public static IllegalArgumentException illegalArgumentWith(String message) {
        return new IllegalArgumentException(message);
    }

    public static IllegalStateException newException(String message) {
        return new IllegalStateException(message);
    }

    /** The error of next() on an iterator with nothing left. */
    public static IllegalStateException illegalStateError() {
        return new IllegalStateException();
    }

    public static RuntimeException newRuntimeException(String message) {
        return new RuntimeException(message);
    }

    public static NullPointerException nullPointerError() {
        return new NullPointerException();
    }

    public static UnsupportedOperationException unsupportedError() {
        return new UnsupportedOperationException();
    }

    public static UnsupportedOperationException unsupportedWith(String message) {
        return new UnsupportedOperationException(message);
    }

    /** An AssertionError caused by an I/O failure that cannot happen. */
    public static AssertionError assertionErrorWith(IOException cause) {
        return new AssertionError(cause);
    }

    /** The compose view a layout node is attached to (Compose's requireOwner). */
    public static androidx.compose.ui.platform.AndroidComposeView composeView(ElementNode node) {
        if (!(node.owner instanceof androidx.compose.ui.platform.AndroidComposeView)) {
            throw new IllegalStateException("LayoutNode should be attached to an owner");
        }
        return (androidx.compose.ui.platform.AndroidComposeView) node.owner;
    }
}
