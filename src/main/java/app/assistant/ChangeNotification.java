package app.assistant;

import java.util.Set;

/** Tells one subscriber which of its preference names changed; run on its executor. */
public final class ChangeNotification implements Runnable {
    public final ListenerKey key;
    public final Set changedNames;

    public ChangeNotification(ListenerKey key, Set changedNames) {
        this.key = key;
        this.changedNames = changedNames;
    }

    @Override
    public void run() {
        key.onPreferencesChanged(changedNames);
    }
}
