/*
 * Resolves per-context components by integer key. getOrCreate walks the context's wrapper chain
 * looking for an InteractionHost. If it finds one, components live as host properties; otherwise
 * they live in a per-context map from getContextMap. Both paths read without a lock and check
 * again under a per-key KeyLocks lock before building. A build pushes the context's cached
 * ContextInjector and the context's own scope, enters that injector's Ultralight scope, calls
 * ComponentBuilder, and pops in reverse order in a finally block.
 */
package app.assistant;

import android.content.Context;
import android.content.ContextWrapper;

import com.facebook.inject.Ultralight;

import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class ScopeRegistry {

    public static final Factory factory = new ProviderFactory(2);
    
    /**
     * Weak per-context cache of ContextInjectors, each wrapping this registry's injector.
     */
    public final WeakCache cache;
    public final Injector injector;

    public static ScopeStack acquire(Scope scope, Object payloadStack, Object payload) {
        ScopeContainer container = ((DelegatingInjector)payloadStack).injector.getContainer();
        ScopeRegistry registry = (ScopeRegistry)container.getOrCreate(ScopeRegistry.factory, ScopeRegistry.class, container);
        ScopeStack stack = scope.getStack();
        Scope scope1 = (Scope)registry.cache.get(payload);
        // Pushes the ContextInjector cached for payload onto the given scope's stack, so peek on
        // the returned stack yields it. The caller must pop it later.
        stack.entries.add(scope1);
        return stack;
    }

    public static Object getOrCreate(Context context, int key) {
        // Walk the wrapper chain looking for an InteractionHost
        Context current = context;
        Context instance;
        // Example: a ContextWrapper around a host is unwrapped once and the host is found on the
        // second pass; a non-wrapper that is not a host ends the walk with null.
        while (true) {
            if (InteractionHost.class.isInstance(current)) {
                instance = current;
                break; // Found an instance
            }
            // Reset on every step, so leaving through either later break reports no host.
            instance = null;
            if (!(current instanceof ContextWrapper)) {
                break; // Not a ContextWrapper and not found, instance is null
            }
            Context newContext = ObjectFactories.baseContextOf(current);
            // Stops on a wrapper whose base context is itself, which would otherwise loop forever.
            if (current == newContext) {
                break; // Reached the end of the wrapper chain, instance is null
            }
            current = newContext; // Continue unwrapping
        }
        
        InteractionHost fbinteractionhost = (InteractionHost)instance;
        Object obj9;
        if (fbinteractionhost != null) {
            Integer integer = key;
            ConcurrentHashMap concurrenthashmap1 = KeyLocks.locks;
            concurrenthashmap1.putIfAbsent(integer, integer);
            // Every thread gets the same lock object per key, and that object also serves as the
            // property key on the host.
            Object obj2 = concurrenthashmap1.get(integer);
            obj9 = fbinteractionhost.getProperty(obj2);
            if (obj9 == null) {
                synchronized (obj2) {
                    Object obj3 = fbinteractionhost.getProperty(obj2);
                    if (obj3 == null) {
                        ContextualScope contextualscp = (ContextualScope)Injector.get(context);
                        ScopeStack scopestack = acquire(contextualscp, contextualscp, context);
                        // Peeked before the scope's own acquire, so this is the ContextInjector
                        // just pushed for this context; its container supplies the build.
                        ContextualScope contextualscope = scopestack.peek();
                        Ultralight.enterScope(contextualscope);
                        ScopeStack acquired = contextualscp.acquire();
                        try {
                            // The build receives an EarlyHostContext made from the context and the
                            // host that was found.
                            obj3 = ComponentBuilder.build(key, ((DelegatingInjector)contextualscope).injector.getContainer(), EarlyHostContext.of(context, fbinteractionhost));
                            if (obj3 != null) {
                                // Writes also take the host's monitor, so stores for different
                                // keys on one host run one at a time.
                                synchronized (fbinteractionhost) {
                                    fbinteractionhost.setProperty(obj2, obj3);
                                }
                            } else {
                                // A null build is recorded but not stored, so the next call builds
                                // again.
                                NullKeys.nullKeys.add(integer);
                            }
                        } finally {
                            // Undoes the scope entry, then the scope's own push, then the injector
                            // push, in reverse order. A missed pop would leave a stale entry on
                            // the stack.
                            Ultralight.exitScope();
                            contextualscp.release(acquired);
                            scopestack.pop();
                        }
                    }
                    return obj3;
                }
            }
        } else {
            // No host in the chain, so components are cached in a map for this context instead.
            ConcurrentHashMap concurrenthashmap2 = getContextMap(context);
            Integer integer = key;
            obj9 = concurrenthashmap2.get(integer);
            if (obj9 == null) {
                ConcurrentHashMap concurrenthashmap3 = KeyLocks.locks;
                concurrenthashmap3.putIfAbsent(integer, integer);
                Object obj4 = concurrenthashmap3.get(integer);
                synchronized (obj4) {
                    // Read again under the lock; the lock object equals the key, so this reads the
                    // same entry.
                    Object obj6 = concurrenthashmap2.get(obj4);
                    if (obj6 == null) {
                        ContextualScope contextualscp = (ContextualScope)Injector.get(context);
                        ScopeStack scopestack = acquire(contextualscp, contextualscp, context);
                        ContextualScope contextualscope = scopestack.peek();
                        Ultralight.enterScope(contextualscope);
                        ScopeStack acquired = contextualscp.acquire();
                        try {
                            obj6 = ComponentBuilder.build(key, ((DelegatingInjector)contextualscope).injector.getContainer(), context);
                            if (obj6 != null) {
                                // Unlike the host path, a null result here is neither stored nor
                                // recorded in NullKeys.
                                concurrenthashmap2.put(obj4, obj6);
                            }
                        } finally {
                            Ultralight.exitScope();
                            contextualscp.release(acquired);
                            scopestack.pop();
                        }
                    }
                    return obj6;
                }
            }
        }
        return obj9;
    }

    /**
     * Returns the component map for a context and creates it on first use. A ContextHolder is
     * unwrapped first. The map is found through the KeyLocks lock object for the context's hash
     * code, so any context with an equal hash code gets the same map. Reads and writes of
     * contextMaps take its monitor because WeakHashMap is not synchronized.
     */
    public static ConcurrentHashMap getContextMap(Context context) {
        Object fctx = context;
        if (fctx instanceof ContextHolder) {
            fctx = ((ContextHolder)fctx).context;
        }

        Integer hash = fctx.hashCode();

        ConcurrentHashMap locks = KeyLocks.locks;
        locks.putIfAbsent(hash, hash);
        Object lock = locks.get(hash);

        WeakHashMap contextMaps = ScopeRegistry.contextMaps;
        ConcurrentHashMap concurrenthashmap2;
        synchronized (contextMaps) {
            concurrenthashmap2 = (ConcurrentHashMap)contextMaps.get(lock);
        }

        if (concurrenthashmap2 == null) {
            // Checks again after taking the monitor a second time, so two threads that miss at
            // once still install a single map.
            synchronized (contextMaps) {
                ConcurrentHashMap concurrenthashmap;
                concurrenthashmap = (ConcurrentHashMap)contextMaps.get(lock);

                if (concurrenthashmap == null) {
                    concurrenthashmap = ObjectFactories.newConcurrentHashMap();
                    contextMaps.put(lock, concurrenthashmap);
                }
                concurrenthashmap2 = concurrenthashmap;
            }
            return concurrenthashmap2;
        }
        return concurrenthashmap2;
    }

    /**
     * Maps lock objects to per-context component maps. Keys are held weakly, but KeyLocks holds
     * the same objects, so entries remain while KeyLocks keeps them.
     */
    public static final WeakHashMap contextMaps = new WeakHashMap();

    public ScopeRegistry(Injector injector1) {
        ContextInjectorFactory contextinjectorfactory = new ContextInjectorFactory(this);
        cache = new WeakCache(contextinjectorfactory);
        injector = injector1;
    }
}
