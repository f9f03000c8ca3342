/* Stand-in for the OS's system preferences service (com.lorletix.os.PreferencesManager, a host class): values are read by name from the host's properties, and the listener set on it, with the names it watches, is told once the connection is made. */
package com.lorletix.os;

import android.util.Pair;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PreferencesManager {

    /** Hears of changes to the preferences it was set for. */
    public interface PreferencesListener {
        void onChanged(String[] changedNames);

        void onConnectionEstablished();

        void onConnectionLost();
    }

    private PreferencesListener listener;
    private Set<String> watched = new HashSet<>();

    public PreferencesManager() {
    }

    /** Replaces the listener and the names it watches; true when the service took it. */
    public synchronized boolean setListener(PreferencesListener listener, String[] names) {
        if (listener == null || names == null) {
            return false;
        }
        boolean first = this.listener == null;
        this.listener = listener;
        this.watched = new HashSet<>(Arrays.asList(names));
        if (first) {
            listener.onConnectionEstablished();
        }
        return true;
    }

    /**
     * (true, value) for a preference the host holds (here: a system property of that name), null
     * for one it does not hold.
     */
    public synchronized Pair<Boolean, Boolean> getBoolean(String name) {
        String value = System.getProperty(name);
        return value == null ? null : new Pair<>(Boolean.TRUE, Boolean.parseBoolean(value));
    }
}
