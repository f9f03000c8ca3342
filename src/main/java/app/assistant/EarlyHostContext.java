package app.assistant;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * The context that a host's components are built with while the host (a service building them in
 * its constructor) has no base context yet: the application answers for resources and system
 * services, and the components still find the host's scope through it.
 */
public final class EarlyHostContext extends ContextWrapper implements InteractionHost {
    private final InteractionHost host;

    private EarlyHostContext(InteractionHost host) {
        super(AppContext.get());
        this.host = host;
    }

    /** context itself, or an early context of host while context is not attached yet. */
    public static Context of(Context context, InteractionHost host) {
        return context instanceof ContextWrapper && ((ContextWrapper) context).getBaseContext() == null
                ? new EarlyHostContext(host) : context;
    }

    @Override
    public Object getProperty(Object key) {
        return host.getProperty(key);
    }

    @Override
    public void setProperty(Object key, Object value) {
        host.setProperty(key, value);
    }
}
