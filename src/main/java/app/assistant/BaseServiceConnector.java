/*
 * Shared base state for binding to an Android service: status and connection flags, the bound
 * service object, a converter function, a listener set, a lock and the ServiceConnection
 * callbacks.
 */
package app.assistant;

import android.content.Context;
import android.content.ServiceConnection;

import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.functions.Function1;

public abstract class BaseServiceConnector {
    public int status;
    public Object service;
    public boolean bindRequested;
    public boolean connected;
    public final Context context;
    public final Function1 binderConverter;
    public final Set listeners;
    public final ReentrantLock lock;
    public final ServiceConnection serviceConnection;

    public BaseServiceConnector(Context context, Function1 function1) {
        this.context = context;
        this.binderConverter = function1;
        // A LinkedHashSet keeps listeners in insertion order and ignores duplicate additions.
        this.listeners = SimpleFactories.newLinkedHashSet();
        this.lock = new ReentrantLock();
        this.serviceConnection = new ServiceConnectionCallbacks(this, 3);
    }
}
