// Stand-in for the Ultralight injection runtime (com.facebook.inject.Ultralight): it tracks the scope that each thread is building components in and resolves a component id in that scope through the app's component graph, which installs itself as the injector (class app.assistant.ComponentBuilder, loaded on first use).
package com.facebook.inject;

import java.util.ArrayDeque;

public final class Ultralight {
    /** The app's component graph: resolves a component id in a scope (null for the app scope). */
    public interface Injector {
        Object get(Object scope, int id);
    }

    /** The graph class that installs the injector when it loads. */
    private static final String GRAPH_CLASS = "app.assistant.ComponentBuilder";

    public static volatile Injector injector;

    private static final ThreadLocal<ArrayDeque<Object>> SCOPES = ThreadLocal.withInitial(ArrayDeque::new);

    private Ultralight() {
    }

    /** The component with this id, in the innermost entered scope (the app scope when none). */
    public static Object A00(int id) {
        Injector current = injector;
        if (current == null) {
            try {
                Class.forName(GRAPH_CLASS, true, Ultralight.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("No component graph " + GRAPH_CLASS, e);
            }
            current = injector;
            if (current == null) {
                throw new IllegalStateException("The component graph installed no injector");
            }
        }
        return current.get(SCOPES.get().peek(), id);
    }

    /** Leaves the scope entered last. */
    public static void A01() {
        SCOPES.get().pop();
    }

    /** Enters a scope: components resolved until the matching A01 come from it. */
    public static void A02(Object scope) {
        SCOPES.get().push(scope);
    }
}
