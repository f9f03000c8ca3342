/*
 * Cache from keys to lazily created values, both held weakly. The WeakHashMap drops entries whose
 * keys were collected, and values sit behind a WeakReference, so a collected value is rebuilt by
 * the factory on the next get.
 */
package app.assistant;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class WeakCache {

    public final Factory factory;
    public final WeakHashMap cache;

    public final Object get(Object obj) {
        WeakHashMap<Object, Object> weakMap5 = cache;
        WeakReference weakref;
        synchronized (this) {
            weakref = (WeakReference)weakMap5.get(obj);
        }
        if (weakref != null) {
            Object object5 = weakref.get();
            if (object5 != null) {
                return object5;
            }
        }
        
        // The factory runs outside the monitor. If another thread stored a value for this key in
        // the meantime, the put below replaces it.
        Object view = factory.create(obj);
        
        synchronized (this) {
            weakMap5.put(obj, ObjectFactories.newWeakReference(view));
        }
        return view;
    }

    public WeakCache(Factory factory) {
        this.factory = factory;
        this.cache = new WeakHashMap(16);
    }
}
