/*
 * Binder interface shared by the stub and proxy: dispatch an action with an intent and time, read
 * the current context, and query an action.
 */
package com.lorletix.osactionscontext;

import android.content.Intent;
import android.os.IInterface;
import android.os.RemoteException;

public interface IActionsContextService extends IInterface {
    void dispatchAction(Intent intent, String action, long epochTime) throws RemoteException;

    String getCurrentContext();

    String queryAction(String contextName, String actionName);
}
