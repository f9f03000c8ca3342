package app.assistant;

import androidx.compose.runtime.RememberObserver;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * A coroutine scope remembered by a composition (Compose's rememberCoroutineScope): it runs in
 * the composition's context under a job of its own, which is cancelled when the scope leaves
 * the composition.
 */
public final class CompositionCoroutineScope implements CoroutineScope, RememberObserver {
    private final CoroutineContext context;
    private final Job job;

    public CompositionCoroutineScope(CoroutineContext parentContext) {
        this.job = JobKt.Job((Job) parentContext.get(Job.Key));
        this.context = parentContext.plus(job);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    @Override
    public void onRemembered() {
    }

    @Override
    public void onForgotten() {
        job.cancel(null);
    }

    @Override
    public void onAbandoned() {
        job.cancel(null);
    }
}
