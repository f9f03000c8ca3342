package com.lorletix.metacam.client.handlers;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import app.assistant.LivestreamingConnectionHandler;

/**
 * The listener a LivestreamingConnectionHandler registers with the metacam service; the service calls it back through its
 * binder (com.lorletix.metacam.ipc.ILivestreamStateListener).
 */
public final class LivestreamingServiceConnectionHandler$MetaCamLivestreamStateListener extends Binder implements IInterface {
    public final LivestreamingConnectionHandler connectionHandler;

    public LivestreamingServiceConnectionHandler$MetaCamLivestreamStateListener(LivestreamingConnectionHandler handler) {
        this.connectionHandler = handler;
        attachInterface(this, "com.lorletix.metacam.ipc.ILivestreamStateListener");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
