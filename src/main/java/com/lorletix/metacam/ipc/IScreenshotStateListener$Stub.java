/*
 * Receives the screenshot state callbacks sent over Binder and routes them to the listeners
 * registered on the owning connection handler. onTransact checks the interface token, reads each
 * call's arguments in a fixed order and confirms that no bytes are left over. Calls 1 and 2 only
 * log and walk the listener list. Call 3 removes each registered capture listener from its owner's
 * list and tries to move the reported file into a fixed screenshots folder. Any throwable, checked
 * ones included, is rethrown through sneakyThrow.
 */
package com.lorletix.metacam.ipc;

import app.assistant.CaptureConnectionHandler;
import app.assistant.CommonUtils;
import app.assistant.LoggerFacade;
import app.assistant.PhotoCaptureListener;
import app.assistant.StringBuilders;
import app.assistant.StringUtils;
import app.assistant.ValueHelpers;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.lorletix.metacam.client.handlers.CaptureServiceConnectionHandler$MetaCamScreenshotStateListener;

import java.io.File;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class IScreenshotStateListener$Stub extends Binder implements IScreenshotStateListener {
    public IScreenshotStateListener$Stub() {
        // Registering this object under the descriptor makes an in-process queryLocalInterface
        // lookup return the stub itself instead of a proxy.
        this.attachInterface(this, "com.lorletix.metacam.ipc.IScreenshotStateListener");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        try {
            String handlerTag = "CaptureServiceConnectionHandler";
            // Only codes 1 through 16777215 are interface calls; outside that range, only the code
            // that asks for the descriptor is answered here and everything else goes to Binder's
            // default handling.
            if (code < 1 || code > 16777215) {
                if (code == 1598968902) {
                    reply.writeString("com.lorletix.metacam.ipc.IScreenshotStateListener");
                    return true;
                }

                return super.onTransact(code, data, reply, flags);
            }

            // Runs before every call in the user range and rejects a parcel whose header names a
            // different interface, so argument reads below never start on a foreign layout.
            data.enforceInterface("com.lorletix.metacam.ipc.IScreenshotStateListener");
            // The top code in the range reads no arguments and always replies with the fixed int
            // 4.
            if (code == 16777215) {
                reply.writeNoException();
                reply.writeInt(4);
                return true;
            }

            if (code == 1) {
                // The file and flag are read only to consume them in order; enforceNoDataAvail
                // then fails the call if the sender wrote extra data.
                data.readTypedObject(ParcelableFile.CREATOR);
                data.readBoolean();
                data.enforceNoDataAvail();
                // The cast requires the concrete subclass to be the screenshot state listener from
                // the connection handler; any other subclass would fail here with
                // ClassCastException.
                CaptureConnectionHandler handler = ((CaptureServiceConnectionHandler$MetaCamScreenshotStateListener) this).connectionHandler;
                Log.v(handlerTag, "MetaCamScreenshotStateListener() onComplete");
                // The loop body is empty, so this callback leaves the registered listeners
                // unchanged.
                for (Object listener : handler.screenshotListeners) {
                    // registered listeners take no action on this callback
                }

                reply.writeNoException();
                return true;
            }

            if (code == 2) {
                // Takes the same path as call 1, but with only a boolean argument.
                data.readBoolean();
                data.enforceNoDataAvail();
                CaptureConnectionHandler handler = ((CaptureServiceConnectionHandler$MetaCamScreenshotStateListener) this).connectionHandler;
                Log.v(handlerTag, "MetaCamScreenshotStateListener() onChange");
                for (Object listener : handler.screenshotListeners) {
                    // registered listeners take no action on this callback
                }

                reply.writeNoException();
                return true;
            }

            if (code == 3) {
                // The typed read can yield null; in that case each listener is still removed but
                // no file is moved.
                ParcelableFileStable possibleLocation = (ParcelableFileStable) data.readTypedObject(ParcelableFileStable.CREATOR);
                data.readBoolean();
                data.enforceNoDataAvail();
                CaptureConnectionHandler handler = ((CaptureServiceConnectionHandler$MetaCamScreenshotStateListener) this).connectionHandler;
                Log.v(handlerTag, "MetaCamScreenshotStateListener() onCompleteV2");
                // Iterating a CopyOnWriteArrayList walks a snapshot, so removing the current
                // listener inside the loop does not disturb the iteration; the cast assumes every
                // entry is a PhotoCaptureListener.
                for (PhotoCaptureListener listener : (CopyOnWriteArrayList<PhotoCaptureListener>) handler.screenshotListeners) {
                    LoggerFacade.logDebugMessage("CapturePhotoActionExecutor", "Metacam capture taken onCompleteV2.");
                    // The listener is removed from the handler reached through its own executor,
                    // which need not be the handler whose list is being walked.
                    CaptureConnectionHandler ownerHandler = listener.executor.connectionHandler;
                    Log.v(handlerTag, "removeScreenshotStateListener()");
                    CopyOnWriteArrayList ownerListeners = ownerHandler.screenshotListeners;
                    // Locking the list serializes this removal with any other code that
                    // synchronizes on the same list.
                    synchronized (ownerListeners) {
                        ownerListeners.remove(listener);
                    }

                    if (possibleLocation != null) {
                        String locationPath = possibleLocation.path;
                        if (locationPath != null) {
                            File locationFile = new File(locationPath);
                            File targetPath = new File("/storage/emulated/0/Oculus/Screenshots");
                            // A SecurityException from creating the folder is logged, and the move
                            // below is still attempted.
                            if (!targetPath.exists()) {
                                try {
                                    targetPath.mkdirs();
                                }
                                catch (SecurityException e) {
                                    LoggerFacade.logErrorThrowable("CapturePhotoActionExecutor", "Write access denied. Failed to create folder.", e);
                                }
                            }

                            StringUtils.logMoveMessage("Moving photo FROM ", locationFile.getCanonicalPath(), "CapturePhotoActionExecutor");
                            // The destination keeps the source file name, so a capture at
                            // some/dir/shot_01.jpg would become shot_01.jpg inside the fixed
                            // folder.
                            File targetPathUpdate = new File(targetPath, locationFile.getName());
                            try {
                                // renameTo reports failure by returning false rather than
                                // throwing; the failure is logged and the loop moves on to the
                                // next listener.
                                if (!locationFile.renameTo(targetPathUpdate)) {
                                    LoggerFacade.logErrorMessage("CapturePhotoActionExecutor", CommonUtils.concatTwoToString("Failed to move photo ", locationFile.getCanonicalPath(), ValueHelpers.newStringBuilder()));
                                    continue;
                                }

                                StringUtils.logMoveMessage("Moved photo TO ", targetPathUpdate.getCanonicalPath(), "CapturePhotoActionExecutor");
                                continue;
                            }
                            catch (SecurityException e) {
                                LoggerFacade.logErrorThrowable("CapturePhotoActionExecutor", StringBuilders.appendAndToString(locationFile.getCanonicalPath(), ValueHelpers.newStringBuilder().append("Write access denied. Failed to move photo ")), e);
                            }
                            catch (NullPointerException e) {
                                LoggerFacade.logErrorThrowable("CapturePhotoActionExecutor", StringBuilders.appendAndToString(locationFile.getCanonicalPath(), ValueHelpers.newStringBuilder().append("Destination file was invalid. Failed to move photo ")), e);
                            }
                        }
                    }
                }

                // The success reply is written after all listeners are handled, whatever the
                // outcome of each move.
                reply.writeNoException();
                return true;
            }

            return super.onTransact(code, data, reply, flags);
        } catch (Throwable thrown) {
            // Rethrowing through sneakyThrow lets checked exceptions leave a method that only
            // declares RemoteException.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as IOException from getCanonicalPath) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
