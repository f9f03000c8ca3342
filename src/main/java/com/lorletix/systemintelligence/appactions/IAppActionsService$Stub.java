/*
 * Server side of the app actions service. It decodes incoming transactions by code, reads
 * arguments in the order the proxy writes them, and writes a no-exception header before any
 * result. Codes 2, 3, 5 and 6 call the abstract interface methods. Codes 1, 4 and 7 instead cast
 * this object to AppActionsService$binder$1 and act directly on its service: the ready flag, the
 * callbacks map and actionCacheManager. Codes 3 and 4 both turn a received binder into a callback.
 */
package com.lorletix.systemintelligence.appactions;

import app.assistant.ActionsMetadataAggregator;
import app.assistant.Preconditions2;
import app.assistant.StringUtils;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.lorletix.systemintelligence.appactionsservice.AppActionsService;
import com.lorletix.systemintelligence.appactionsservice.AppActionsService$binder$1;

public abstract class IAppActionsService$Stub extends Binder implements IAppActionsService {
    public IAppActionsService$Stub() {
        attachInterface(this, IAppActionsService.DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        if (i >= 1 && i <= 16777215) {
            // Every code in the 1 to 16777215 range must carry the service token, and it is
            // checked before any argument is read.
            parcel.enforceInterface(IAppActionsService.DESCRIPTOR);
            switch (i) {
                case 1:
                    // Reads the ready flag straight from the service field, so this case needs the
                    // stub to be an AppActionsService$binder$1.
                    AppActionsService service = ((AppActionsService$binder$1) this).service;
                    String str = AppActionsService.logTag;
                    boolean z = service.ready;
                    // No arguments are read and there is no trailing-data check; the reply is the
                    // no-exception header followed by one boolean.
                    parcel2.writeNoException();
                    parcel2.writeBoolean(z);
                    return true;
                case 2:
                    String readString = parcel.readString();
                    byte readByte = parcel.readByte();
                    // Rejects the call if anything follows the string and the byte.
                    parcel.enforceNoDataAvail();
                    ActionSchemaParcelable[] actionSchemas = getActionSchemas(readString, readByte);
                    parcel2.writeNoException();
                    // Flag 1 is passed to each element's writeToParcel; a null result is still
                    // written, as a null array.
                    parcel2.writeTypedArray(actionSchemas, 1);
                    return true;
                case 3:
                    IBinder readStrongBinder = parcel.readStrongBinder();
                    IAppActionExecutionCallback iAppActionExecutionCallback = null;
                    // A null binder yields a null callback, which reaches registerCallback
                    // unchanged.
                    if (readStrongBinder == null) {
                        iAppActionExecutionCallback = null;
                    } else {
                        // queryLocalInterface returns the callback object itself when it lives in
                        // this process, so calls skip parcels; otherwise a new proxy wraps the
                        // binder.
                        IInterface queryLocalInterface = readStrongBinder.queryLocalInterface(IAppActionExecutionCallback.DESCRIPTOR);
                        if (queryLocalInterface != null && (queryLocalInterface instanceof IAppActionExecutionCallback)) {
                            iAppActionExecutionCallback = (IAppActionExecutionCallback) queryLocalInterface;
                        } else {
                            IAppActionExecutionCallback$Stub$Proxy iAppActionExecutionCallback$Stub$Proxy = new IAppActionExecutionCallback$Stub$Proxy();
                            iAppActionExecutionCallback$Stub$Proxy.remote = readStrongBinder;
                            iAppActionExecutionCallback = iAppActionExecutionCallback$Stub$Proxy;
                        }
                    }
                    parcel.enforceNoDataAvail();
                    registerCallback(iAppActionExecutionCallback);
                    parcel2.writeNoException();
                    return true;
                case 4:
                    IBinder readStrongBinder2 = parcel.readStrongBinder();
                    IAppActionExecutionCallback iAppActionExecutionCallback2 = null;
                    if (readStrongBinder2 == null) {
                        iAppActionExecutionCallback2 = null;
                    } else {
                        IInterface queryLocalInterface2 = readStrongBinder2.queryLocalInterface(IAppActionExecutionCallback.DESCRIPTOR);
                        if (queryLocalInterface2 != null && (queryLocalInterface2 instanceof IAppActionExecutionCallback)) {
                            iAppActionExecutionCallback2 = (IAppActionExecutionCallback) queryLocalInterface2;
                        } else {
                            IAppActionExecutionCallback$Stub$Proxy iAppActionExecutionCallback$Stub$Proxy2 = new IAppActionExecutionCallback$Stub$Proxy();
                            iAppActionExecutionCallback$Stub$Proxy2.remote = readStrongBinder2;
                            iAppActionExecutionCallback2 = iAppActionExecutionCallback$Stub$Proxy2;
                        }
                    }
                    // Checked after unwrapping so that leftover bytes fail the call before the
                    // callbacks map is touched.
                    parcel.enforceNoDataAvail();
                    AppActionsService$binder$1 binder = (AppActionsService$binder$1) this;
                    // A null binder decodes to a null callback here, and it passes through
                    // Preconditions2.checkNotNull before asBinder is called on it.
                    Preconditions2.checkNotNull(iAppActionExecutionCallback2, 0);
                    // The key is the binder's toString(), so removal only matches an entry stored
                    // under that same string.
                    String callbackId = iAppActionExecutionCallback2.asBinder().toString();
                    StringUtils.logInfo("Unsubscribing callback with ID: ", callbackId, AppActionsService.logTag);
                    binder.service.callbacks.remove(callbackId);
                    parcel2.writeNoException();
                    return true;
                case 5:
                    // readTypedObject returns null when the presence marker is 0, so executeAction
                    // can receive a null request.
                    ActionExecutionRequestParcelable actionExecutionRequestParcelable = (ActionExecutionRequestParcelable) parcel.readTypedObject(ActionExecutionRequestParcelable.CREATOR);
                    parcel.enforceNoDataAvail();
                    String executeAction = executeAction(actionExecutionRequestParcelable);
                    parcel2.writeNoException();
                    parcel2.writeString(executeAction);
                    return true;
                case 6:
                    // Takes no arguments, so nothing is read and no trailing-data check is made.
                    String serviceInfo = getServiceInfo();
                    parcel2.writeNoException();
                    parcel2.writeString(serviceInfo);
                    return true;
                case 7:
                    // The string and the byte are read and discarded, so the result never depends
                    // on them; reading them consumes the bytes before enforceNoDataAvail.
                    parcel.readString();
                    parcel.readByte();
                    parcel.enforceNoDataAvail();
                    AppActionsService$binder$1 binder2 = (AppActionsService$binder$1) this;
                    String tag = AppActionsService.logTag;
                    Log.i(tag, "getResources from stub");
                    ActionsMetadataAggregator actionsMetadataAggregator = binder2.service.actionCacheManager;
                    ActionSchemaParcelable[] resources;
                    // Until actionCacheManager is set, callers get an empty array and a logged
                    // warning rather than an error.
                    if (actionsMetadataAggregator == null) {
                        Log.w(tag, "getResources called before actionCacheManager initialized");
                        resources = new ActionSchemaParcelable[0];
                    } else {
                        resources = actionsMetadataAggregator.getResources();
                    }
                    parcel2.writeNoException();
                    // Written with flag 1 like case 2, so both codes give replies of the same
                    // shape.
                    parcel2.writeTypedArray(resources, 1);
                    return true;
            }
        } else if (i == 1598968902) {
            parcel2.writeString(IAppActionsService.DESCRIPTOR);
            return true;
        }
        // Codes that match no case, whether inside the range or outside it, are handed to Binder.
        return super.onTransact(i, parcel, parcel2, i2);
    }
}
