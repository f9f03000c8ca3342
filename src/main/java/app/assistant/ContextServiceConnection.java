package app.assistant;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.lorletix.osactionscontext.IActionsContextService$Stub;

import java.util.concurrent.CountDownLatch;

import kotlin.jvm.internal.Ref;

/**
 * The connection to the actions-context service that a dump waits on: once connected, the
 * service's interface is in service.element and the latch is released.
 */
public final class ContextServiceConnection implements ServiceConnection {
    public final CountDownLatch latch;
    public final Ref.ObjectRef service;

    public ContextServiceConnection(CountDownLatch latch, Ref.ObjectRef service) {
        this.latch = latch;
        this.service = service;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        service.element = IActionsContextService$Stub.asInterface(binder);
        latch.countDown();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        service.element = null;
    }
}
