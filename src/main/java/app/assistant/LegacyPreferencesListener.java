/*
 * Callback from the legacy PreferencesManager that fans out name-change events to the
 * registrations held by a LegacyPreferencesStore. Each registration is notified on its own
 * executor, and only with the names it subscribed to.
 */
package app.assistant;

import android.util.Log;

import com.lorletix.os.PreferencesManager;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class LegacyPreferencesListener implements PreferencesManager.PreferencesListener {
    public final LegacyPreferencesStore owner;

    public LegacyPreferencesListener(LegacyPreferencesStore owner) {
        this.owner = owner;
    }

    public final void onChanged(String[] changedNames) {
        Map snapshot;
        LegacyPreferencesStore store = this.owner;
        synchronized (store.lock) {
            // Copying under the store's lock lets subscribe keep running while callbacks are
            // dispatched without holding the lock.
            snapshot = ObjectFactories.copyToHashMap(store.listeners);
        }
        java.util.List changedList = Arrays.asList(changedNames);
        Iterator it = StringUtil.iterateEntries(snapshot);
        while (it.hasNext()) {
            Map.Entry entry = MiscUtils.nextEntry(it);
            ListenerKey key = (ListenerKey) entry.getKey();
            ListenerRegistration registration = (ListenerRegistration) entry.getValue();
            // A fresh set keeps registration.names intact; e.g. names {a,b} and changed [b,c]
            // yield a notification carrying {b}, while no overlap sends nothing.
            Set intersection = new HashSet(registration.names);
            intersection.retainAll(changedList);
            if (!intersection.isEmpty()) {
                registration.executor.execute(new ChangeNotification(key, intersection));
            }
        }
    }

    public final void onConnectionEstablished() {
        Log.d("BaseLegacyPreferencesManagerCompat", "Connection established");
    }

    public final void onConnectionLost() {
        Log.e("BaseLegacyPreferencesManagerCompat", "Connection lost");
    }
}
