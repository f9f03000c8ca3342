/*
 * PreferencesStore backed by the legacy PreferencesManager. subscribe records one
 * ListenerRegistration per key and re-registers a single shared LegacyPreferencesListener with the
 * union of every key's names; that listener routes changes back through the listeners map. Reads
 * go straight to the manager.
 */
package app.assistant;

import android.content.Context;
import android.util.Pair;

import com.lorletix.os.PreferencesManager;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public final class LegacyPreferencesStore implements PreferencesStore {
    public final PreferencesManager legacyManager = new PreferencesManager();
    public final Object lock = ObjectFactories.newObject();
    public final Map listeners = ObjectFactories.newHashMap();
    public final PreferencesManager.PreferencesListener listener = new LegacyPreferencesListener(this);
    public final Context context;

    public LegacyPreferencesStore(Context context) {
        this.context = context;
    }

    @Override
    public final void subscribe(ListenerKey key, Set names) {
        synchronized (lock) {
            // Registrations capture the context's main executor, so this key's change
            // notifications run there.
            Executor mainExecutor = this.context.getMainExecutor();
            Map map = this.listeners;
            // put replaces any earlier registration for the same key; the old one is kept for
            // rollback.
            ListenerRegistration replaced = (ListenerRegistration) map.put(key, new ListenerRegistration(names, mainExecutor));
            PreferencesManager manager = this.legacyManager;
            PreferencesManager.PreferencesListener listener = this.listener;
            // The legacy manager takes the union of all names subscribed by any key
            java.util.Set allNames = ObjectFactories.newHashSet();
            Iterator it = MiscUtils.iterateMapValues(map);
            while (it.hasNext()) {
                allNames.addAll(((ListenerRegistration) it.next()).names);
            }
            // Each call passes the full union, e.g. keys A{x} and B{x,y} register {x,y}. On
            // failure the map is put back to what it held before this call.
            if (!manager.setListener(listener, (String[]) allNames.toArray(new String[0]))) {
                // Restore the previous registration before failing
                if (replaced == null) {
                    map.remove(key);
                } else {
                    map.put(key, replaced);
                }
                throw ObjectFactories.runtimeError("Error calling legacy PreferencesManager");
            }
        }
    }

    @Override
    public final boolean getBoolean(String key) {
        Pair result = this.legacyManager.getBoolean(key);
        // A pair rejected by StringUtil.isPresent counts as a failed call; otherwise second holds
        // the boolean.
        if (!StringUtil.isPresent(result)) {
            throw ObjectFactories.runtimeError("Error calling legacy PreferencesManager");
        }
        return MiscUtils.unboxBoolean(result.second);
    }
}
