package app;

import android.content.Context;
import android.os.RemoteException;

import app.assistant.VrShellIpcConnection;

import com.lorletix.vrshell.privateipc.ILayerIPCService$Stub$Proxy;
import com.lorletix.vrshell.privateipc.entity.layer.LayerClipping;

/** The dialog activity's connection to the shell's layer service, which clips its window layer. */
public final class LayerIPCManager extends VrShellIpcConnection {

    public LayerIPCManager(Context context) {
        super(context);
    }

    /** Makes the connection's parts and binds the shell's layer service. */
    public final void init() {
        this.initLazy.getValue();
        connect();
    }

    /** Sends the clipping of the window layer to the shell, now or once the service is connected. */
    public final void setLayerClipping(LayerClipping clipping) {
        invokeWhenConnected(() -> {
            try {
                ((ILayerIPCService$Stub$Proxy) this.service).setLayerClipping(clipping);
            } catch (RemoteException e) {
                throw sneakyThrow(e);
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    // Rethrows e unchanged: a DeadObjectException keeps the call queued for the next connection.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        throw (T) e;
    }
}
