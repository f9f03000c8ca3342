// Stand-in for androidx.compose.ui's Android-only ComposeScrollCaptureCallback (Android scroll capture), under the member name the app's shrunk copy calls: only the image-request step that its continuation re-enters. No scroll capture session exists here, so the step fails.
package androidx.compose.ui.scrollcapture;

import kotlin.coroutines.Continuation;

public final class ComposeScrollCaptureCallback {
    /** The suspend image-request step for captureArea of session; there is no capture to draw into. */
    public static Object onScrollCaptureImageRequest(Object session, ComposeScrollCaptureCallback callback, Object captureArea, Continuation continuation) {
        throw new UnsupportedOperationException("Scroll capture is not available on this platform");
    }
}
