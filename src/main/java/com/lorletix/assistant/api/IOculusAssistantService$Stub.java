/*
 * Server-side dispatch for the assistant service. A subclass supplies query, send and sendBundle,
 * and onTransact decodes each incoming parcel by its transaction code, calls the matching method
 * and writes the reply. The constructor registers this object under the interface descriptor, so a
 * caller in the same process gets it back from queryLocalInterface without marshalling.
 */
package com.lorletix.assistant.api;

import app.assistant.StringUtil;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class IOculusAssistantService$Stub extends Binder implements IOculusAssistantService {
    public IOculusAssistantService$Stub() {
        attachInterface(this, "com.lorletix.assistant.api.IOculusAssistantService");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes 1 to 16777215 are the range for user-defined calls. Only these must carry the
        // interface token, and enforceInterface rejects a parcel written with a different
        // descriptor.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface("com.lorletix.assistant.api.IOculusAssistantService");
        }
        if (code == 1) {
            String _arg0 = data.readString();
            IBinder iBinder = data.readStrongBinder();
            IOculusAssistantSubscriber _arg1 = null;
            if (iBinder != null) {
                // A subscriber in this process is used directly, and a remote one is wrapped in a
                // proxy whose remote field is set to the received binder. A null binder leaves the
                // subscriber null when query is called.
                IInterface iInterface = iBinder.queryLocalInterface("com.lorletix.assistant.api.IOculusAssistantSubscriber");
                if (iInterface != null && (iInterface instanceof IOculusAssistantSubscriber)) {
                    _arg1 = (IOculusAssistantSubscriber) iInterface;
                } else {
                    IOculusAssistantSubscriber$Stub$Proxy proxy = new IOculusAssistantSubscriber$Stub$Proxy();
                    _arg1 = proxy;
                    proxy.remote = iBinder;
                }
            }
            String _result = query(_arg1, _arg0);
            reply.writeNoException();
            reply.writeString(_result);
            return true;
        } else if (code == 2) {
            String _arg02 = data.readString();
            String _arg12 = data.readString();
            send(_arg02, _arg12);
            reply.writeNoException();
            return true;
        } else if (code == 3) {
            String _arg03 = data.readString();
            Bundle _arg13 = (Bundle) StringUtil.readParcelable(data, Bundle.CREATOR);
            sendBundle(_arg03, _arg13);
            reply.writeNoException();
            return true;
        } else if (code == 1598968902) {
            reply.writeString("com.lorletix.assistant.api.IOculusAssistantService");
            return true;
        } else {
            return super.onTransact(code, data, reply, flags);
        }
    }
}
