package app.assistant;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.util.Log;

import com.lorletix.common.settings.aidl.ISettingsProvider;

import java.util.NoSuchElementException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * Client of the OS settings provider service (ISettingsProvider): reads and writes device settings
 * by their key (AssistantFeature.getId(), or the ids of SettingsRegistry). Writes return Unit on
 * success or an ActionResult holding the failure, as the action executors return them.
 *
 * Every client of the process shares one connection (SettingsProviderBinder). A service that
 * connects (build) holds the binding until it disconnects; a read or write that finds no
 * binding binds first and waits up to CONNECT_TIMEOUT_MS for the provider, so it also works from
 * the main thread (the connection is delivered on the binder thread).
 */
public class ActionContextBuilder {
    /** The OS settings provider service: action and package the client binds. */
    public static final String SERVICE_ACTION = ISettingsProvider.DESCRIPTOR;
    public static final String SERVICE_PACKAGE = "com.lorletix.settings";
    public static final long CONNECT_TIMEOUT_MS = 5000L;

    private static final ActionContextBuilder DEFAULT = new ActionContextBuilder();
    private static SettingsProviderBinder connector;

    /** The process-wide client. */
    public static ActionContextBuilder getDefault() {
        return DEFAULT;
    }

    /**
     * The process's connection to the provider, made on first use from the app context (and made
     * again should the application change, as it does between test runs in one process).
     */
    public static synchronized SettingsProviderBinder connector(Context context) {
        Context app = context.getApplicationContext();
        if (connector == null || connector.context != app) {
            connector = new SettingsProviderBinder(app);
        }
        return connector;
    }

    /**
     * Connects the given service as one more client of the shared connection, binding the
     * provider if nobody has yet. The returned holder's state is connected until the service
     * disconnects it.
     */
    public ConnectionStateHolder build(Context context) {
        SettingsProviderBinder connector = connector(context);
        connector.lock.lock();
        try {
            connector.status++;
            bindLocked(connector);
        } finally {
            connector.lock.unlock();
        }
        ServiceConnectionState state = new ServiceConnectionState(connector);
        state.connected = true;
        return new ConnectionStateHolder(state);
    }

    /** Asks for the binding unless it is asked for or made already; the caller holds the lock. */
    private static void bindLocked(SettingsProviderBinder connector) {
        if (connector.connected || connector.bindRequested) {
            return;
        }
        Intent intent = new Intent(SERVICE_ACTION).setPackage(SERVICE_PACKAGE);
        // Connection callbacks run on the binder thread that delivers them, so a caller on the
        // main thread can wait for them.
        connector.bindRequested = connector.context.bindService(intent, Context.BIND_AUTO_CREATE,
                Runnable::run, connector.serviceConnection);
        if (!connector.bindRequested) {
            Log.e("SettingsProviderClient", "bindService() failed for the settings provider");
        }
    }

    /** The bound provider, binding and waiting for it when needed; null when it cannot be reached. */
    private static ISettingsProvider provider() {
        SettingsProviderBinder connector = connector(AppContext.get());
        CountDownLatch connected = new CountDownLatch(1);
        LazyFactory listener = new LazyFactory(() -> {
            connected.countDown();
            return Unit.INSTANCE;
        });
        connector.lock.lock();
        try {
            if (connector.service != null) {
                return (ISettingsProvider) connector.service;
            }
            bindLocked(connector);
            connector.listeners.add(listener);
        } finally {
            connector.lock.unlock();
        }
        try {
            connected.await(CONNECT_TIMEOUT_MS, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        connector.lock.lock();
        try {
            connector.listeners.remove(listener);
            return (ISettingsProvider) connector.service;
        } finally {
            connector.lock.unlock();
        }
    }

    /**
     * The value of a boolean setting (Boolean, parsed as getValue does), or an ActionResult when it
     * has none or is unreachable.
     */
    public Object getParam(String key) {
        if (key == null) {
            return new ActionResult(new IllegalArgumentException("Setting key is null"));
        }
        try {
            String value = read(key);
            if (value == null) {
                return new ActionResult(new NoSuchElementException("No value for setting " + key));
            }
            return isOn(value);
        } catch (RemoteException | IllegalStateException e) {
            return new ActionResult(e);
        }
    }

    /** A boolean setting; true for "true", "on" or a non-zero number. False when unset or unreachable. */
    public boolean getValue(String key) {
        String text = readOrNull(key);
        return text != null && isOn(text);
    }

    private static boolean isOn(String text) {
        text = text.trim();
        if (text.equalsIgnoreCase("true") || text.equalsIgnoreCase("on")) {
            return true;
        }
        try {
            return Double.parseDouble(text) != 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** An integer setting, or -1 when it has no value, holds no number or is unreachable. */
    public int getIntValue(String key) {
        String text = readOrNull(key);
        if (text == null) {
            return -1;
        }
        text = text.trim();
        if (text.equalsIgnoreCase("true")) {
            return 1;
        }
        if (text.equalsIgnoreCase("false")) {
            return 0;
        }
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** A string setting, or null when it has no value or is unreachable. */
    public String getString(String key) {
        return readOrNull(key);
    }

    /** Writes a boolean setting. */
    public Object getForId(String key, Boolean value) {
        return write(key, value);
    }

    public Object putBoolean(String key, boolean value) {
        return write(key, value);
    }

    public Object putInt(String key, int value) {
        return write(key, value);
    }

    public Object putString(String key, String value) {
        return write(key, value);
    }

    private static String read(String key) throws RemoteException {
        ISettingsProvider provider = provider();
        if (provider == null) {
            throw new IllegalStateException("Settings provider not connected");
        }
        return provider.getString(key);
    }

    private static String readOrNull(String key) {
        if (key == null) {
            return null;
        }
        try {
            return read(key);
        } catch (RemoteException | IllegalStateException e) {
            Log.e("SettingsProviderClient", "Failed to read setting " + key, e);
            return null;
        }
    }

    private static Object write(String key, Object value) {
        if (key == null) {
            return new ActionResult(new IllegalArgumentException("Setting key is null"));
        }
        if (value == null) {
            return new ActionResult(new IllegalArgumentException("No value for setting " + key));
        }
        try {
            ISettingsProvider provider = provider();
            if (provider == null) {
                return new ActionResult(new IllegalStateException("Settings provider not connected"));
            }
            if (!provider.putString(key, String.valueOf(value))) {
                return new ActionResult(new IllegalStateException("Settings provider did not store " + key));
            }
            return Unit.INSTANCE;
        } catch (RemoteException e) {
            return new ActionResult(e);
        }
    }
}
