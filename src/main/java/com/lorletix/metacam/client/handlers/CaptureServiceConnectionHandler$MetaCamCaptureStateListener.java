package com.lorletix.metacam.client.handlers;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import app.assistant.CaptureConnectionHandler;

/**
 * The listener a CaptureConnectionHandler registers with the metacam service; the service calls it back through its
 * binder (com.lorletix.metacam.ipc.ICaptureStateListener).
 */
public final class CaptureServiceConnectionHandler$MetaCamCaptureStateListener extends Binder implements IInterface {
    public final CaptureConnectionHandler connectionHandler;

    public CaptureServiceConnectionHandler$MetaCamCaptureStateListener(CaptureConnectionHandler handler) {
        this.connectionHandler = handler;
        attachInterface(this, "com.lorletix.metacam.ipc.ICaptureStateListener");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
