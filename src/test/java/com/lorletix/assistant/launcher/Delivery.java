package com.lorletix.assistant.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.app.appfunctions.AppFunctionException;
import android.app.appfunctions.AppFunctionService;
import android.app.appfunctions.ExecuteAppFunctionRequest;
import android.app.appfunctions.ExecuteAppFunctionResponse;
import android.app.appsearch.GenericDocument;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.IBinder;
import android.os.Looper;
import android.os.OutcomeReceiver;
import android.provider.Settings;
import android.view.View;
import com.google.gson.Gson;

import com.lorletix.common.settings.aidl.ISettingsProvider;
import com.lorletix.metacam.capture.CaptureServiceBinder;
import com.lorletix.settings.SettingsProviderService;
import com.lorletix.vrshell.privateipc.ShellUiActions;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/**
 * Delivers what the launcher's command line names to the booted app, the way the Android system
 * would, and prints what the app logged, started, sent and posted.
 *
 * <pre>
 * (nothing)                                      boot only
 * broadcast ACTION [--ordered] [--to CLASS]      a broadcast to the manifest's receivers
 *           [--from PACKAGE]                     sent by PACKAGE (a PendingIntent of it as caller_identity)
 * start-service CLASS [--action A]               a service start
 * bind CLASS --interface IFACE --call M [ARG...] a bind with one binder call
 * sdk CLASS [--interface oculus] STEP...          an SDK client app: subscribe:TYPE, post:TYPE[?K=V&..],
 *     [--from PACKAGE]                           unsubscribe:TYPE, wait:MS, until:TYPE[:MS],
 *                                                until:log=TEXT[:MS]; prints its callbacks (the oculus
 *                                                client binds with the IOculusAssistantService action;
 *                                                its binder calls come from PACKAGE's uid)
 * activity CLASS [--png FILE] [--click LABEL]... an activity start, taps on what is labelled LABEL,
 *                                                and a PNG of its window
 * click LABEL...                                 taps on the window of the activity that the app started
 *                                                (after --then), else of the one "activity" started before
 * provider call AUTHORITY METHOD [ARG]           a content-provider call
 * provider open URI                              a content-provider openFile
 * dump CLASS [ARG...]                            a dumpsys of a service: its dump output
 * job CLASS ID                                   the job scheduler starts job ID on the job service CLASS
 * cat PATH                                       prints a file of the app's files directory
 * appfunction ID [-p NAME=VALUE]...              an app-function call (-p typed as -e)
 * wait MS                                        lets MS milliseconds pass (clock and real time)
 * setting NAME                                   prints a system setting (Settings.Global)
 * shell surface|layer NAME [--host H] [--extra X] the shell tells its registered UI-action listeners of a
 *                                                surface event (from host H) or a layer event (X: extra/args)
 * A --then B ...                                 A, then B, in one run
 * options: -e KEY=VALUE (string extra; KEY:int= KEY:long= KEY:bool= KEY:float= KEY:intent=ACTION for others,
 *                        KEY:json=CLASS=JSON for a Serializable of CLASS read from JSON,
 *                        KEY:bundle=K1=V1&K2:type=V2 for a nested Bundle)
 *          --network on|off   --setting NAME=VALUE (Settings.Global)
 *          --file PATH=SOURCE (a copy of SOURCE at PATH in the app's files directory)
 *          --bound CLASS (the app's own binds of its service CLASS get that service's binder)
 *          --mic on|muted (the microphone)   --account TOKEN (the device account's assistant token)
 *          --mic-file FILE (what the microphone hears: 16-bit 16 kHz mono PCM, little-endian)
 *          --transcript TEXT (what the speech recogniser stand-in hears in the audio: see OacrRecognizer)
 *          --user ID (the device account's user id)   --grant PERMISSION (granted to the app by the user)
 *          --front PACKAGE/ACTIVITY (the OS shows that activity in front: a visible recent task)
 *          --pref FILE/KEY[:type]=VALUE (a value in the app's shared preferences FILE, typed as -e)
 *          --prop NAME=VALUE (a system property of the device, e.g. init.svc.voiceassistantserver=running)
 *          --responses FILE (what the voice client's server answers: see the voice client stand-in)
 *          --http FILE [--http-type TYPE] (a local HTTP server on 127.0.0.1 answers every request
 *                        with FILE, of TYPE (default by extension); the setting http_server_override
 *                        points the app's HTTP clients at it; the report lists the requests)
 *          --tts (the TTS server: a local stand-in on 127.0.0.1, which the setting http_server_override points
 *                        the app's HTTP clients at, answers /v2/speak with PCM16 audio made from the text)
 *          --interactions FILE (the activity log's interactions, a JSON array, that its GraphQL server answers with)
 *          --installed PACKAGE/ACTIVITY[:SCHEME] (an installed app: its launcher activity, opening SCHEME links too)
 *          --app-function PACKAGE/ID[=ANSWER] (an installed app offering app function ID, which answers
 *                        ANSWER, K1=V1&K2:type=V2; its calls are reported)
 *          --app-actions PACKAGE=FILE (an installed app registering the app actions of the XML FILE)
 *          --tts-personas FILE (the OS's TTS voices provider serves the rows of FILE: see TtsPersonasHost)
 * </pre>
 */
public final class Delivery {
    /** The broadcasts that the launcher itself sent, left out of the report. */
    private static final List<Intent> delivered = new ArrayList<>();
    /** The activity the last "activity" command started. */
    private static Activity shown;
    /** Services the "system" has created, one instance per class, as Android keeps them. */
    private static final Map<String, ServiceController<?>> services = new HashMap<>();

    private Delivery() {
    }

    public static void run(String[] args, PrintStream out) throws Exception {
        // "A --then B": deliver A, then B, in one run (one report at the end).
        List<String> all = Arrays.asList(args);
        int then = all.indexOf("--then");
        if (then >= 0) {
            deliver(all.subList(0, then).toArray(new String[0]), out);
            run(all.subList(then + 1, all.size()).toArray(new String[0]), out);
            return;
        }
        deliver(args, out);
        report(out);
    }

    private static void deliver(String[] args, PrintStream out) throws Exception {
        List<String> words = new ArrayList<>(Arrays.asList(args));
        Bundle extras = new Bundle();
        Bundle params = new Bundle();
        Map<String, String> opts = new HashMap<>();
        List<String> rest = new ArrayList<>();
        List<String> clicks = new ArrayList<>();
        List<String> bound = new ArrayList<>();
        for (int i = 0; i < words.size(); i++) {
            String w = words.get(i);
            if (w.equals("-e")) {
                putExtra(extras, words.get(++i));
            } else if (w.equals("-p")) {
                putExtra(params, words.get(++i));
            } else if (w.equals("--ordered")) {
                opts.put(w, "true");
            } else if (w.equals("--tts")) { // the TTS server: a local stand-in that speaks the texts it gets
                TtsServer.start();
            } else if (w.startsWith("--") && i + 1 < words.size()) {
                String value = words.get(++i);
                if (w.equals("--setting")) {
                    setting(value);
                } else if (w.equals("--network")) {
                    network(value.equals("on"));
                } else if (w.equals("--file")) {
                    file(value);
                } else if (w.equals("--bound")) { // the app's binds of its own service CLASS reach it
                    bound.add(value);
                } else if (w.equals("--installed")) {
                    installed(value);
                } else if (w.equals("--app-function")) {
                    OtherApps.appFunction(value);
                } else if (w.equals("--app-actions")) {
                    OtherApps.appActions(value);
                } else if (w.equals("--tts-personas")) {
                    TtsPersonasHost.serve(new File(value));
                } else if (w.equals("--mic")) {
                    ((android.media.AudioManager) RuntimeEnvironment.getApplication()
                            .getSystemService(Context.AUDIO_SERVICE)).setMicrophoneMute(value.equals("muted"));
                } else if (w.equals("--grant")) { // a runtime permission the user granted the app
                    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(value);
                } else if (w.equals("--front")) {
                    front(ComponentName.unflattenFromString(value));
                } else if (w.equals("--account")) {
                    account(value);
                } else if (w.equals("--user")) {
                    user(value);
                } else if (w.equals("--pref")) {
                    pref(value);
                } else if (w.equals("--prop")) { // a system property of the device, as its init sets it
                    android.os.SystemProperties.set(value.substring(0, value.indexOf('=')), value.substring(value.indexOf('=') + 1));
                } else if (w.equals("--click")) {
                    clicks.add(value);
                } else if (w.equals("--interactions")) {
                    GraphQlServer.start(new File(value));
                } else if (w.equals("--mic-file")) {
                    micFile(new File(value));
                } else if (w.equals("--transcript")) {
                    System.setProperty(OacrRecognizer.TRANSCRIPT_PROPERTY, value);
                } else if (w.equals("--responses")) {
                    System.setProperty("metaai.voice.responses", new File(value).getAbsolutePath());
                } else {
                    opts.put(w, value);
                }
            } else {
                rest.add(w);
            }
        }
        Context context = RuntimeEnvironment.getApplication();
        hosts();
        for (String value : bound) { // made once the hosts are up: its creation may bind them
            Intent own = new Intent().setClassName(RuntimeEnvironment.getApplication(), value);
            shadowOf(RuntimeEnvironment.getApplication())
                    .setComponentNameAndServiceForBindServiceForIntent(own, own.getComponent(), bind(own));
        }
        if (opts.containsKey("--http")) {
            httpStandIn(opts.get("--http"), opts.get("--http-type"));
        }
        String command = rest.isEmpty() ? "" : rest.get(0);
        switch (command) {
            case "":
                break;
            case "broadcast": {
                Intent intent = new Intent(rest.get(1)).putExtras(extras);
                delivered.add(intent);
                if (opts.containsKey("--to")) {
                    intent.setClassName(context, opts.get("--to"));
                }
                if (opts.containsKey("--from")) {
                    intent.putExtra("caller_identity", identity(opts.get("--from")));
                }
                for (ResolveInfo info : context.getPackageManager().queryBroadcastReceivers(intent, 0)) {
                    reportIfMissing(info.activityInfo.name, out);
                }
                if (opts.containsKey("--ordered")) {
                    Bundle result = orderedBroadcast(intent);
                    out.println("== ordered broadcast result");
                    out.println("code=" + result.getInt("code") + " data=" + result.getString("data")
                            + " extras=" + describe(result.getBundle("extras")));
                } else if (opts.containsKey("--to")) {
                    // An explicit broadcast reaches the named receiver only (Robolectric would hand
                    // it to every receiver whose filter matches).
                    BroadcastReceiver receiver = Class.forName(opts.get("--to")).asSubclass(BroadcastReceiver.class)
                            .getDeclaredConstructor().newInstance();
                    receiver.onReceive(context, intent);
                    settle();
                } else {
                    context.sendBroadcast(intent);
                    settle();
                }
                break;
            }
            case "start-service": {
                Intent intent = new Intent().setClassName(context, rest.get(1)).putExtras(extras);
                if (opts.containsKey("--action")) {
                    intent.setAction(opts.get("--action"));
                }
                startService(intent);
                break;
            }
            case "bind": {
                Intent intent = new Intent().setClassName(context, rest.get(1)).putExtras(extras);
                if (opts.containsKey("--action")) {
                    intent.setAction(opts.get("--action"));
                }
                IBinder binder = bind(intent);
                out.println("== bound " + rest.get(1) + ": " + binder);
                if (opts.containsKey("--call")) {
                    Object value = call(binder, opts.get("--interface"), opts.get("--call"),
                            rest.subList(2, rest.size()));
                    out.println("== " + opts.get("--call") + " returned");
                    out.println(value instanceof Object[] ? new Gson().toJson(value) : value);
                }
                break;
            }
            case "sdk": {
                Intent intent = new Intent().setClassName(context, rest.get(1));
                if ("oculus".equals(opts.get("--interface"))) {
                    intent.setAction("com.lorletix.assistant.api.IOculusAssistantService");
                }
                if (opts.containsKey("--from")) {
                    callerUid(opts.get("--from"));
                }
                IBinder binder = bind(intent);
                out.println("== bound " + rest.get(1) + ": " + binder);
                new SdkClient(binder, "oculus".equals(opts.get("--interface")))
                        .run(rest.subList(2, rest.size()), extras, out);
                break;
            }
            case "activity": {
                Intent intent = new Intent().setClassName(context, rest.get(1)).putExtras(extras);
                reportIfMissing(rest.get(1), out);
                Activity activity = startActivity(Class.forName(rest.get(1)).asSubclass(Activity.class), intent);
                shown = activity;
                awaitGraphQl();
                for (String label : clicks) {
                    out.println("== click " + label + (click(activity, label) ? "" : ": nothing shown is labelled so"));
                    awaitGraphQl();
                    if (opts.containsKey("--wait")) { // lets the app's background work of the click run (ms)
                        waitFor(Long.parseLong(opts.get("--wait")));
                    }
                }
                File png = new File(opts.getOrDefault("--png",
                        "target/" + activity.getClass().getSimpleName() + ".png"));
                savePng(activity, png);
                out.println("== activity " + rest.get(1) + " shown, window saved to " + png);
                break;
            }
            case "click": { // taps on the window of the activity that the app started, else of the one "activity" started earlier in this run
                Activity started = showStarted(out, 0);
                shown = started != null ? started : shown;
                if (shown == null) {
                    out.println("== click: no activity is shown");
                    break;
                }
                for (String label : rest.subList(1, rest.size())) {
                    out.println("== click " + label + (click(shown, label) ? "" : ": nothing shown is labelled so"));
                    awaitGraphQl();
                    if (opts.containsKey("--wait")) {
                        waitFor(Long.parseLong(opts.get("--wait")));
                    }
                }
                File png = new File(opts.getOrDefault("--png", "target/" + shown.getClass().getSimpleName() + ".png"));
                savePng(shown, png);
                out.println("== activity " + shown.getClass().getName() + (shown.isFinishing() ? " finishing" : " shown")
                        + ", window saved to " + png);
                break;
            }
            case "wait": {
                waitFor(Long.parseLong(rest.get(1)));
                break;
            }
            case "setting": {
                out.println("== setting " + rest.get(1) + "=" + Settings.Global.getString(context.getContentResolver(), rest.get(1)));
                break;
            }
            case "provider": {
                if (rest.get(1).equals("open")) {
                    byte[] bytes = openFile(Uri.parse(rest.get(2)));
                    out.println("== " + rest.get(2) + ": " + bytes.length + " bytes");
                } else {
                    Bundle result = context.getContentResolver().call(
                            Uri.parse("content://" + rest.get(2)), rest.get(3),
                            rest.size() > 4 ? rest.get(4) : null, extras);
                    out.println("== provider call " + rest.get(3) + " returned " + describe(result));
                }
                break;
            }
            case "job": {
                out.println("== job " + rest.get(2) + " of " + rest.get(1) + ": "
                        + startJob(rest.get(1), Integer.parseInt(rest.get(2))));
                break;
            }
            case "dump": {
                String text = dump(rest.get(1), rest.subList(2, rest.size()).toArray(new String[0]));
                out.println("== dump " + rest.get(1));
                out.print(text);
                break;
            }
            case "cat": {
                out.println("== " + rest.get(1));
                out.println(new String(java.nio.file.Files.readAllBytes(
                        new File(context.getFilesDir(), rest.get(1)).toPath()), java.nio.charset.StandardCharsets.UTF_8));
                break;
            }
            case "shell": { // the OS shell's surface or layer event, to the listeners registered with it
                String extra = opts.getOrDefault("--extra", "");
                int reached = rest.get(1).equals("layer")
                        ? ShellUiActions.layerEvent(rest.get(2), extra)
                        : ShellUiActions.surfaceEvent(rest.get(2), extra, opts.get("--host"));
                settle();
                out.println("== shell " + rest.get(1) + " event " + rest.get(2) + " reached " + reached + " listener(s)");
                break;
            }
            case "appfunction": {
                Object outcome = executeAppFunction(rest.get(1), params);
                out.println("== appfunction " + rest.get(1) + " returned");
                out.println(outcome instanceof ExecuteAppFunctionResponse
                        ? ((ExecuteAppFunctionResponse) outcome).getResultDocument()
                        : "error " + ((AppFunctionException) outcome).getErrorCode() + ": "
                                + ((AppFunctionException) outcome).getErrorMessage());
                break;
            }
            default:
                throw new IllegalArgumentException("unknown command: " + command);
        }
    }

    /** Says so when a component that the manifest names is not in the build yet. */
    private static void reportIfMissing(String className, PrintStream out) {
        try {
            Class.forName(className);
        } catch (ClassNotFoundException e) {
            out.println("== " + className + " is not in the build yet (build-excludes.txt)");
        }
    }

    /** Reads one -e KEY[:type]=VALUE into the extras. */
    static void putExtra(Bundle extras, String spec) throws ClassNotFoundException {
        int eq = spec.indexOf('=');
        String key = spec.substring(0, eq);
        String value = spec.substring(eq + 1);
        String type = "";
        int colon = key.indexOf(':');
        if (colon >= 0) {
            type = key.substring(colon + 1);
            key = key.substring(0, colon);
        }
        switch (type) {
            case "int": extras.putInt(key, Integer.parseInt(value)); break;
            case "long": extras.putLong(key, Long.parseLong(value)); break;
            case "bool": extras.putBoolean(key, Boolean.parseBoolean(value)); break;
            case "float": extras.putFloat(key, Float.parseFloat(value)); break;
            case "intent": extras.putParcelable(key, new Intent(value)); break;
            case "bundle": { // KEY:bundle=K1=V1&K2:type=V2, a nested Bundle of such extras
                Bundle nested = new Bundle();
                for (String pair : value.split("&")) {
                    putExtra(nested, pair);
                }
                extras.putBundle(key, nested);
                break;
            }
            case "json": { // KEY:json=CLASS=JSON, a Serializable of that class read from JSON
                int sep = value.indexOf('=');
                Class<?> serializable = Class.forName(value.substring(0, sep));
                extras.putSerializable(key, (Serializable) new Gson().fromJson(value.substring(sep + 1), serializable));
                break;
            }
            default: extras.putString(key, value);
        }
    }

    /** Host state: a system setting, as the OS settings provider holds it. */
    public static void setting(String spec) {
        int eq = spec.indexOf('=');
        Settings.Global.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                spec.substring(0, eq), spec.substring(eq + 1));
    }

    /** Host state: a file in the app's files directory, PATH=SOURCE (a copy of SOURCE). */
    public static void file(String spec) throws java.io.IOException {
        int eq = spec.indexOf('=');
        File target = new File(RuntimeEnvironment.getApplication().getFilesDir(), spec.substring(0, eq));
        target.getParentFile().mkdirs();
        java.nio.file.Files.copy(new File(spec.substring(eq + 1)).toPath(), target.toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    }

    /** What the system gives a sender to prove who it is: a PendingIntent created by package. */
    public static android.app.PendingIntent identity(String packageName) {
        android.app.PendingIntent token = android.app.PendingIntent.getBroadcast(RuntimeEnvironment.getApplication(), 0,
                new Intent("caller_identity"), android.app.PendingIntent.FLAG_IMMUTABLE);
        shadowOf(token).setCreatorPackage(packageName);
        return token;
    }

    /**
     * Host state: the binder calls that follow come from another app, PACKAGE, installed under a uid
     * of its own.
     */
    public static void callerUid(String packageName) {
        int uid = 10000 + Math.abs(packageName.hashCode() % 50000);
        org.robolectric.shadows.ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.setPackagesForUid(uid, packageName);
        pm.setNameForUid(uid, packageName);
        org.robolectric.shadows.ShadowBinder.setCallingUid(uid);
    }

    /**
     * Host state: what the microphone hears, the 16-bit PCM samples of file (16 kHz mono,
     * little-endian), then silence.
     */
    public static void micFile(File file) throws java.io.IOException {
        java.nio.ByteBuffer pcm = java.nio.ByteBuffer.wrap(java.nio.file.Files.readAllBytes(file.toPath()))
                .order(java.nio.ByteOrder.LITTLE_ENDIAN);
        org.robolectric.shadows.ShadowAudioRecord.setSource(new org.robolectric.shadows.ShadowAudioRecord.AudioRecordSource() {
            @Override
            public synchronized int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                int count = Math.min(sizeInBytes, pcm.remaining());
                pcm.get(audioData, offsetInBytes, count);
                return count;
            }

            @Override
            public synchronized int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                int count = Math.min(sizeInShorts, pcm.remaining() / 2);
                for (int i = 0; i < count; i++) {
                    audioData[offsetInShorts + i] = pcm.getShort();
                }
                return count;
            }

            @Override
            public synchronized int readInDirectBuffer(java.nio.ByteBuffer buffer, int sizeInBytes, boolean isBlocking) {
                int count = Math.min(sizeInBytes, pcm.remaining());
                for (int i = 0; i < count; i++) {
                    buffer.put(pcm.get());
                }
                return count;
            }
        });
    }

    /** Host state: another app, PACKAGE/ACTIVITY, is installed with that activity. */
    public static void installed(ComponentName activity) {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(activity);
    }

    /** Host state: the OS shows PACKAGE/ACTIVITY in front (its visible recent task and foreground process). */
    public static void front(ComponentName activity) {
        android.app.ActivityManager.RecentTaskInfo task = new android.app.ActivityManager.RecentTaskInfo();
        task.topActivity = activity;
        task.baseIntent = new Intent(Intent.ACTION_MAIN).setComponent(activity);
        org.robolectric.util.ReflectionHelpers.setField(task, "isVisible", true);
        android.app.ActivityManager.RunningAppProcessInfo process = new android.app.ActivityManager.RunningAppProcessInfo(
                activity.getPackageName(), 0, new String[] {activity.getPackageName()});
        process.importance = android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        android.app.ActivityManager am = (android.app.ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setRecentTasks(java.util.Collections.singletonList(task));
        shadowOf(am).setProcesses(java.util.Collections.singletonList(process));
    }

    /** Host state: the device account (type com.lorletix) and its assistant token (oc_uat). */
    public static void account(String token) {
        android.accounts.AccountManager am = android.accounts.AccountManager.get(RuntimeEnvironment.getApplication());
        android.accounts.Account account = new android.accounts.Account("user", "com.lorletix");
        am.addAccountExplicitly(account, null, null);
        am.setAuthToken(account, "oc_uat", token);
        am.setAuthToken(account, "", token); // the account service's default token type is the same token
    }

    /** App state left by earlier runs: one value in the shared preferences file FILE (FILE/KEY=VALUE). */
    public static void pref(String spec) throws Exception {
        int slash = spec.indexOf('/');
        Bundle value = new Bundle();
        putExtra(value, spec.substring(slash + 1));
        String key = value.keySet().iterator().next();
        android.content.SharedPreferences.Editor editor = RuntimeEnvironment.getApplication()
                .getSharedPreferences(spec.substring(0, slash), Context.MODE_PRIVATE).edit();
        Object v = value.get(key);
        if (v instanceof Boolean) {
            editor.putBoolean(key, (Boolean) v);
        } else if (v instanceof Integer) {
            editor.putInt(key, (Integer) v);
        } else if (v instanceof Long) {
            editor.putLong(key, (Long) v);
        } else if (v instanceof Float) {
            editor.putFloat(key, (Float) v);
        } else {
            editor.putString(key, (String) v);
        }
        editor.commit();
    }

    /** Host state: the user id that the device account's sign-in gave (token user_id). */
    public static void user(String userId) {
        android.accounts.AccountManager am = android.accounts.AccountManager.get(RuntimeEnvironment.getApplication());
        android.accounts.Account account = new android.accounts.Account("user", "com.lorletix");
        am.addAccountExplicitly(account, null, null);
        am.setAuthToken(account, "user_id", userId);
    }

    /** The metacam capture service the app binds (what it was asked is in its requests). */
    public static CaptureServiceBinder captureService;

    /**
     * The other programs' bound services the app reaches, as the system would bind them: the OS
     * settings provider (its settings live in Settings.Global, where --setting writes) and the
     * metacam capture service, the app manager (OCMS).
     */
    public static void hosts() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(ISettingsProvider.DESCRIPTOR).setPackage("com.lorletix.settings"),
                new ComponentName("com.lorletix.settings", SettingsProviderService.class.getName()),
                new SettingsProviderService(app));
        ComponentName capture = new ComponentName("com.lorletix.metacam", "com.lorletix.metacam.capture.CaptureService");
        captureService = new CaptureServiceBinder();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent().setComponent(capture), capture, captureService);
        // The shell: LAUNCH (intent_data: a package) starts that app's launcher activity.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Intent launch = context.getPackageManager().getLaunchIntentForPackage(intent.getStringExtra("intent_data"));
                if (launch != null) {
                    context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }
        }, new android.content.IntentFilter("com.lorletix.vrshell.intent.action.LAUNCH"), Context.RECEIVER_EXPORTED);
        ComponentName ocms = new ComponentName("com.lorletix.ocms", "com.lorletix.ocms.am.service.AppManagerService");
        appManager = new com.lorletix.ocms.am.service.AppManagerServiceBinder("1");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.lorletix.ocms.am.service.AppManagerService.BIND").setComponent(ocms), ocms, appManager);
        layerService = new com.lorletix.vrshell.privateipc.LayerIPCService();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.lorletix.vrshell.privateipc.ILayerIPCService").setPackage("com.lorletix.vrshell"),
                new ComponentName("com.lorletix.vrshell", "com.lorletix.vrshell.privateipc.LayerIPCService"), layerService);
        ownServices(app);
        volumetricWindowManager = new horizonos.app.volumetricwindow.VolumetricWindowManager();
        systemService(app, "volumetric_window", horizonos.app.volumetricwindow.VolumetricWindowManager.class, volumetricWindowManager);
        worldManager = new horizonos.app.world.WorldManager();
        systemService(app, "world", horizonos.app.world.WorldManager.class, worldManager);
    }

    /** The headset OS's volumetric window and world managers (what the host set on them is what they report). */
    public static horizonos.app.volumetricwindow.VolumetricWindowManager volumetricWindowManager;
    public static horizonos.app.world.WorldManager worldManager;

    /** Host state: a system service of the headset OS, found by its name and by its class. */
    private static void systemService(Application app, String name, Class<?> type, Object service) {
        Map<Class<?>, String> names = org.robolectric.util.ReflectionHelpers.getStaticField(
                android.app.SystemServiceRegistry.class, "SYSTEM_SERVICE_NAMES");
        names.put(type, name);
        shadowOf(app).setSystemService(name, service);
    }

    /**
     * The app's binds of its own services by their manifest actions (package set to the app) reach
     * them, as the system resolves them: the service is created when the first call goes through.
     */
    private static void ownServices(Application app) {
        android.content.pm.PackageManager pm = app.getPackageManager();
        android.content.pm.ServiceInfo[] all;
        try {
            all = pm.getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_SERVICES).services;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        for (android.content.pm.ServiceInfo info : all != null ? all : new android.content.pm.ServiceInfo[0]) {
            ComponentName component = new ComponentName(app.getPackageName(), info.name);
            for (android.content.IntentFilter filter : shadowOf(pm).getIntentFiltersForService(component)) {
                for (int i = 0; i < filter.countActions(); i++) {
                    Intent intent = new Intent(filter.getAction(i)).setPackage(app.getPackageName());
                    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, component,
                            new OwnServiceBinder(new Intent(intent).setComponent(component)));
                }
            }
        }
    }

    /** The binder of one of the app's own services, which the first call through it creates and binds. */
    private static final class OwnServiceBinder extends android.os.Binder {
        private final Intent intent;
        private IBinder target;

        OwnServiceBinder(Intent intent) {
            this.intent = intent;
        }

        private IBinder target() {
            if (target == null) {
                try {
                    target = controller(intent.getComponent().getClassName()).get().onBind(intent);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
            return target;
        }

        @Override
        public android.os.IInterface queryLocalInterface(String descriptor) {
            return target().queryLocalInterface(descriptor);
        }

        @Override
        protected boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws android.os.RemoteException {
            return target().transact(code, data, reply, flags);
        }
    }

    /** The OS app manager the app asks for its installed packages (what it was asked is in its requests). */
    public static com.lorletix.ocms.am.service.AppManagerServiceBinder appManager;

    /** The shell's layer service stand-in that the hosts bind to. */
    public static com.lorletix.vrshell.privateipc.LayerIPCService layerService;

    /**
     * Host state: an installed app, PACKAGE/ACTIVITY[:SCHEME], whose activity is its launcher
     * activity (MAIN, LAUNCHER) and, with SCHEME, also opens links of that scheme (MAIN or VIEW).
     */
    public static void installed(String spec) {
        String[] parts = spec.split("[/:]");
        ComponentName activity = new ComponentName(parts[0], parts[1]);
        installed(activity);
        org.robolectric.shadows.ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        android.content.IntentFilter launcher = new android.content.IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(activity, launcher);
        if (parts.length > 2) {
            android.content.IntentFilter links = new android.content.IntentFilter(Intent.ACTION_MAIN);
            links.addAction(Intent.ACTION_VIEW);
            links.addCategory(Intent.CATEGORY_DEFAULT);
            links.addDataScheme(parts[2]);
            pm.addIntentFilterForActivity(activity, links);
        }
    }

    /** Host state: a Wi-Fi network that is connected, or no network at all. */
    public static void network(boolean connected) {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connected) {
            NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
            shadowOf(cm).setActiveNetworkInfo(info);
            NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
            shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        } else {
            shadowOf(cm).setActiveNetworkInfo(null);
            shadowOf(cm).setDefaultNetworkActive(false);
        }
    }

    /** Sends an ordered broadcast and returns the final code, data and extras. */
    public static Bundle orderedBroadcast(Intent intent) {
        Bundle result = new Bundle();
        BroadcastReceiver last = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent i) {
                result.putInt("code", getResultCode());
                result.putString("data", getResultData());
                result.putBundle("extras", getResultExtras(false));
            }
        };
        RuntimeEnvironment.getApplication().sendOrderedBroadcast(intent, null, last, null, 0, null, null);
        settle();
        return result;
    }

    /** Creates the service if the "system" has not yet, and delivers the start command. */
    public static Service startService(Intent intent) throws ClassNotFoundException {
        ServiceController<?> controller = controller(intent.getComponent().getClassName());
        controller.withIntent(intent).startCommand(0, 1);
        settle();
        return controller.get();
    }

    /** Binds the service as the system would and returns the binder that its onBind gives. */
    public static IBinder bind(Intent intent) throws ClassNotFoundException {
        ServiceController<?> controller = controller(intent.getComponent().getClassName());
        IBinder binder = controller.get().onBind(intent);
        settle();
        return binder;
    }

    /** The values of a bundle as an app function's document: booleans, whole numbers, floats, else text. */
    static GenericDocument document(Bundle values) {
        GenericDocument.Builder<?> document = new GenericDocument.Builder<>("", "", "");
        for (String key : values.keySet()) {
            Object value = values.get(key);
            if (value instanceof Boolean) {
                document.setPropertyBoolean(key, (Boolean) value);
            } else if (value instanceof Long || value instanceof Integer) {
                document.setPropertyLong(key, ((Number) value).longValue());
            } else if (value instanceof Float) {
                document.setPropertyDouble(key, (Float) value);
            } else {
                document.setPropertyString(key, String.valueOf(value));
            }
        }
        return document.build();
    }

    /**
     * Runs one app function as the system does: the app's service for the app-function action,
     * created once, gets the request through onExecuteFunction. Returns the response or the error
     * that it reports (waiting up to 30 s while the main looper runs).
     */
    public static Object executeAppFunction(String functionId, Bundle params) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ResolveInfo info = context.getPackageManager().resolveService(
                new Intent(AppFunctionService.SERVICE_INTERFACE).setPackage(context.getPackageName()), 0);
        AppFunctionService service = (AppFunctionService) controller(info.serviceInfo.name).get();
        ExecuteAppFunctionRequest request = new ExecuteAppFunctionRequest.Builder(context.getPackageName(), functionId)
                .setParameters(document(params)).build();
        CompletableFuture<Object> outcome = new CompletableFuture<>();
        service.onExecuteFunction(request, "android", null, new CancellationSignal(),
                new OutcomeReceiver<ExecuteAppFunctionResponse, AppFunctionException>() {
                    @Override
                    public void onResult(ExecuteAppFunctionResponse response) {
                        outcome.complete(response);
                    }

                    @Override
                    public void onError(AppFunctionException error) {
                        outcome.complete(error);
                    }
                });
        for (long end = System.currentTimeMillis() + 30_000; !outcome.isDone() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        settle();
        return outcome.getNow(new AppFunctionException(0, "no answer within 30 s", Bundle.EMPTY));
    }

    private static ServiceController<?> controller(String className) throws ClassNotFoundException {
        ServiceController<?> controller = services.get(className);
        if (controller != null && controller.get().getApplication() != RuntimeEnvironment.getApplication()) {
            try { // an earlier run's instance ends with its process, unregistering what it registered
                controller.destroy();
            } catch (RuntimeException e) {
                // it was gone already
            }
            controller = null;
        }
        if (controller == null) {
            controller = Robolectric.buildService(Class.forName(className).asSubclass(Service.class));
            controller.create();
            services.put(className, controller);
        }
        return controller;
    }

    /**
     * Dumps a service as dumpsys does: creates it if the "system" has not yet and calls its dump on
     * a binder thread while the main looper runs; returns what the dump wrote.
     */
    /**
     * Starts job id on the job service className as the job scheduler does (onStartJob), and
     * waits up to 10 s for a job that runs on to be finished; says how it went.
     */
    public static String startJob(String className, int id) throws Exception {
        android.app.job.JobService service = (android.app.job.JobService) controller(className).get();
        boolean runs = service.onStartJob(new android.app.job.JobParameters(
                null, null, id, null, null, null, 0, false, false, false, null, null, null));
        settle();
        for (int i = 0; runs && i < 1000 && !shadowOf(service).getIsJobFinished(); i++) {
            Thread.sleep(10);
            settle();
        }
        return !runs ? "not run" : shadowOf(service).getIsJobFinished()
                ? "finished" + (shadowOf(service).getIsRescheduleNeeded() ? ", to be rescheduled" : "") : "still running";
    }

    public static String dump(String className, String... args) throws Exception {
        Service service = controller(className).get();
        StringWriter text = new StringWriter();
        PrintWriter writer = new PrintWriter(text);
        Method dump = Service.class.getDeclaredMethod("dump", FileDescriptor.class, PrintWriter.class, String[].class);
        dump.setAccessible(true);
        Thread binder = new Thread(() -> {
            try {
                dump.invoke(service, FileDescriptor.out, writer, args);
            } catch (ReflectiveOperationException e) {
                e.printStackTrace(writer);
            }
        });
        binder.start();
        while (binder.isAlive()) {
            settle();
            binder.join(10);
        }
        writer.flush();
        return text.toString();
    }

    /** Calls one method of an AIDL interface through its Stub's proxy, converting string arguments. */
    public static Object call(IBinder binder, String iface, String method, List<String> args) throws Exception {
        Object proxy;
        try {
            proxy = Class.forName(iface + "$Stub").getMethod("asInterface", IBinder.class).invoke(null, binder);
        } catch (NoSuchMethodException e) { // a Stub without asInterface: its callers make the Proxy with the binder as remote
            proxy = Class.forName(iface + "$Stub$Proxy").getDeclaredConstructor().newInstance();
            proxy.getClass().getField("remote").set(proxy, binder);
        }
        for (Method m : Class.forName(iface).getMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.size()) {
                Class<?>[] types = m.getParameterTypes();
                Object[] values = new Object[types.length];
                for (int i = 0; i < types.length; i++) {
                    values[i] = convert(args.get(i), types[i]);
                }
                Object value = m.invoke(proxy, values);
                settle();
                return value;
            }
        }
        try { // calls that the Stub serves and its Proxy lacks: static METHOD(IBinder, ARG...) of the launcher's IFACECalls
            for (Method m : Class.forName(Delivery.class.getPackage().getName() + "."
                    + Class.forName(iface).getSimpleName() + "Calls").getMethods()) {
                if (m.getName().equals(method) && m.getParameterCount() == args.size() + 1) {
                    Object[] values = new Object[args.size() + 1];
                    values[0] = binder;
                    for (int i = 0; i < args.size(); i++) {
                        values[i + 1] = convert(args.get(i), m.getParameterTypes()[i + 1]);
                    }
                    Object value = m.invoke(null, values);
                    settle();
                    return value;
                }
            }
        } catch (ClassNotFoundException e) {
            // the Proxy is the whole interface
        }
        throw new IllegalArgumentException("no method " + method + " with " + args.size() + " arguments in " + iface);
    }

    /** The callbacks that binder calls were given, by the name on the command line (one binder each). */
    private static final Map<String, Object> callbacks = new HashMap<>();

    private static Object convert(String text, Class<?> type) {
        if (type == int.class) {
            return Integer.parseInt(text);
        } else if (type == long.class) {
            return Long.parseLong(text);
        } else if (type == boolean.class) {
            return Boolean.parseBoolean(text);
        } else if (type == byte.class) {
            return Byte.parseByte(text);
        } else if (type == Intent.class) {
            return new Intent(text);
        } else if (android.os.IInterface.class.isAssignableFrom(type)) { // a callback of this launcher, named text
            return callbacks.computeIfAbsent(text, name -> {
                android.os.Binder binder = new android.os.Binder();
                return java.lang.reflect.Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                        (proxy, m, a) -> m.getName().equals("asBinder") ? binder : null);
            });
        } else if (type != String.class && text.startsWith("{")) { // a parcelable, read from JSON
            return new Gson().fromJson(text, type);
        }
        return text.equals("null") ? null : text;
    }

    public static byte[] openFile(Uri uri) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
            return in.readAllBytes();
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static void savePng(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 1024;
        int height = root.getHeight() > 0 ? root.getHeight() : 768;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Runs the main looper until it is idle, and starts the app's own services that the app asked
     * for meanwhile, as the system would.
     */
    public static void settle() {
        Application app = RuntimeEnvironment.getApplication();
        idleLoopers();
        List<Intent> started = new ArrayList<>();
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            started.add(intent);
        }
        for (Intent intent : started) {
            ComponentName component = resolveOwnService(intent);
            if (component != null) {
                try {
                    startService(new Intent(intent).setComponent(component));
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
            startedServices.add(intent);
        }
    }

    /**
     * Runs the main looper and the app's background loopers (an IntentService's worker, say) until
     * each is idle, then the main looper again for what they posted to it.
     */
    private static void idleLoopers() {
        shadowOf(Looper.getMainLooper()).idle();
        for (Looper looper : org.robolectric.shadows.ShadowLooper.getAllLoopers()) {
            if (looper != Looper.getMainLooper() && looper.getThread().isAlive()) {
                try {
                    shadowOf(looper).idle();
                } catch (IllegalStateException quitting) {
                    // A worker looper that is quitting (its service was destroyed) has nothing left to run.
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets time pass: the clock moves on by ms, running the main looper's tasks that fall due,
     * and as much real time passes for the app's own timers and threads.
     */
    public static void waitFor(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
        // Meanwhile the main looper runs what the app's threads post to it, as Android's would.
        while (System.currentTimeMillis() < end) {
            Thread.sleep(Math.min(20, Math.max(0, end - System.currentTimeMillis())));
            shadowOf(Looper.getMainLooper()).idle();
        }
        settle();
    }

    /** Services the app started, in order, for the report. */
    public static final List<Intent> startedServices = new ArrayList<>();

    private static ComponentName resolveOwnService(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        if (intent.getComponent() != null) {
            return intent.getComponent().getPackageName().equals(app.getPackageName()) ? intent.getComponent() : null;
        }
        ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
        if (info == null || !info.serviceInfo.packageName.equals(app.getPackageName())) {
            return null;
        }
        return new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name);
    }

    /** Prints the app's log and what it started, sent and posted. */
    /** The local HTTP stand-in of --http, and the requests it answered. */
    private static com.sun.net.httpserver.HttpServer httpServer;
    private static final List<String> httpRequests = new java.util.concurrent.CopyOnWriteArrayList<>();
    private static volatile long lastHttpAnswer;

    /** Host state: a server on 127.0.0.1 (a free port) that answers every request with the file. */
    static void httpStandIn(String file, String type) throws java.io.IOException {
        byte[] answer = java.nio.file.Files.readAllBytes(new File(file).toPath());
        String contentType = type != null ? type : file.endsWith(".json") ? "application/json; charset=utf-8"
                : "application/octet-stream";
        httpServer = com.sun.net.httpserver.HttpServer.create(
                new java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 0), 0);
        httpServer.createContext("/", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            httpRequests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                    + exchange.getRequestHeaders().entrySet() + " " + new String(body, java.nio.charset.StandardCharsets.UTF_8));
            exchange.getResponseHeaders().add("Content-Type", contentType);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
            lastHttpAnswer = System.currentTimeMillis();
        });
        httpServer.start();
        setting("http_server_override=http://127.0.0.1:" + httpServer.getAddress().getPort());
    }

    public static void report(PrintStream out) {
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication shadow = shadowOf(app);
        if (TtsServer.started()) {
            // Speech answers on the HTTP client's threads: wait until the server has been quiet for
            // half a second (at most 10 s), then let the main looper run what they posted.
            for (long start = System.currentTimeMillis(); System.currentTimeMillis() - Math.max(start, TtsServer.lastAnswer()) < 500
                    && System.currentTimeMillis() - start < 10000; ) {
                settle();
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    break;
                }
            }
            settle();
            out.println("== tts requests");
            TtsServer.requests.forEach(out::println);
        }
        if (httpServer != null) {
            // The app's HTTP calls answer on their own threads: wait until the server has been quiet
            // for half a second (at most 10 s), then let the main looper run what they posted.
            long start = System.currentTimeMillis();
            while (System.currentTimeMillis() - Math.max(start, lastHttpAnswer) < 500
                    && System.currentTimeMillis() - start < 10000) {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    break;
                }
            }
            settle();
            httpServer.stop(0);
            out.println("== http requests");
            for (String request : httpRequests) {
                out.println(request);
            }
        }
        OtherApps.report(out);
        out.println("== log");
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            out.println("VDIWEA".charAt(Math.max(0, Math.min(5, item.type - 2))) + "/" + item.tag + ": " + item.msg
                    + (item.throwable != null ? " (" + item.throwable + ")" : ""));
        }
        out.println("== services started");
        for (Intent intent : startedServices) {
            out.println(intent + " " + describe(intent.getExtras()));
        }
        startedServices.clear();
        out.println("== activities started");
        for (Intent intent; (intent = shadow.getNextStartedActivity()) != null; ) {
            // Intent.toString shortens a link's data: the link is printed whole.
            out.println(intent + (intent.getData() != null ? " data=" + intent.getDataString() : "") + " " + describe(intent.getExtras()));
        }
        out.println("== broadcasts sent");
        for (Intent intent : shadow.getBroadcastIntents()) {
            if (delivered.contains(intent)) {
                continue;
            }
            out.println(intent + " " + describe(intent.getExtras()));
        }
        out.println("== notifications");
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            out.println(shadowOf(n).getContentTitle() + ": " + shadowOf(n).getContentText());
        }
        if (layerService != null && !layerService.getClippings().isEmpty()) {
            out.println("== shell layer clippings");
            for (com.lorletix.vrshell.privateipc.entity.layer.LayerClipping clipping : layerService.getClippings()) {
                out.println(clipping.name + " [" + clipping.left + ", " + clipping.top + ", " + clipping.right + ", " + clipping.bottom + "]");
            }
        }
        if (!PowerHost.shutdowns().isEmpty()) {
            out.println("== shutdowns");
            PowerHost.shutdowns().forEach(out::println);
        }
        if (!GraphQlServer.requests.isEmpty()) {
            out.println("== GraphQL requests");
            for (Map<String, String> request : GraphQlServer.requests) {
                out.println(request.get("doc_id") + " " + request.get("friendly_name") + " " + request.get("variables"));
            }
        }
        if (!OacrRecognizer.calls().isEmpty()) {
            out.println("== speech recogniser calls");
            OacrRecognizer.calls().forEach(out::println);
        }
        out.println("== toasts");
        if (ShadowToast.getLatestToast() != null) {
            out.println(ShadowToast.getTextOfLatestToast());
        }
    }

    static String describe(Bundle bundle) {
        if (bundle == null) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder("{");
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            sb.append(sb.length() > 1 ? ", " : "").append(key).append('=')
                    .append(value instanceof byte[] ? TtsServer.describe((byte[]) value) : value);
        }
        return sb.append('}').toString();
    }

    /**
     * Taps what the activity shows labelled label, as the user would: a view whose text or
     * content description is label (or its nearest clickable parent), else a composed node so
     * labelled; LABEL#N taps the Nth (from 1) so labelled. Then runs the main looper. Returns false
     * when nothing shown has that label.
     */
    public static boolean click(Activity activity, String label) {
        int nth = 1;
        if (label.matches(".+#[0-9]+")) {
            nth = Integer.parseInt(label.substring(label.lastIndexOf('#') + 1));
            label = label.substring(0, label.lastIndexOf('#'));
        }
        View root = activity.getWindow().getDecorView();
        View target = findLabelled(root, label, nth);
        boolean clicked = false;
        if (target != null) {
            while (target != null && !target.isClickable()) {
                target = target.getParent() instanceof View ? (View) target.getParent() : null;
            }
            clicked = target != null && target.performClick();
        }
        if (!clicked) {
            for (View view : allViews(root)) {
                if (view instanceof androidx.compose.ui.platform.AndroidComposeView
                        && ((androidx.compose.ui.platform.AndroidComposeView) view).performClick(label, nth)) {
                    clicked = true;
                    break;
                }
            }
        }
        settle();
        return clicked;
    }

    private static View findLabelled(View view, String label, int nth) {
        for (View v : allViews(view)) {
            boolean text = v instanceof android.widget.TextView
                    && label.contentEquals(((android.widget.TextView) v).getText());
            if ((text || label.contentEquals(String.valueOf(v.getContentDescription()))) && v.isShown() && --nth == 0) {
                return v;
            }
        }
        return null;
    }

    private static List<View> allViews(View view) {
        List<View> all = new ArrayList<>();
        all.add(view);
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                all.addAll(allViews(group.getChildAt(i)));
            }
        }
        return all;
    }

    /** Runs the main looper until it is idle and the GraphQL server has answered what it got. */
    public static void awaitGraphQl() throws InterruptedException {
        settle();
        for (int round = 0; round < 20 && !GraphQlServer.requests.isEmpty(); round++) {
            int seen = GraphQlServer.requests.size();
            GraphQlServer.awaitIdle(2000);
            Thread.sleep(100);
            settle();
            if (GraphQlServer.requests.size() == seen) {
                break;
            }
        }
    }

    /**
     * Shows the activity that the app started last, once one is started (waiting up to timeoutMs),
     * as the system would, and says so; null when the app started none.
     */
    static Activity showStarted(PrintStream out, long timeoutMs) throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        SdkClient.waitUntil(() -> app.peekNextStartedActivity() != null, timeoutMs);
        Intent intent = null;
        for (Intent next; (next = app.getNextStartedActivity()) != null; ) {
            intent = next;
        }
        if (intent == null) {
            return null;
        }
        out.println("== activity " + intent.getComponent().getClassName() + " shown");
        return startActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /**
     * Starts an activity as the system does (create, start, resume, visible). Its base context is
     * an activity context, associated with the display, as Android makes it (Robolectric gives the
     * activity the application's base context, of the non-UI kind, so that context becomes one).
     */
    public static <T extends Activity> T startActivity(Class<T> type, Intent intent) {
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        org.robolectric.util.ReflectionHelpers.setField(controller.get().getBaseContext(), "mContextType", 2);
        return controller.setup().get();
    }
}
