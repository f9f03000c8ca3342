package app.assistant;

/**
 * Waits for the capture service's screenshot (IScreenshotStateListener onCompleteV2): the capture
 * request that registered it (executor) and its handler's listener list, from which it is
 * removed when the photo arrives.
 */
public final class PhotoCaptureListener {
    public final CaptureConnectionListener executor;

    public PhotoCaptureListener(CaptureConnectionListener executor) {
        this.executor = executor;
    }
}
