/*
 * Binder interface for receiving an action execution result, delivered as a response object
 * together with a string.
 */
package com.lorletix.systemintelligence.appactions;

import android.os.IInterface;
import android.os.RemoteException;

public interface IAppActionExecutionCallback extends IInterface {
    public static final String DESCRIPTOR = "com$oculus$systemintelligence$appactions$IAppActionExecutionCallback".replace('$', '.');

    void onExecutionResult(ActionExecutionResponseParcelable actionExecutionResponseParcelable, String str) throws RemoteException;
}
