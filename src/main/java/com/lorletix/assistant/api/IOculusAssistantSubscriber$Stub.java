/*
 * Server-side dispatch for subscriber callbacks. A subclass implements onEvent, onMessage and
 * onStatus, and onTransact maps codes 1, 2 and 3 onto them after checking the interface token,
 * then writes a success header to the reply.
 */
package com.lorletix.assistant.api;

import app.assistant.StringUtil;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class IOculusAssistantSubscriber$Stub extends Binder implements IOculusAssistantSubscriber {
    public IOculusAssistantSubscriber$Stub() {
        attachInterface(this, "com.lorletix.assistant.api.IOculusAssistantSubscriber");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Only user call codes carry a token. System codes, such as the descriptor query at
        // 1598968902, skip the check.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface("com.lorletix.assistant.api.IOculusAssistantSubscriber");
        }
        if (code == 1) {
            String _arg0 = data.readString();
            // The bundle follows the event name, mirroring the order in which the proxy writes
            // them.
            Bundle _arg1 = (Bundle) StringUtil.readParcelable(data, Bundle.CREATOR);
            onEvent(_arg0, _arg1);
            reply.writeNoException();
            return true;
        } else if (code == 2) {
            String _arg02 = data.readString();
            String _arg12 = data.readString();
            onMessage(_arg02, _arg12);
            reply.writeNoException();
            return true;
        } else if (code == 3) {
            String _arg03 = data.readString();
            String _arg13 = data.readString();
            onStatus(_arg03, _arg13);
            reply.writeNoException();
            return true;
        } else if (code == 1598968902) {
            reply.writeString("com.lorletix.assistant.api.IOculusAssistantSubscriber");
            return true;
        } else {
            // Unknown codes fall back to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }
    }
}
