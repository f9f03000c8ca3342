/*
 * Binder interface of the app actions service: run an action, fetch action schemas by a string and
 * a byte, get service information, and register a result callback.
 */
package com.lorletix.systemintelligence.appactions;

import android.os.IInterface;
import android.os.RemoteException;

public interface IAppActionsService extends IInterface {
    public static final String DESCRIPTOR = "com$oculus$systemintelligence$appactions$IAppActionsService".replace('$', '.');

    String executeAction(ActionExecutionRequestParcelable actionExecutionRequestParcelable) throws RemoteException;

    ActionSchemaParcelable[] getActionSchemas(String str, byte b);

    String getServiceInfo();

    void registerCallback(IAppActionExecutionCallback iAppActionExecutionCallback);
}
