/*
 * Keeps an identity-keyed property map guarded by the activity's monitor, and on destroy queues a
 * task on the main thread before the base teardown runs.
 */
package com.lorletix.ocui.activity;

import app.DestroyRunnable;
import app.assistant.IdentityMapCache;
import app.assistant.InteractionHost;
import app.assistant.Preconditions2;
import app.assistant.StringUtil;

import androidx.activity.ComponentActivity;

/**
 * Base activity that keeps keyed state and posts a task to the main thread on destroy.
 */
public abstract class OCComponentActivity extends ComponentActivity implements InteractionHost {
    public final IdentityMapCache stateStore = new IdentityMapCache(0);

    /**
     * Reads and writes synchronize on the activity, so property access from other threads is
     * serialized; keys must be non-null, and setProperty also rejects null data.
     */
    @Override
    public final synchronized Object getProperty(Object key) {
        Preconditions2.checkParameterIsNotNull(key, 0);
        return this.stateStore.get(key);
    }

    @Override
    public final synchronized void setProperty(Object key, Object data) {
        Preconditions2.checkParametersNotNull(key, data);
        this.stateStore.put(key, data);
    }

    @Override
    public synchronized void onDestroy() {
        // Posting defers the task to a later main-thread message, so it runs after super.onDestroy
        // has returned.
        StringUtil.getMainHandler().post(new DestroyRunnable(this));
        super.onDestroy();
    }
}
