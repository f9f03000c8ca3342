package com.lorletix.assistant.launcher;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.lorletix.systemintelligence.appactions.ActionSchemaParcelable;
import com.lorletix.systemintelligence.appactions.IAppActionExecutionCallback;
import com.lorletix.systemintelligence.appactions.IAppActionsService;

import java.util.function.Consumer;

/**
 * The app-actions registry's binder calls that its Stub serves and its Proxy lacks (transactions
 * 1, 4 and 7), made as a client app would make them; `bind --call` reaches them by name.
 */
public final class IAppActionsServiceCalls {
    private IAppActionsServiceCalls() {
    }

    public static boolean ready(IBinder remote) throws RemoteException {
        Parcel reply = transact(remote, 1, data -> { });
        boolean ready = reply.readBoolean();
        reply.recycle();
        return ready;
    }

    public static void unregisterCallback(IBinder remote, IAppActionExecutionCallback callback) throws RemoteException {
        transact(remote, 4, data -> data.writeStrongInterface(callback)).recycle();
    }

    public static ActionSchemaParcelable[] getResources(IBinder remote, String packageName, byte flags) throws RemoteException {
        Parcel reply = transact(remote, 7, data -> {
            data.writeString(packageName);
            data.writeByte(flags);
        });
        ActionSchemaParcelable[] resources = (ActionSchemaParcelable[]) reply.createTypedArray(ActionSchemaParcelable.CREATOR);
        reply.recycle();
        return resources;
    }

    /** Sends the interface token and what args writes; returns the reply, past its exception header. */
    private static Parcel transact(IBinder remote, int code, Consumer<Parcel> args) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken(IAppActionsService.DESCRIPTOR);
        args.accept(data);
        remote.transact(code, data, reply, 0);
        data.recycle();
        reply.readException();
        return reply;
    }
}
