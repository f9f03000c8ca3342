package app.assistant;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A connection to the headset's OVRService (com.lorletix.horizon): service is its binder while
 * bound; bindRequested keeps a client from binding twice, connected tells whether it is bound now.
 */
public final class OVRServiceClient {
    public final Context context;
    public volatile IBinder service;
    public final AtomicBoolean bindRequested = new AtomicBoolean(false);
    public final AtomicBoolean connected = new AtomicBoolean(false);
    public final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = binder;
            connected.set(true);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
            connected.set(false);
            bindRequested.set(false);
        }
    };

    public OVRServiceClient(Context context) {
        this.context = context;
    }
}
