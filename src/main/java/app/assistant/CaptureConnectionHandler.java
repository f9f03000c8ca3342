/*
 * Connection handler for the MetaCam capture service, built on the ConnectionHandler base that
 * BindServiceRunnable binds. It hands the base CaptureBinderAsInterface.INSTANCE to turn the bound
 * IBinder into a capture proxy. It also creates four listener objects, one each for screenshot
 * state, capture stopped, capture state and instant replay clips, and pairs each with its own list
 * of registered callbacks.
 */
package app.assistant;

import android.content.Context;

import com.lorletix.metacam.client.handlers.CaptureServiceConnectionHandler$MetaCamCaptureStateListener;
import com.lorletix.metacam.client.handlers.CaptureServiceConnectionHandler$MetaCamInstantReplayClipListener;
import com.lorletix.metacam.client.handlers.CaptureServiceConnectionHandler$MetaCamOnCaptureStoppedListener;
import com.lorletix.metacam.client.handlers.CaptureServiceConnectionHandler$MetaCamScreenshotStateListener;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public final class CaptureConnectionHandler extends ConnectionHandler {
    public final CaptureServiceConnectionHandler$MetaCamScreenshotStateListener screenshotListener;
    /**
     * CopyOnWriteArrayList iterates over a snapshot, so callbacks can be added or removed from
     * other threads while events are being delivered without a ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList screenshotListeners;
    public final CaptureServiceConnectionHandler$MetaCamOnCaptureStoppedListener captureStoppedListener;
    public final CopyOnWriteArrayList captureStoppedListeners;
    public final CaptureServiceConnectionHandler$MetaCamCaptureStateListener captureStateListener;
    public final CopyOnWriteArrayList captureStateListeners;
    public final CaptureServiceConnectionHandler$MetaCamInstantReplayClipListener instantReplayClipListener;
    public final CopyOnWriteArrayList instantReplayClipListeners;

    public CaptureConnectionHandler(Context context, Executor executor) {
        // The base constructor runs first, so base fields such as context and executor are set
        // before any listener is built.
        super(context, executor, CaptureBinderAsInterface.INSTANCE);
        CaptureServiceConnectionHandler$MetaCamScreenshotStateListener listener1 =
                new CaptureServiceConnectionHandler$MetaCamScreenshotStateListener(this);
        this.screenshotListener = listener1;
        this.screenshotListeners = new CopyOnWriteArrayList<>();

        CaptureServiceConnectionHandler$MetaCamOnCaptureStoppedListener listener2 =
                new CaptureServiceConnectionHandler$MetaCamOnCaptureStoppedListener(this);
        this.captureStoppedListener = listener2;
        this.captureStoppedListeners = new CopyOnWriteArrayList<>();

        CaptureServiceConnectionHandler$MetaCamCaptureStateListener listener3 =
                new CaptureServiceConnectionHandler$MetaCamCaptureStateListener(this);
        this.captureStateListener = listener3;
        this.captureStateListeners = new CopyOnWriteArrayList<>();

        CaptureServiceConnectionHandler$MetaCamInstantReplayClipListener listener4 =
                new CaptureServiceConnectionHandler$MetaCamInstantReplayClipListener(this);
        this.instantReplayClipListener = listener4;
        this.instantReplayClipListeners = new CopyOnWriteArrayList<>();
    }
}
