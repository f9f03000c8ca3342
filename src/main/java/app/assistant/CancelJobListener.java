/*
 * Links an Android CancellationSignal to a coroutine Job. When the signal is cancelled, the job is
 * cancelled with no specific cause.
 */
package app.assistant;

import android.os.CancellationSignal;
import kotlinx.coroutines.Job;

public final class CancelJobListener implements CancellationSignal.OnCancelListener {
    public final Job job;

    public CancelJobListener(Job cancellableJob) {
        this.job = cancellableJob;
    }

    @Override
    public final void onCancel() {
        this.job.cancel(null);
    }
}
