/* Stand-in for the shell's layer service (bound with action com.lorletix.vrshell.privateipc.ILayerIPCService in package com.lorletix.vrshell): it keeps the layer clippings that windows send it. */
package com.lorletix.vrshell.privateipc;

import android.os.Binder;
import android.os.Parcel;

import com.lorletix.vrshell.privateipc.entity.layer.LayerClipping;

import java.util.ArrayList;
import java.util.List;

/** The binder of the shell's layer service: setLayerClipping (first call) records the clipping sent. */
public final class LayerIPCService extends Binder {
    private final List<LayerClipping> clippings = new ArrayList<>();

    public LayerIPCService() {
        attachInterface(null, ILayerIPCService$Stub$Proxy.DESCRIPTOR);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code != ILayerIPCService$Stub$Proxy.TRANSACTION_setLayerClipping) {
            return false;
        }
        data.enforceInterface(ILayerIPCService$Stub$Proxy.DESCRIPTOR);
        LayerClipping clipping = (LayerClipping) data.readTypedObject(LayerClipping.CREATOR);
        synchronized (clippings) {
            clippings.add(clipping);
        }
        if (reply != null) {
            reply.writeNoException();
        }
        return true;
    }

    /** The clippings received so far, oldest first. */
    public List<LayerClipping> getClippings() {
        synchronized (clippings) {
            return new ArrayList<>(clippings);
        }
    }
}
