/*
 * Declares the three callbacks a subscriber receives, implemented by the stub's subclasses and by
 * the cross-process proxy.
 */
package com.lorletix.assistant.api;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IOculusAssistantSubscriber extends IInterface {
    void onEvent(String str, Bundle bundle) throws RemoteException;

    void onMessage(String str, String str2) throws RemoteException;

    void onStatus(String str, String str2);
}
