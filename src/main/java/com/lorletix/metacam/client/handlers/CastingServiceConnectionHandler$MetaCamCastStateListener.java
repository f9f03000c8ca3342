package com.lorletix.metacam.client.handlers;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import app.assistant.CastingConnectionHandler;

/**
 * The listener a CastingConnectionHandler registers with the metacam service; the service calls it back through its
 * binder (com.lorletix.metacam.ipc.ICastStateListener).
 */
public final class CastingServiceConnectionHandler$MetaCamCastStateListener extends Binder implements IInterface {
    public final CastingConnectionHandler connectionHandler;

    public CastingServiceConnectionHandler$MetaCamCastStateListener(CastingConnectionHandler handler) {
        this.connectionHandler = handler;
        attachInterface(this, "com.lorletix.metacam.ipc.ICastStateListener");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
