package com.lorletix.assistant.launcher;

import android.app.Activity;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays a client app of the assistant's SDK binders (IAssistantService, or IOculusAssistantService
 * with oculus set): it subscribes with a subscriber binder of its own, posts messages, and records
 * every callback that the assistant makes on that subscriber. Calls go through raw transactions in
 * the interfaces' wire format.
 */
public final class SdkClient {
    private static final String SERVICE = "com.facebook.assistant.sdk.app.aidl.IAssistantService";
    private static final String SUBSCRIBER = "com.facebook.assistant.sdk.app.aidl.IAssistantSubscriber";
    private static final String OCULUS_SERVICE = "com.lorletix.assistant.api.IOculusAssistantService";
    private static final String OCULUS_SUBSCRIBER = "com.lorletix.assistant.api.IOculusAssistantSubscriber";

    private final IBinder service;
    private final boolean oculus;
    /** The key the assistant gave each subscribed type. */
    public final Map<String, String> keys = new HashMap<>();
    /** Callbacks in arrival order, as "onMessage NAME {bundle}" and the like. */
    public final List<String> received = Collections.synchronizedList(new ArrayList<>());
    /** Where the log and the callbacks stood at the last subscribe, unsubscribe or post. */
    private int logMark;
    private int receivedMark;
    /** The app's activity that a click step showed. */
    private Activity shown;

    private final Binder subscriber = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code < 1 || code > 4) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(oculus ? OCULUS_SUBSCRIBER : SUBSCRIBER);
            String first = data.readString();
            boolean withBundle = oculus ? code == 1 : code == 1 || code == 4;
            String second = withBundle
                    ? Delivery.describe(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null)
                    : data.readString();
            String name = oculus ? new String[] {"", "onEvent", "onMessage", "onStatus", ""}[code]
                    : new String[] {"", "onMessage", "onActivated", "", "onError"}[code];
            received.add(name + " " + first + " " + second);
            reply.writeNoException();
            return true;
        }
    };

    public SdkClient(IBinder service, boolean oculus) {
        this.service = service;
        this.oculus = oculus;
    }

    private Parcel call(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        data.setDataPosition(0);
        service.transact(code, data, reply, 0);
        reply.readException();
        data.recycle();
        return reply;
    }

    private Parcel start() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(oculus ? OCULUS_SERVICE : SERVICE);
        return data;
    }

    /** Subscribes to type and returns the key the assistant answers with. */
    public String subscribe(String type) throws RemoteException {
        Parcel data = start();
        data.writeString(type);
        data.writeStrongBinder(subscriber);
        Parcel reply = call(1, data);
        String key = reply.readString();
        reply.recycle();
        keys.put(type, key);
        return key;
    }

    public void unsubscribe(String type) throws RemoteException {
        Parcel data = start();
        data.writeString(type);
        data.writeString(keys.get(type));
        call(2, data).recycle();
    }

    /** Posts a message of type; IAssistantService sends it under the key of the first subscription. */
    public void post(String type, Bundle message) throws RemoteException {
        Parcel data = start();
        if (!oculus) {
            data.writeString(keys.isEmpty() ? null : keys.values().iterator().next());
        }
        data.writeString(type);
        data.writeInt(1);
        message.writeToParcel(data, 0);
        call(3, data).recycle();
    }

    /** Whether a callback about type ("onMessage TYPE ...", for one) arrived since the last subscribe, unsubscribe or post. */
    private boolean hasCallback(String type) {
        synchronized (received) {
            return received.subList(receivedMark, received.size()).stream()
                    .anyMatch(line -> line.startsWith("onMessage " + type + " "));
        }
    }

    /** Whether the log holds text in a line logged since the last subscribe, unsubscribe or post. */
    private boolean hasLogLine(String text) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (int i = logMark; i < logs.size(); i++) {
            if ((logs.get(i).tag + ": " + logs.get(i).msg).contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Waits until at least count callbacks arrived or timeoutMs passed; returns what arrived. */
    public List<String> await(int count, long timeoutMs) throws InterruptedException {
        waitUntil(() -> received.size() >= count, timeoutMs);
        return new ArrayList<>(received);
    }

    /** Lets the app run until arrived holds or timeoutMs passed; returns whether it holds. */
    public static boolean waitUntil(java.util.function.BooleanSupplier arrived, long timeoutMs)
            throws InterruptedException {
        for (long end = System.currentTimeMillis() + timeoutMs; !arrived.getAsBoolean()
                && System.currentTimeMillis() < end; ) {
            Delivery.settle();
            Thread.sleep(10);
        }
        return arrived.getAsBoolean();
    }

    /**
     * Runs launcher steps: subscribe:TYPE, unsubscribe:TYPE, post:TYPE[?KEY=VALUE&...] (the message
     * is the -e extras plus those string values), wait:MS, until:TYPE[:MS], until:log=TEXT[:MS] and
     * click:LABEL.
     */
    public void run(List<String> steps, Bundle extras, java.io.PrintStream out) throws Exception {
        for (String step : steps) {
            int colon = step.indexOf(':');
            String verb = step.substring(0, colon);
            String arg = step.substring(colon + 1);
            if (!verb.equals("wait") && !verb.equals("until")) {
                logMark = ShadowLog.getLogs().size();
                receivedMark = received.size();
            }
            switch (verb) {
                case "subscribe":
                    out.println("== subscribed to " + arg + ": key " + subscribe(arg));
                    break;
                case "unsubscribe":
                    unsubscribe(arg);
                    out.println("== unsubscribed from " + arg);
                    break;
                case "post": {
                    Uri uri = Uri.parse("post:/" + arg); // hierarchical, so that its query can be read
                    String type = arg.contains("?") ? arg.substring(0, arg.indexOf('?')) : arg;
                    Bundle message = new Bundle(extras);
                    for (String name : uri.getQueryParameterNames()) {
                        message.putString(name, uri.getQueryParameter(name));
                    }
                    post(type, message);
                    out.println("== posted " + type + " " + Delivery.describe(message));
                    break;
                }
                case "wait":
                    await(Integer.MAX_VALUE, Long.parseLong(arg));
                    break;
                case "until": { // until:TYPE[:MS] waits for a callback of TYPE, until:log=TEXT[:MS] for a log line
                    // holding TEXT, that came since the last subscribe, unsubscribe or post (up to MS, 30 s by default)
                    String what = arg.matches(".*:[0-9]+") ? arg.substring(0, arg.lastIndexOf(':')) : arg;
                    long timeoutMs = what.equals(arg) ? 30_000 : Long.parseLong(arg.substring(what.length() + 1));
                    boolean got = waitUntil(what.startsWith("log=")
                            ? () -> hasLogLine(what.substring(4)) : () -> hasCallback(what), timeoutMs);
                    out.println("== " + (got ? "got " : "nothing of ") + what);
                    break;
                }
                case "click": { // taps LABEL on the app's activity shown, else on the next one it starts (up to 30 s), shown now
                    if (shown == null || shown.isFinishing()) {
                        shown = Delivery.showStarted(out, 30_000);
                    }
                    out.println("== click " + arg + (shown != null && Delivery.click(shown, arg) ? "" : ": nothing shown is labelled so"));
                    break;
                }
                default:
                    throw new IllegalArgumentException("unknown sdk step: " + step);
            }
        }
        out.println("== subscriber callbacks");
        for (String line : await(0, 0)) {
            out.println(line);
        }
    }
}
