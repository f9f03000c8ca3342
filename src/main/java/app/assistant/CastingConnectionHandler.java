/*
 * Connection handler for the casting service, built with the casting binder converter. It keeps a
 * set of state listeners and a remote listener object bound to this handler. It also keeps a
 * casting flag that starts false. The static block builds a one-entry property table naming
 * isCastingOngoing, which the notifier reads at index 0.
 */
package app.assistant;

import android.content.Context;

import com.lorletix.metacam.client.handlers.CastingServiceConnectionHandler$MetaCamCastStateListener;

import java.util.Set;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class CastingConnectionHandler extends ConnectionHandler {
    public static final KProperty[] $$delegatedProperties;
    public final Set listeners;
    public final ObservableProperty isCasting;
    public final CastingServiceConnectionHandler$MetaCamCastStateListener listener;

    public CastingConnectionHandler(Context context, Executor executor) {
        super(context, executor, MetaCamBinderConverter.INSTANCE);
        this.listeners = ObjectFactories.newHashSet();
        // The listener gets this handler so that state changes reported by the service reach it;
        // ConnectionListener2 registers it with the service on each connect.
        this.listener = new CastingServiceConnectionHandler$MetaCamCastStateListener(this);
        boolean isCastingInitialState = false;
        this.isCasting = new CastStateProperty(this, Boolean.valueOf(isCastingInitialState));
    }

    static {
        KProperty[] properties = new KProperty[1];
        properties[0] = Reflection.mutableProperty1(new MutablePropertyReference1Impl(CastingConnectionHandler.class, "isCastingOngoing", "isCastingOngoing()Z", 0));
        $$delegatedProperties = properties;
    }
}
