/*
 * Singleton function the casting handler uses to turn its service IBinder into the typed service
 * proxy. It reuses a matching local object or wraps the binder in a new proxy, and passes null
 * through for a null binder.
 */
package app.assistant;

import android.os.IBinder;
import android.os.IInterface;

import com.lorletix.metacam.ipc.IMetaCamServiceBinder$Stub$Proxy;

import kotlin.jvm.functions.Function1;

public final class MetaCamBinderConverter extends FunctionBase implements Function1<Object, Object> {
    public static final MetaCamBinderConverter INSTANCE = new MetaCamBinderConverter();

    @Override
    public final Object invoke(Object obj) {
        IBinder iBinder = (IBinder) obj;
        IInterface asInterface2;
        if (iBinder == null) {
            asInterface2 = null;
        } else {
            asInterface2 = iBinder.queryLocalInterface("com.lorletix.metacam.ipc.IMetaCamServiceBinder");
            // Reuse happens only when the local object is the proxy type, which keeps the proxy
            // cast in the casting branch of ConnectionListener2 valid.
            if (asInterface2 == null || !(asInterface2 instanceof IMetaCamServiceBinder$Stub$Proxy)) {
                IMetaCamServiceBinder$Stub$Proxy proxy = new IMetaCamServiceBinder$Stub$Proxy();
                asInterface2 = proxy;
                // All remote calls from the new proxy go through this binder.
                proxy.remote = iBinder;
            }
        }
        Preconditions2.checkNotNull(asInterface2);
        return asInterface2;
    }

    public MetaCamBinderConverter() {
        super(1);
    }
}
