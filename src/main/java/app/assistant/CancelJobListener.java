package app.assistant;

import android.os.CancellationSignal;

public final class CancelJobListener implements CancellationSignal.OnCancelListener {
    public final CancellableJob job;

    public CancelJobListener(CancellableJob cancellableJob) {
        this.job = cancellableJob;
    }

    @Override
    public final void onCancel() {
        // Cancels without a cause, tying the platform signal to the job's lifetime.
        this.job.cancel(null);
    }
}
