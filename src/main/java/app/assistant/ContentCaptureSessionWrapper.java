package app.assistant;

import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

/** The content capture session of a view (Compose's ContentCaptureSessionWrapper). */
public final class ContentCaptureSessionWrapper {
    public final View view;
    public final ContentCaptureSession session;

    public ContentCaptureSessionWrapper(View view, ContentCaptureSession session) {
        this.view = view;
        this.session = session;
    }
}
