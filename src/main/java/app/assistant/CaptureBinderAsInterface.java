/*
 * Converts the IBinder delivered for the capture service into its ICaptureServiceBinder proxy;
 * CaptureConnectionHandler passes the shared INSTANCE to its base class as that conversion.
 */
package app.assistant;

import android.os.IBinder;
import android.os.IInterface;

import com.lorletix.metacam.ipc.ICaptureServiceBinder$Stub$Proxy;

import kotlin.jvm.functions.Function1;

public final class CaptureBinderAsInterface extends FunctionBase implements Function1<Object, Object> {
    public static final CaptureBinderAsInterface INSTANCE = new CaptureBinderAsInterface();

    public CaptureBinderAsInterface() {
        super(1);
    }

    public @Override final Object invoke(Object arg) {
        Object result;
        IBinder binder = (IBinder) arg;
        if (binder == null) {
            result = null;
        } else {
            // A same-process binder may return its local interface; it is reused only when it is
            // already the proxy type, otherwise the raw binder is wrapped in a new proxy.
            IInterface iface = binder.queryLocalInterface("com.lorletix.metacam.ipc.ICaptureServiceBinder");
            if (iface != null && (iface instanceof ICaptureServiceBinder$Stub$Proxy)) {
                result = iface;
            } else {
                ICaptureServiceBinder$Stub$Proxy proxy = new ICaptureServiceBinder$Stub$Proxy();
                proxy.remote = binder;
                result = proxy;
            }
        }
        Preconditions2.checkNotNull(result);
        return result;
    }
}
