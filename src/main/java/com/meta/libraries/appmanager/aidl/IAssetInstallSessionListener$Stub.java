/*
 * Receiving side of asset install session callbacks. onTransact checks the interface token for
 * codes 1 to 0xFFFFFF, answers the version query with 5, and answers the descriptor query with the
 * descriptor. For codes 1 to 3 it reads that call's arguments off the parcel and walks the
 * listeners held in AppManagerClient.assetSessionListeners through StringUtil.iteratorOf. Codes 1
 * and 3 carry two ints and code 2 carries an int and two longs; these are read in that order and
 * their values are not kept.
 */
package com.meta.libraries.appmanager.aidl;

import app.assistant.CommonUtils;
import app.assistant.StringUtil;
import app.assistant.ValueHelpers;
import app.assistant.AppManagerClient;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Iterator;

public abstract class IAssetInstallSessionListener$Stub extends Binder implements IAssetInstallSessionListener {

    public IAssetInstallSessionListener$Stub() {
        // Registering under the descriptor lets same-process callers get this object back from
        // queryLocalInterface.
        attachInterface(this, IAssetInstallSessionListener.DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String str = IAssetInstallSessionListener.DESCRIPTOR;

        if (code >= 1 && code <= 0xFFFFFF) {
            data.enforceInterface(str);

            // Interface version query
            if (code == 0xFFFFFF) {
                reply.writeNoException();
                reply.writeInt(5);
                return true;
            }

            switch (code) {
                case 1:
                    data.readInt();
                    data.readInt();
                    for (Iterator i = StringUtil.iteratorOf(AppManagerClient.assetSessionListeners); i.hasNext(); ) {
                        CommonUtils.consumeEntryValue(i);
                        throw ValueHelpers.nullPointerWith("onAssetInstallStatusChanged");
                    }
                    return true;

                case 2:
                    data.readInt();
                    data.readLong();
                    data.readLong();
                    for (Iterator i = StringUtil.iteratorOf(AppManagerClient.assetSessionListeners); i.hasNext(); ) {
                        CommonUtils.consumeEntryValue(i);
                        throw ValueHelpers.nullPointerWith("onAssetDownloadProgressChanged");
                    }
                    return true;

                case 3:
                    data.readInt();
                    data.readInt();
                    for (Iterator i = StringUtil.iteratorOf(AppManagerClient.assetSessionListeners); i.hasNext(); ) {
                        CommonUtils.consumeEntryValue(i);
                        throw ValueHelpers.nullPointerWith("onAssetInstallSessionCompleted");
                    }
                    return true;
            }
        } else if (code == 1598968902) {
            // Interface descriptor query
            reply.writeString(str);
            return true;
        }

        // Codes 4 to 0xFFFFFE after the token check, and any code outside the range other than the
        // descriptor query, go to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
    }
}
