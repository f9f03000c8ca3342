package app.assistant;

import android.app.Service;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * Base of MetaAIService: a Service with a lifecycle (created in onCreate, started with each start
 * command, destroyed in onDestroy), so work launched in the service's lifecycle scope ends with
 * the service.
 */
public abstract class MetaAIBaseService extends Service implements LifecycleOwner {
    private final LifecycleRegistry lifecycle = LifecycleRegistry.Companion.createUnsafe(this);

    public Lifecycle getServiceLifecycle() {
        return lifecycle;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }
}
