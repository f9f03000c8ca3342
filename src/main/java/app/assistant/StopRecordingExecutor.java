/*
 * Runs once the capture service connects and asks it to stop capturing. It uses the same binder
 * pattern as StartRecordingExecutor, but with transaction code 12 and the caller tag as the only
 * argument. A missing proxy is logged and skipped. A RemoteException is logged and also reported
 * to the telemetry logger as a CaptureErrorEvent, which needs that logger to be initialised
 * already.
 */
package app.assistant;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.lorletix.metacam.ipc.ICaptureServiceBinder$Stub$Proxy;

import java.util.Arrays;

public final class StopRecordingExecutor implements ConnectedCallback {
    public final MetaCamCallbackExecutor service;

    public StopRecordingExecutor(MetaCamCallbackExecutor service) {
        this.service = service;
    }

    @Override
    public final void onConnected() {
        Logger2.logDebugMessage("StopRecordingActionExecutor", "Metacam capture connected.");
        MetaCamClientProvider holder = MetaCamState.DEFAULT_HOLDER;
        CaptureConnectionHandler connection = MetaCamClientProvider.getClient(service.context, holder).captureHandler;
        StringUtils.concatAndLog("stopCapturingWithEndPoint() from ", "ASSISTANT", "CaptureServiceConnectionHandler");
        ICaptureServiceBinder$Stub$Proxy proxy = (ICaptureServiceBinder$Stub$Proxy) connection.serviceInterface;
        if (proxy == null) {
            Log.w("CaptureServiceConnectionHandler", "stopCapturingWithEndPoint() called without connected service.");
            return;
        }
        try {
            Log.e("CaptureServiceConnectionHandler", "serviceBinder stopCapturingWithEndPoint");
            Parcel data = ICaptureServiceBinder$Stub$Proxy.obtainData(proxy);
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.lorletix.metacam.ipc.ICaptureServiceBinder");
                data.writeString("ASSISTANT");
                // Code 12 selects the stop call. A false return becomes a RemoteException so that
                // it reaches the handler below.
                if (!proxy.remote.transact(12, data, reply, 0)) {
                    throw new RemoteException("Method stopCapturingWithEndPoint is unimplemented.");
                }
                reply.readException();
                // The reply's boolean is read but not used.
                reply.readBoolean();
            } finally {
                reply.recycle();
                data.recycle();
            }
            return;
        } catch (RemoteException e) {
            Log.e("CaptureServiceConnectionHandler", "ICaptureServiceBinder.stopCapturingWithEndPoint() throws", e);
            TelemetryLoggerProvider companion = TelemetryLogger.factory;
            // The instance is checked outside the lock and again inside the lock on the factory.
            // If it is still null, the error is logged and an exception is thrown instead of
            // reporting the event.
            if (TelemetryLogger.instance == null) {
                synchronized (companion) {
                    if (TelemetryLogger.instance == null) {
                        Object[] args = new Object[0];
                        MetaCamLogger.INSTANCE.logError(companion.getServiceClass(), "TelemetryLogger is not initialized.", Arrays.copyOf(args, 0));
                        throw ClassRefs.newException("TelemetryLogger is not initiated. Call init() first or use getInstance(context).");
                    }
                }
            }
            TelemetryLogger logger = TelemetryLogger.instance;
            // A second read of the instance is guarded with its own exception.
            if (logger == null) {
                throw ComposerUtils.nullInstanceException();
            }
            // The event wraps the caught exception and is passed to the logger together with the
            // flag true.
            TelemetryLogger.logEvent(new CaptureErrorEvent(e), logger, true);
            return;
        }
    }
}
