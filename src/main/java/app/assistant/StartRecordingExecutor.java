/*
 * Runs once the capture service connects and asks it, through a hand-built binder call, to start
 * capturing. It passes whether to write to disk and a fixed caller tag. It gets the shared client
 * for the service's context and takes the binder proxy from its capture handler. When no proxy is
 * set, it logs a warning and makes no call.
 */
package app.assistant;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.lorletix.metacam.ipc.ICaptureServiceBinder$Stub$Proxy;

public final class StartRecordingExecutor implements ConnectedCallback {
    public final MetaCamFlagExecutor service;
    public final boolean toDisk;

    public StartRecordingExecutor(MetaCamFlagExecutor service, boolean toDisk) {
        this.service = service;
        this.toDisk = toDisk;
    }

    @Override
    public final void onConnected() {
        Logger2.logDebugMessage("StartRecordingActionExecutor", "Metacam capture connected.");
        MetaCamClientProvider holder = MetaCamState.DEFAULT_HOLDER;
        CaptureServiceManager manager = MetaCamClientProvider.getClient(service.context, holder);
        boolean toDisk = this.toDisk;
        CaptureConnectionHandler connection = manager.captureHandler;
        StringUtils.concatAndLog("startCapturingToDisk() from ", "ASSISTANT", "CaptureServiceConnectionHandler");
        ICaptureServiceBinder$Stub$Proxy proxy = (ICaptureServiceBinder$Stub$Proxy) connection.serviceInterface;
        if (proxy != null) {
            try {
                Parcel data = ICaptureServiceBinder$Stub$Proxy.obtainData(proxy);
                Parcel reply = Parcel.obtain();
                try {
                    // The interface token must come first, and the arguments follow in the order
                    // the remote side reads them. Reordering them breaks the call.
                    data.writeInterfaceToken("com.lorletix.metacam.ipc.ICaptureServiceBinder");
                    data.writeBoolean(toDisk);
                    data.writeString("ASSISTANT");
                    // Transaction code 2 selects the start call. A false return means the remote
                    // side did not handle it, and that is raised as a RemoteException.
                    if (!proxy.remote.transact(2, data, reply, 0)) {
                        throw new RemoteException("Method startCapturingToDisk is unimplemented.");
                    }
                    reply.readException();
                    // The returned boolean is read and discarded.
                    reply.readBoolean();
                } finally {
                    // Both parcels are recycled even when writing, transacting or reading throws.
                    reply.recycle();
                    data.recycle();
                }
                return;
            } catch (RemoteException e) {
                // Binder failures are only logged, and the method returns normally.
                Log.e("CaptureServiceConnectionHandler", "ICaptureServiceBinder.startCapturingToDisk() throws", e);
                return;
            }
        }
        Log.w("CaptureServiceConnectionHandler", "startCapturingToDisk() called without connected service.");
    }
}
