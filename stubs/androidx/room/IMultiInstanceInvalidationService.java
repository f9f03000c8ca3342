/* Stand-in for outside code (androidx.room.IMultiInstanceInvalidationService, the AIDL interface of Room's multi-instance invalidation service): androidx.room is not served here. */
package androidx.room;

import android.os.IInterface;
import android.os.RemoteException;

/** The service that passes table invalidations between the instances of one database. */
public interface IMultiInstanceInvalidationService extends IInterface {
    /** Tells the other clients of the service that tables changed. */
    void broadcastInvalidation(int clientId, String[] tables) throws RemoteException;

    /** The service stops calling the client's callback. */
    void unregisterCallback(int clientId, int callbackId) throws RemoteException;
}
