/*
 * Cancels one native request stream; any Exception from nativeCancel is logged under the
 * RequestStreamService tag and not rethrown, so the running thread carries on.
 */
package app.assistant;

import com.facebook.realtime.requeststream.streamref.NativeStream;

public final class CancelStreamRunnable implements Runnable {
    public static final String ORIGINAL_NAME = "RequestStreamService$cancelStream$1";
    public final NativeStream stream;

    public CancelStreamRunnable(NativeStream nativeStream) {
        this.stream = nativeStream;
    }

    @Override
    public void run() {
        try {
            this.stream.nativeCancel();
        } catch (Exception e) {
            Logger2.logErrorThrowable("RequestStreamService", "Failed to cancel stream", e);
        }
    }
}
