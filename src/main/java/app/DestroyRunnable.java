package app;

import com.lorletix.ocui.activity.OCComponentActivity;

/**
 * Runs after a destroyed activity's onDestroy: drops the components the activity kept for its
 * scope, so none of them (nor what they hold) outlives it.
 */
public final class DestroyRunnable implements Runnable {
    public final OCComponentActivity activity;

    public DestroyRunnable(OCComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        synchronized (this.activity.stateStore) {
            if (this.activity.stateStore.cache != null) {
                this.activity.stateStore.cache.clear();
            }
        }
    }
}
