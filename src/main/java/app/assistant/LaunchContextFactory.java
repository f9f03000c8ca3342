package app.assistant;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;

/**
 * Coroutine contexts tied to a lifecycle: a job that is cancelled when the lifecycle is destroyed
 * (at once if it already is), so coroutines launched with it end with their owner.
 */
public final class LaunchContextFactory {
    private LaunchContextFactory() {
    }

    public static CoroutineContext create(Lifecycle lifecycle) {
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            job.cancel(null);
            return job;
        }
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                job.cancel(null);
            }
        });
        return job;
    }
}
