package app.assistant;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.ArrayList;

/**
 * The ServiceConnection of a {@link BaseServiceConnector}: hands the bound service, converted by
 * the connector's binder converter, to the connector and runs the listeners waiting for it.
 */
public final class ServiceConnectionCallbacks implements ServiceConnection {
    public final BaseServiceConnector connector;
    public final int kind;

    public ServiceConnectionCallbacks(BaseServiceConnector connector, int kind) {
        this.connector = connector;
        this.kind = kind;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        connector.lock.lock();
        try {
            connector.service = connector.binderConverter != null ? connector.binderConverter.invoke(binder) : binder;
            connector.connected = true;
            for (Object listener : new ArrayList<Object>(connector.listeners)) {
                ((LazyFactory) listener).factory.invoke();
            }
        } finally {
            connector.lock.unlock();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        connector.lock.lock();
        try {
            connector.service = null;
            connector.connected = false;
        } finally {
            connector.lock.unlock();
        }
    }
}
