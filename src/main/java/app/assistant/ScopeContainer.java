package app.assistant;

import java.util.HashMap;
import java.util.Map;

/**
 * The root of the injector: it keeps the process-wide scope objects (AppScope, ScopeRegistry...),
 * one per class, and each thread's stack of entered scopes. Every context injector delegates to
 * the one root.
 */
public final class ScopeContainer extends Injector {
    private static volatile ScopeContainer root;

    private final Map<Class, Object> instances = new HashMap<>();
    private final ScopeThreadLocal stacks = new ScopeThreadLocal(this);

    /** The process's root container, made on first use. */
    public static ScopeContainer root() {
        ScopeContainer container = root;
        if (container == null) {
            synchronized (ScopeContainer.class) {
                container = root;
                if (container == null) {
                    container = new ScopeContainer();
                    root = container;
                }
            }
        }
        return container;
    }

    /**
     * The object kept for type, made by factory from input on the first request and kept for
     * later ones.
     */
    public Object getOrCreate(Factory factory, Class type, Object input) {
        synchronized (instances) {
            Object instance = instances.get(type);
            if (instance == null) {
                instance = factory.create(input);
                instances.put(type, instance);
            }
            return instance;
        }
    }

    @Override
    public Scope unwrap() {
        return this;
    }

    /** The calling thread's stack of entered scopes. */
    @Override
    public ScopeStack getStack() {
        return (ScopeStack) stacks.get();
    }

    /** The innermost scope the calling thread has entered, or null. */
    @Override
    public ContextualScope getProvider() {
        return getStack().peek();
    }

    @Override
    public ScopeContainer getContainer() {
        return this;
    }
}
