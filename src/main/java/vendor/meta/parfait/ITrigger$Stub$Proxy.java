package vendor.meta.parfait;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Client side of the parfait trigger HAL (vendor.meta.parfait.ITrigger/default): mRemote is the remote
 * binder that transactions go to.
 */
public class ITrigger$Stub$Proxy implements IInterface {
    public IBinder mRemote;

    @Override
    public IBinder asBinder() {
        return mRemote;
    }
}
