/*
 * Singleton function that turns the livestreaming service's IBinder into its typed proxy. The
 * livestreaming handler gives it to the base class as the binder converter.
 */
package app.assistant;

import android.os.IBinder;
import android.os.IInterface;

import com.lorletix.metacam.ipc.ILivestreamingServiceBinder$Stub$Proxy;

import kotlin.jvm.functions.Function1;

public final class LivestreamingBinderConverter extends FunctionBase implements Function1<Object, Object> {
    public static final LivestreamingBinderConverter INSTANCE = new LivestreamingBinderConverter();

    @Override
    public final Object invoke(Object obj) {
        IBinder iBinder = (IBinder) obj;
        IInterface asInterface2;
        // A null binder gives a null result, which is then passed to the not-null check.
        if (iBinder == null) {
            asInterface2 = null;
        } else {
            // A local object registered under the descriptor is reused only if it is already the
            // proxy type. Otherwise a new proxy wraps the raw binder, as happens for a binder from
            // another process.
            asInterface2 = iBinder.queryLocalInterface("com.lorletix.metacam.ipc.ILivestreamingServiceBinder");
            if (asInterface2 == null || !(asInterface2 instanceof ILivestreamingServiceBinder$Stub$Proxy)) {
                ILivestreamingServiceBinder$Stub$Proxy proxy = new ILivestreamingServiceBinder$Stub$Proxy();
                asInterface2 = proxy;
                // The proxy sends every remote call through this binder, so it must be set before
                // the proxy is used.
                proxy.remote = iBinder;
            }
        }
        Preconditions2.checkNotNull(asInterface2);
        return asInterface2;
    }

    public LivestreamingBinderConverter() {
        super(1);
    }
}
