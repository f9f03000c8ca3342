package app.assistant;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.lorletix.metacam.ipc.ICaptureServiceBinder$Stub$Proxy;
import com.lorletix.metacam.ipc.ScreenshotInputBundle;

/**
 * Runs once the capture service is connected. Kind 1 takes a photo for CapturePhotoExecutor: it
 * waits for the screenshot with a PhotoCaptureListener on the capture handler, then asks the
 * service for a screenshot (ICaptureServiceBinder #1 takeScreenshot(input, caller)).
 */
public final class CaptureConnectionListener implements ConnectedCallback {
    /** ICaptureServiceBinder's takeScreenshot transaction. */
    public static final int TRANSACTION_TAKE_SCREENSHOT = 1;

    public final CaptureServiceManager client;
    public final int kind;
    public final Object executor;
    public final CaptureConnectionHandler connectionHandler;

    public CaptureConnectionListener(CaptureServiceManager client, int kind, Object executor) {
        this.client = client;
        this.kind = kind;
        this.executor = executor;
        this.connectionHandler = client.captureHandler;
    }

    @Override
    public void onConnected() {
        if (kind != 1) {
            throw new IllegalStateException("CaptureConnectionListener kind " + kind + " has no body in this build");
        }
        LoggerFacade.logDebugMessage("CapturePhotoActionExecutor", "Metacam capture connected.");
        synchronized (connectionHandler.screenshotListeners) {
            connectionHandler.screenshotListeners.add(new PhotoCaptureListener(this));
        }
        ICaptureServiceBinder$Stub$Proxy proxy = (ICaptureServiceBinder$Stub$Proxy) connectionHandler.serviceInterface;
        if (proxy == null) {
            Log.w("CaptureServiceConnectionHandler", "takeScreenshot() called without connected service.");
            return;
        }
        Parcel data = ICaptureServiceBinder$Stub$Proxy.obtainData(proxy);
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(ICaptureServiceBinder$Stub$Proxy.DESCRIPTOR);
            data.writeTypedObject(new ScreenshotInputBundle(), 0);
            data.writeString("ASSISTANT");
            if (!proxy.remote.transact(TRANSACTION_TAKE_SCREENSHOT, data, reply, 0)) {
                throw new RemoteException("Method takeScreenshot is unimplemented.");
            }
            reply.readException();
        } catch (RemoteException e) {
            Log.e("CaptureServiceConnectionHandler", "ICaptureServiceBinder.takeScreenshot() throws", e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
