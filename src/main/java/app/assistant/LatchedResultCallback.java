package app.assistant;

import android.app.appsearch.AppSearchResult;

import java.util.concurrent.CountDownLatch;
import java.util.function.Consumer;

import kotlin.jvm.internal.Ref;

/**
 * Receives one AppSearch answer for a caller that waits on latch: on success the value goes to
 * result (mode 0: the created GlobalSearchSession; mode 1: the next page, a List of SearchResult),
 * on failure the error message goes to error; either way the latch is released.
 */
public final class LatchedResultCallback implements Consumer {
    public final CountDownLatch latch;
    public final Ref.ObjectRef result;
    public final Ref.ObjectRef error;
    public final int mode;

    public LatchedResultCallback(CountDownLatch latch, Ref.ObjectRef result, Ref.ObjectRef error, int mode) {
        this.latch = latch;
        this.result = result;
        this.error = error;
        this.mode = mode;
    }

    @Override
    public final void accept(Object value) {
        AppSearchResult answer = (AppSearchResult) value;
        try {
            if (answer.isSuccess()) {
                result.element = answer.getResultValue();
            } else {
                error.element = answer.getErrorMessage();
                android.util.Log.e("AppFunctionsMetadataProvider", (mode == 0
                        ? "Failed to create GlobalSearchSession: " : "Failed to get next page: ") + answer.getErrorMessage());
            }
        } finally {
            latch.countDown();
        }
    }
}
