/*
 * Lazily builds and caches app-wide components by integer key. getOrCreate first reads the static
 * instances map without a lock. On a miss it takes a per-key lock from KeyLocks and checks again.
 * It then gets the AppScope from the shared injector's container, pushes that scope's context onto
 * the injector's stack, enters the unwrapped shared scope and asks ComponentBuilder for the
 * component. Non-null results are cached for later calls; null results go to NullKeys and are not
 * cached, so the next call builds again.
 */
package app.assistant;

import android.content.Context;

import com.facebook.inject.Ultralight;

import java.util.concurrent.ConcurrentHashMap;

public final class AppScope
{

    public static final Factory factory = new ProviderFactory(1);
    public static final ConcurrentHashMap instances = ObjectFactories.newConcurrentHashMap();
    public final Context context;
    public final Injector injector;
    public final AppScopeInjector scopeContext;

    public static Object getOrCreate(int key)
    {
        Scope shared = SharedInjector.getInstance();
        ConcurrentHashMap concurrenthashmap2 = instances;
        Integer obj2 = key;
        Object obj4 = concurrenthashmap2.get(obj2);
        if (obj4 == null)
        {
            ConcurrentHashMap concurrenthashmap3 = KeyLocks.locks;
            // Boxing gives no shared identity for most keys: key 1000 may box to a different
            // Integer on each call. putIfAbsent keeps the first one stored, so every thread asking
            // for that key locks the same object.
            concurrenthashmap3.putIfAbsent(obj2, obj2);
            Object obj1 = concurrenthashmap3.get(obj2);
            synchronized (obj1)
            {
                // Read again under the lock, since another thread may have stored the component
                // after the first read. The lock object equals the key, so this finds the same
                // entry.
                Object obj6 = concurrenthashmap2.get(obj1);
                if (obj6 == null)
                {
                    ScopeContainer container = shared.getContainer();
                    AppScope appscope = (AppScope)container.getOrCreate(factory, AppScope.class, container);
                    ScopeStack stack = appscope.injector.getStack();
                    AppScopeInjector scopeInjector = appscope.scopeContext;
                    stack.entries.add(scopeInjector);
                    Scope unwrapped = shared.unwrap();
                    Ultralight.enterScope(unwrapped);
                    try
                    {
                        obj6 = ComponentBuilder.build(key, unwrapped.getContainer(), AppContext.get());
                        if (obj6 != null)
                        {
                            concurrenthashmap2.put(obj1, obj6);
                        } else
                        {
                            NullKeys.nullKeys.add(obj2);
                        }
                    }
                    finally
                    {
                        // Leaves the Ultralight scope and then pops the scope context pushed
                        // above, in reverse order of entry. Without this, a failed build would
                        // leave a stale entry on the stack.
                        Ultralight.exitScope();
                        stack.pop();
                    }
                }
                return obj6;
            }
        }
        return obj4;
    }

    public AppScope(Injector injector1)
    {
        injector = injector1;
        context = AppContext.get();
        scopeContext = new AppScopeInjector(this, injector1);
    }
}
