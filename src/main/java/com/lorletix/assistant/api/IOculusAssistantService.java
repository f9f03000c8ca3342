/*
 * Declares the assistant service's three calls, implemented locally by the stub's subclasses and
 * remotely by the proxy.
 */
package com.lorletix.assistant.api;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IOculusAssistantService extends IInterface {
    String query(IOculusAssistantSubscriber iOculusAssistantSubscriber, String str);

    void send(String str, String str2);

    void sendBundle(String str, Bundle bundle) throws RemoteException;
}
