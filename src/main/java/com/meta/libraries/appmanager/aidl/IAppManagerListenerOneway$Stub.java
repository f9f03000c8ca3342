/*
 * Receiving side of the one-way app manager callbacks: a subclass implements
 * IAppManagerListenerOneway, and onTransact unpacks each incoming parcel and calls the matching
 * method. Codes 1 to 16777215 first have their interface token checked. Code 16777215 answers a
 * version query with 5, and codes 1 to 19 each read their arguments in wire order and dispatch.
 * None of the callback cases writes a reply, and any code left unhandled goes to Binder's own
 * onTransact.
 */
package com.meta.libraries.appmanager.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class IAppManagerListenerOneway$Stub extends Binder implements IAppManagerListenerOneway {

    public IAppManagerListenerOneway$Stub() {
        // Registering itself under the descriptor lets queryLocalInterface return this object to
        // callers in the same process, so they skip parceling.
        attachInterface(this, IAppManagerListenerOneway.DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String descriptor = IAppManagerListenerOneway.DESCRIPTOR;
        // 16777215 equals 0xFFFFFF, so this range covers the call codes; a code outside it is only
        // compared against the descriptor query below.
        if (code >= 1 && code <= 16777215) {
            // enforceInterface throws SecurityException when the token does not match the
            // descriptor, before any argument is read.
            data.enforceInterface(descriptor);
            // Interface version query
            if (code == 16777215) {
                reply.writeNoException();
                reply.writeInt(5);
                return true;
            }

            switch (code) {
            case 1: {
                // The string precedes the PackageInfoLite on the wire although it is the second
                // parameter, so it must be read first; swapping the reads would misparse both
                // values.
                String str = data.readString();
                onPackageInstallStarted((PackageInfoLite) data.readTypedObject(PackageInfoLite.CREATOR), str);
                return true;
            }
            case 2: {
                String str = data.readString();
                onPackageInstallFinished((PackageInfoLite) data.readTypedObject(PackageInfoLite.CREATOR), str);
                return true;
            }
            case 3: {
                onInstallerInfoChanged((InstallerInfo) data.readTypedObject(InstallerInfo.CREATOR));
                return true;
            }
            case 4: {
                onQueueChanged();
                return true;
            }
            case 5: {
                // Java evaluates arguments left to right, so the string is read before the list,
                // matching the order the sender wrote them.
                onCloudBackupsUpdated(data.readString(), data.createTypedArrayList(CloudBackupInfo.CREATOR));
                return true;
            }
            case 6: {
                data.readTypedObject(InstallJobResult.CREATOR);
                onInstallJobCompleted();
                return true;
            }
            case 7: {
                onPackageInfoLiteReceived((PackageInfoLite) data.readTypedObject(PackageInfoLite.CREATOR));
                return true;
            }
            case 8: {
                onEntitlementFetched((EntitlementFetchResult) data.readTypedObject(EntitlementFetchResult.CREATOR));
                return true;
            }
            case 9: {
                onInstallSessionUpdated((PackageInstallSession) data.readTypedObject(PackageInstallSession.CREATOR));
                return true;
            }
            case 10: {
                onInstallSessionCreated((PackageInstallSession) data.readTypedObject(PackageInstallSession.CREATOR));
                return true;
            }
            case 11: {
                onPackageInfoUpdated((PackageInfo) data.readTypedObject(PackageInfo.CREATOR));
                return true;
            }
            case 12: {
                onQueueEmpty();
                return true;
            }
            case 13: {
                onInstallJobSuspended((InstallJobSuspendedEvent) data.readTypedObject(InstallJobSuspendedEvent.CREATOR));
                return true;
            }
            case 14: {
                onShortcutsChanged(data.readString(), data.createTypedArrayList(Shortcut.CREATOR));
                return true;
            }
            case 15: {
                String str = data.readString();
                onImageChanged((ImageChangedResult) data.readTypedObject(ImageChangedResult.CREATOR), str);
                return true;
            }
            case 16: {
                onWorldContentChanged((WorldContentChangedResult) data.readTypedObject(WorldContentChangedResult.CREATOR));
                return true;
            }
            case 17: {
                onUserGeneratedLinksChanged(data.createTypedArrayList(UserGeneratedLinkInfo.CREATOR));
                return true;
            }
            case 18: {
                onPagesChanged(data.createTypedArrayList(Page.CREATOR));
                return true;
            }
            case 19: {
                onGroupsChanged(data.createTypedArrayList(Group.CREATOR));
                return true;
            }
            }
        } else {
            // Interface descriptor query
            if (code == 1598968902) {
                // Writes the descriptor without a no-exception marker and without enforcing the
                // token.
                reply.writeString(descriptor);
                return true;
            }
        }
        // Reached by codes 20 to 16777214 after the token check, and by any code outside the range
        // other than the descriptor query.
        return super.onTransact(code, data, reply, flags);
    }
}
