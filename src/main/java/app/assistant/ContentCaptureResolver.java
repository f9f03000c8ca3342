package app.assistant;

/** Owner of getContentCaptureSessionCompat, the member MethodRefAdapter kind 4 refers to. */
public final class ContentCaptureResolver {
    private ContentCaptureResolver() {
    }
}
