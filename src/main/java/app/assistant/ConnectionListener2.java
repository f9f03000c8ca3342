/*
 * ServiceConnection shared by the three handler kinds, driving each handler's retry state and
 * binder interface. On connect it resets the retry counters and logs telemetry naming the service.
 * It then converts the binder under the handler's lock and registers the kind-specific remote
 * listeners through hand-built Parcel transactions. Last, it fires and clears the pending
 * connected callbacks. On disconnect it drops the interface under the same lock. On binding death
 * it schedules a delayed rebind with a doubling delay, for up to three attempts, and after that
 * only logs out-of-retry telemetry.
 */
package app.assistant;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.lorletix.metacam.client.handlers.CaptureServiceConnectionHandler$MetaCamCaptureStateListener;
import com.lorletix.metacam.client.handlers.CaptureServiceConnectionHandler$MetaCamInstantReplayClipListener;
import com.lorletix.metacam.client.handlers.CaptureServiceConnectionHandler$MetaCamOnCaptureStoppedListener;
import com.lorletix.metacam.client.handlers.CaptureServiceConnectionHandler$MetaCamScreenshotStateListener;
import com.lorletix.metacam.client.handlers.CastingServiceConnectionHandler$MetaCamCastStateListener;
import com.lorletix.metacam.client.handlers.LivestreamingServiceConnectionHandler$MetaCamLivestreamStateListener;
import com.lorletix.metacam.ipc.ICaptureServiceBinder$Stub$Proxy;
import com.lorletix.metacam.ipc.ILivestreamingServiceBinder$Stub$Proxy;
import com.lorletix.metacam.ipc.IMetaCamServiceBinder$Stub$Proxy;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class ConnectionListener2 implements ServiceConnection {
    /**
     * The handler whose fields this listener reads and changes; its lock, retry fields and
     * callback set are all reached through this reference.
     */
    public final ConnectionHandler handler;

    public ConnectionListener2(ConnectionHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onBindingDied(ComponentName name) {
        Preconditions2.requireNonNull(name, 0);
        String tag = this.handler.getLogTag();
        LoggerFacade.logVerboseMessage(tag, CommonUtils.appendParenCloseChar(name, ValueHelpers.newStringBuilder().append("ServiceConnection.onBindingDied(name = ")));
        LoggerFacade.logVerboseMessage(tag, "rebindService()");
        // Only one rebind may be pending at a time. A death reported while one is scheduled is
        // ignored and does not use up an attempt.
        if (this.handler.pendingRebind != null) {
            LoggerFacade.logDebugMessage(tag, "Rebind in process, ignoring.");
        } else if (this.handler.rebindAttempts < 3) {
            ConnectionHandler connectionHandler = this.handler;
            connectionHandler.rebindAttempts++;
            // Retry with a delay that doubles on every attempt
            RebindServiceRunnable rebindRunner = (RebindServiceRunnable) (this.handler.pendingRebind = new RebindServiceRunnable(this.handler));
            // The wait in milliseconds is rebindDelayMs times 1000. From a start of 1, the three
            // attempts wait 1000, 2000 and 4000 ms.
            this.handler.handler.postDelayed(rebindRunner, this.handler.rebindDelayMs * 1000L);
            // Doubling happens after posting, so the current attempt uses the old delay and the
            // next one waits twice as long.
            this.handler.rebindDelayMs *= 2;
        } else {
            // Reached on the fourth death with no successful connection in between; no further
            // rebind is scheduled from here.
            LoggerFacade.logErrorMessage(tag, "Running out of rebind attempts. You need to re-init the client.");
            TelemetryLogger logger = TelemetryLogger.factory.getLogger(this.handler.context);
            List<String> tags = Preconditions2.tagsFor("metacam_client");
            String deviceType = DeviceType2.Headset.toString();
            long nanoTime = System.nanoTime();
            // The out-of-retry event carries no message fields, only its name, the headset device
            // type, the client tag list and a nanoTime stamp.
            ClientEvent event = new ClientEvent("rebind_service_out_of_retry", deviceType, null, null, tags, nanoTime);
            TelemetryLogger.logEvent(event, logger, false);
        }
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        String userMessage;
        boolean containsBinder = Preconditions2.hasBinder(name, service);
        ConnectionHandler connectionHandler = this.handler;
        String tag = connectionHandler.getLogTag();
        LoggerFacade.logVerboseMessage(tag, "ServiceConnection.onServiceConnected()");
        // A successful connection restores the full budget of three rebind attempts.
        connectionHandler.rebindAttempts = 0;
        // When hasBinder returns false, the delay becomes 0, and doubling 0 keeps it at 0, so
        // later rebinds are posted with no wait.
        connectionHandler.rebindDelayMs = containsBinder ? 1 : 0;
        TelemetryLogger logger = TelemetryLogger.factory.getLogger(connectionHandler.context);
        // The service class name for the telemetry message is chosen by handler kind, in the same
        // order as the log tag: livestreaming, then casting, then capture for the rest.
        if (connectionHandler instanceof LivestreamingConnectionHandler) {
            userMessage = "com.lorletix.metacam.livestreaming.LivestreamingService";
        } else if (connectionHandler instanceof CastingConnectionHandler) {
            userMessage = "com.lorletix.metacam.casting.CastingService";
        } else {
            userMessage = "com.lorletix.metacam.capture.CaptureService";
        }
        // For a casting handler this yields "Connected with" plus the casting service class name
        // plus "service".
        String message = StringUtils.concat("Connected with ", userMessage, " service");
        List<String> tags = Preconditions2.tagsFor("metacam_client");
        DeviceType2 deviceType = DeviceType2.Headset;
        ClientEvent event = new ClientEvent("service_connected", deviceType.toString(), message, null, tags, System.nanoTime());
        TelemetryLogger.logEvent(event, logger, false);
        // Conversion, listener registration and callback draining all run under lock. This keeps
        // onServiceDisconnected from clearing the interface partway through, and lets callbacks
        // see the new interface already set.
        synchronized (connectionHandler.lock) {
            // The converter turns the raw binder into a typed proxy. Both converters shown return
            // a proxy for any non-null binder, reusing a local object only when it already has the
            // proxy type.
            connectionHandler.serviceInterface = (IInterface) connectionHandler.binderConverter.invoke(service);
            // On a null interface, failure telemetry is logged and the queued connected callbacks
            // are neither run nor cleared, so they stay for a later connection.
            if (connectionHandler.serviceInterface == null) {
                LoggerFacade.logErrorMessage(tag, "Obtain casting binder interface failed.");
                TelemetryLogger logger2 = TelemetryLogger.factory.getLogger(connectionHandler.context);
                List<String> tags2 = Preconditions2.tagsFor("metacam_client");
                String deviceType2 = deviceType.toString();
                long nanoTime = System.nanoTime();
                ClientEvent event2 = new ClientEvent("obtain_binder_failed", deviceType2, null, null, tags2, nanoTime);
                TelemetryLogger.logEvent(event2, logger2, false);
            } else {
                if (connectionHandler instanceof LivestreamingConnectionHandler) {
                    LivestreamingConnectionHandler livestreamingHandler = (LivestreamingConnectionHandler) connectionHandler;
                    try {
                        // The cast holds because the livestreaming converter always returns its
                        // proxy type for a non-null binder.
                        ILivestreamingServiceBinder$Stub$Proxy service2 = (ILivestreamingServiceBinder$Stub$Proxy) livestreamingHandler.serviceInterface;
                        if (service2 != null) {
                            LivestreamingServiceConnectionHandler$MetaCamLivestreamStateListener listener = livestreamingHandler.listener;
                            // Every remote call here obtains a request Parcel and a reply Parcel
                            // and recycles both in finally, so they go back to the pool even when
                            // the call throws.
                            Parcel obtain = Parcel.obtain();
                            Parcel obtain_reply = Parcel.obtain();
                            try {
                                // The receiving stub checks this descriptor token before reading
                                // the arguments, so it must match the service's interface name.
                                obtain.writeInterfaceToken("com.lorletix.metacam.ipc.ILivestreamingServiceBinder");
                                // The listener is written as a strong binder so the service can
                                // call back into this process.
                                obtain.writeStrongInterface(listener);
                                // Flags 0 make this a blocking two-way call; readException then
                                // rethrows any exception the service wrote into the reply.
                                service2.remote.transact(10, obtain, obtain_reply, 0);
                                obtain_reply.readException();
                            } finally {
                                obtain_reply.recycle();
                                obtain.recycle();
                            }
                        }
                    } catch (RemoteException ex) {
                        Log.e("LivestreamingServiceConnectionHandler", "IMetaCamServiceBinder.addLivestreamStateListener() throws", ex);
                        TelemetryLogger logger3 = TelemetryLogger.factory.getLogger(((ConnectionHandler) livestreamingHandler).context);
                        String message2 = "addLivestreamStateListener() throws RemoteException";
                        ClientEvent throwing = new ClientEvent("remote_exception_when_using_aidl", deviceType.toString(), ex.getMessage(), message2, Preconditions2.tagsFor("metacam_client"), System.nanoTime());
                        TelemetryLogger.logEvent(throwing, logger3, false);
                    }
                } else if (connectionHandler instanceof CastingConnectionHandler) {
                    CastingConnectionHandler castingHandler = (CastingConnectionHandler) connectionHandler;
                    try {
                        // Same pattern as the livestreaming branch, using the casting proxy and
                        // the casting handler's state listener.
                        IMetaCamServiceBinder$Stub$Proxy service3 = (IMetaCamServiceBinder$Stub$Proxy) castingHandler.serviceInterface;
                        if (service3 != null) {
                            CastingServiceConnectionHandler$MetaCamCastStateListener listener2 = castingHandler.listener;
                            Parcel obtain2 = Parcel.obtain();
                            Parcel obtain_reply2 = Parcel.obtain();
                            try {
                                obtain2.writeInterfaceToken("com.lorletix.metacam.ipc.IMetaCamServiceBinder");
                                obtain2.writeStrongInterface(listener2);
                                service3.remote.transact(10, obtain2, obtain_reply2, 0);
                                obtain_reply2.readException();
                            } finally {
                                obtain_reply2.recycle();
                                obtain2.recycle();
                            }
                        }
                    } catch (RemoteException ex2) {
                        Log.e("CastingServiceConnectionHandler", "IMetaCamServiceBinder.addCastStateListener() throws", ex2);
                        TelemetryLogger logger4 = TelemetryLogger.factory.getLogger(castingHandler.context);
                        String message3 = "addCastStateListener() throws RemoteException";
                        ClientEvent throwing2 = new ClientEvent("remote_exception_when_using_aidl", deviceType.toString(), ex2.getMessage(), message3, Preconditions2.tagsFor("metacam_client"), System.nanoTime());
                        TelemetryLogger.logEvent(throwing2, logger4, false);
                    }
                } else {
                    boolean supported;
                    // Any handler that is neither livestreaming nor casting is treated as a
                    // capture handler here, matching the fallback in getLogTag.
                    CaptureConnectionHandler captureHandler = (CaptureConnectionHandler) connectionHandler;
                    try {
                        ICaptureServiceBinder$Stub$Proxy service4 = (ICaptureServiceBinder$Stub$Proxy) captureHandler.serviceInterface;
                        if (service4 != null) {
                            CaptureServiceConnectionHandler$MetaCamScreenshotStateListener listener3 = captureHandler.screenshotListener;
                            Parcel obtain3 = ICaptureServiceBinder$Stub$Proxy.obtainParcel(service4);
                            Parcel obtain_reply3 = Parcel.obtain();
                            try {
                                obtain3.writeInterfaceToken("com.lorletix.metacam.ipc.ICaptureServiceBinder");
                                obtain3.writeStrongInterface(listener3);
                                // transact returns false when the remote side does not handle the
                                // code. That case becomes a RemoteException so it takes the same
                                // logging path as a real remote failure.
                                supported = service4.remote.transact(8, obtain3, obtain_reply3, 0);
                                if (!supported) {
                                    throw new RemoteException("Method addScreenshotStateListener is unimplemented.");
                                }
                                obtain_reply3.readException();
                            } finally {
                                obtain_reply3.recycle();
                                obtain3.recycle();
                            }
                        }
                        // The screenshot and capture-stopped registrations share one try block, so
                        // if the first throws, the second is skipped.
                        ICaptureServiceBinder$Stub$Proxy service5 = (ICaptureServiceBinder$Stub$Proxy) captureHandler.serviceInterface;
                        if (service5 != null) {
                            CaptureServiceConnectionHandler$MetaCamOnCaptureStoppedListener listener4 = captureHandler.captureStoppedListener;
                            Parcel obtain4 = ICaptureServiceBinder$Stub$Proxy.obtainParcel(service5);
                            Parcel obtain_reply4 = Parcel.obtain();
                            try {
                                obtain4.writeInterfaceToken("com.lorletix.metacam.ipc.ICaptureServiceBinder");
                                obtain4.writeStrongInterface(listener4);
                                supported = service5.remote.transact(10, obtain4, obtain_reply4, 0);
                                if (!supported) {
                                    throw new RemoteException("Method addOnCaptureStoppedListener is unimplemented.");
                                }
                                obtain_reply4.readException();
                            } finally {
                                obtain_reply4.recycle();
                                obtain4.recycle();
                            }
                        }
                    } catch (RemoteException ex3) {
                        // Unlike the livestreaming and casting branches, capture registration
                        // failures are only logged, with no telemetry event.
                        Log.e("CaptureServiceConnectionHandler", "ICaptureServiceBinder.addScreenshotStateListener() throws", ex3);
                    }
                    // The capture-state and instant-replay registrations each get their own try
                    // block, so a failure in one does not skip the other.
                    try {
                        Log.i("CaptureServiceConnectionHandler", "CaptureServiceConnectionHandler.onServiceConnected() addCaptureStateListener");
                        ICaptureServiceBinder$Stub$Proxy service6 = (ICaptureServiceBinder$Stub$Proxy) captureHandler.serviceInterface;
                        if (service6 != null) {
                            CaptureServiceConnectionHandler$MetaCamCaptureStateListener listener5 = captureHandler.captureStateListener;
                            Parcel obtain5 = ICaptureServiceBinder$Stub$Proxy.obtainParcel(service6);
                            Parcel obtain_reply5 = Parcel.obtain();
                            try {
                                obtain5.writeInterfaceToken("com.lorletix.metacam.ipc.ICaptureServiceBinder");
                                obtain5.writeStrongInterface(listener5);
                                supported = service6.remote.transact(14, obtain5, obtain_reply5, 0);
                                if (!supported) {
                                    throw new RemoteException("Method addCaptureStateListener is unimplemented.");
                                }
                                obtain_reply5.readException();
                            } finally {
                                obtain_reply5.recycle();
                                obtain5.recycle();
                            }
                        }
                    } catch (RemoteException ex5) {
                        Log.e("CaptureServiceConnectionHandler", "ICaptureServiceBinder.addCaptureStateListener() throws", ex5);
                    }
                    try {
                        ICaptureServiceBinder$Stub$Proxy service7 = (ICaptureServiceBinder$Stub$Proxy) captureHandler.serviceInterface;
                        if (service7 != null) {
                            CaptureServiceConnectionHandler$MetaCamInstantReplayClipListener listener6 = captureHandler.instantReplayClipListener;
                            Parcel obtain6 = ICaptureServiceBinder$Stub$Proxy.obtainParcel(service7);
                            Parcel obtain_reply6 = Parcel.obtain();
                            try {
                                obtain6.writeInterfaceToken("com.lorletix.metacam.ipc.ICaptureServiceBinder");
                                obtain6.writeStrongInterface(listener6);
                                supported = service7.remote.transact(19, obtain6, obtain_reply6, 0);
                                if (!supported) {
                                    throw new RemoteException("Method addInstantReplayClipListener is unimplemented.");
                                }
                                obtain_reply6.readException();
                            } finally {
                                obtain_reply6.recycle();
                                obtain6.recycle();
                            }
                        }
                    } catch (RemoteException ex6) {
                        Log.e("CaptureServiceConnectionHandler", "ICaptureServiceBinder.addInstantReplayClipListener() throws", ex6);
                    }
                }
                // Callbacks run while the lock is still held, and the set is cleared only after
                // all of them finish. Each callback registered before this connection therefore
                // fires once.
                Set<ConnectedCallback> set = connectionHandler.callbacks;
                Iterator<ConnectedCallback> it = set.iterator();
                while (it.hasNext()) {
                    ConnectedCallback callback = (ConnectedCallback) it.next();
                    callback.onConnected();
                }
                set.clear();
            }
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        String tag = this.handler.getLogTag();
        LoggerFacade.logVerboseMessage(tag, "ServiceConnection.onServiceDisconnected()");
        // Clearing under the same lock keeps this from interleaving with conversion and
        // registration. Pending connected callbacks stay queued until the next successful
        // connection.
        synchronized (this.handler.lock) {
            this.handler.serviceInterface = null;
        }
    }
}
