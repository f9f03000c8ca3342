package com.lorletix.metacam.client.handlers;

import app.assistant.CaptureConnectionHandler;

import com.lorletix.metacam.ipc.IScreenshotStateListener$Stub;

/**
 * The screenshot listener a CaptureConnectionHandler registers with the capture service; its
 * callbacks (IScreenshotStateListener$Stub) reach the handler's photo listeners.
 */
public final class CaptureServiceConnectionHandler$MetaCamScreenshotStateListener extends IScreenshotStateListener$Stub {
    public final CaptureConnectionHandler connectionHandler;

    public CaptureServiceConnectionHandler$MetaCamScreenshotStateListener(CaptureConnectionHandler handler) {
        this.connectionHandler = handler;
    }
}
