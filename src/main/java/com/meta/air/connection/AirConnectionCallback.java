/*
 * Reports whether a send succeeded or failed, with an error message.
 */
package com.meta.air.connection;

public interface AirConnectionCallback {
    void onRequestSent();
    void onSendError(String msg);
}
