/* Stand-in for outside code (com.facebook.inject.Ultralight, the injection runtime): not available from a served package. */
package com.facebook.inject;

import java.lang.reflect.Method;
import java.util.ArrayDeque;

/**
 * The injection runtime's entry points: enterScope enters a scope on this thread, exitScope leaves the last one
 * entered, and getComponent gets the component of a key in the scope entered last. Components are made by
 * the app's generated lookup, app.assistant.UltralightLookup.get(key, scope), as the runtime calls
 * the app's generated code.
 */
public final class Ultralight {
    private static final ThreadLocal<ArrayDeque<Object>> ENTERED = ThreadLocal.withInitial(ArrayDeque::new);
    private static volatile Method lookup;

    private Ultralight() {
    }

    /** Enters scope on this thread; exitScope leaves it. */
    public static void enterScope(Object scope) {
        ENTERED.get().push(scope);
    }

    /** Leaves the scope entered last on this thread. */
    public static void exitScope() {
        ENTERED.get().pop();
    }

    /** The scope entered last on this thread, or null. */
    public static Object current() {
        return ENTERED.get().peek();
    }

    /** The component of key in the current scope. */
    public static Object getComponent(int key) {
        try {
            Method method = lookup;
            if (method == null) {
                method = Class.forName("app.assistant.UltralightLookup").getMethod("get", int.class, Object.class);
                lookup = method;
            }
            return method.invoke(null, key, current());
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No component lookup in this app", e);
        }
    }
}
