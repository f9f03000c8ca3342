// Stand-in for the metacam capture service (com.lorletix.metacam/.capture.CaptureService, interface com.lorletix.metacam.ipc.ICaptureServiceBinder): it keeps the listeners it is given, records each capture request, and answers the screenshot listeners when a screenshot is asked for (this host has no display to capture, so no image file comes with the answer).
package com.lorletix.metacam.capture;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public final class CaptureServiceBinder extends Binder {
    public static final String DESCRIPTOR = "com.lorletix.metacam.ipc.ICaptureServiceBinder";
    private static final String SCREENSHOT_LISTENER = "com.lorletix.metacam.ipc.IScreenshotStateListener";

    /** What the service was asked, in order ("takeScreenshot ASSISTANT", "startCapturingToDisk true ASSISTANT"...). */
    public final List<String> requests = new ArrayList<>();
    public final List<IBinder> screenshotListeners = new ArrayList<>();
    public final List<IBinder> otherListeners = new ArrayList<>();
    public boolean capturing;
    public boolean includeAudio;

    public CaptureServiceBinder() {
        attachInterface(null, DESCRIPTOR);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == INTERFACE_TRANSACTION) {
            reply.writeString(DESCRIPTOR);
            return true;
        }
        data.enforceInterface(DESCRIPTOR);
        switch (code) {
            case 1: { // takeScreenshot(ScreenshotInputBundle input, String caller)
                if (data.readInt() != 0) {
                    // The input bundle is size-prefixed: skip it whole.
                    int start = data.dataPosition();
                    int size = data.readInt();
                    data.setDataPosition(start + size);
                }
                requests.add("takeScreenshot " + data.readString());
                reply.writeNoException();
                for (IBinder listener : screenshotListeners) {
                    Parcel call = Parcel.obtain();
                    try {
                        call.writeInterfaceToken(SCREENSHOT_LISTENER);
                        call.writeInt(0); // no file location
                        call.writeBoolean(true);
                        listener.transact(3, call, null, FLAG_ONEWAY);
                    } finally {
                        call.recycle();
                    }
                }
                return true;
            }
            case 2: { // startCapturingToDisk(boolean includeAudio, String caller)
                includeAudio = data.readBoolean();
                String caller = data.readString();
                requests.add("startCapturingToDisk " + includeAudio + " " + caller);
                boolean started = !capturing;
                capturing = true;
                reply.writeNoException();
                reply.writeBoolean(started);
                return true;
            }
            case 12: { // stopCapturingWithEndPoint(String caller)
                requests.add("stopCapturingWithEndPoint " + data.readString());
                boolean stopped = capturing;
                capturing = false;
                reply.writeNoException();
                reply.writeBoolean(stopped);
                return true;
            }
            case 8: // addScreenshotStateListener
                screenshotListeners.add(data.readStrongBinder());
                reply.writeNoException();
                return true;
            case 10: // addOnCaptureStoppedListener
            case 14: // addCaptureStateListener
            case 19: // addInstantReplayClipListener
                otherListeners.add(data.readStrongBinder());
                reply.writeNoException();
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
