package com.meta.air.connection;

import app.AirMessageMetadata;

import com.facebook.wearable.datax.Connection;

import java.nio.ByteBuffer;

public interface AirConnection {

    // This sets a listener for incoming messages.
    public void setListener(AirConnectionListener listener);

    // This sets a listener for DataX connection status changes.
    public void setIsConnectedListener(AirIsConnectedListener listener);

    /**
     * The result of this send arrives through callback, as onRequestSent or onSendError.
     */
    public void send(ByteBuffer closeStream, AirMessageMetadata requestMetadata, AirConnectionCallback callback);

    // This gets the dataX handler associated with the connection
    public long getDataXConnectionHandle();

    // This gets the wrapper object for the device connection
    public Connection getDeviceConnection();
}
