package app.assistant;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The root injector's container: it keeps one instance per class (the app scope, the scope
 * registry...), made on first request by the factory given, and the per-thread scope stacks.
 */
public final class ScopeContainer {
    public final Injector injector;
    public final ScopeThreadLocal stacks;
    private final ConcurrentHashMap<Class<?>, Object> instances = new ConcurrentHashMap<>();

    public ScopeContainer(Injector injector) {
        this.injector = injector;
        this.stacks = new ScopeThreadLocal(this);
    }

    /** The instance kept for cls, made by factory.create(argument) on the first request. */
    public Object getOrCreate(Factory factory, Class<?> cls, Object argument) {
        Object instance = instances.get(cls);
        if (instance == null) {
            synchronized (this) {
                instance = instances.get(cls);
                if (instance == null) {
                    instance = factory.create(argument);
                    instances.put(cls, instance);
                }
            }
        }
        return instance;
    }
}
