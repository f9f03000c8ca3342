package app.assistant;

import android.content.Context;

import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;

/**
 * Client of the device settings provider: reads and writes device settings by their key
 * (AssistantFeature.getId(), or the ids of SettingsRegistry). Writes return Unit on success or an
 * ActionResult holding the failure, as the action executors return them.
 *
 * The OS settings provider is not reachable from this process, so the values live in one store
 * shared by every client of the process: a value written through any client is read back by all.
 */
public class ActionContextBuilder {
    private static final Map<String, Object> SETTINGS = new ConcurrentHashMap<>();
    private static final ActionContextBuilder DEFAULT = new ActionContextBuilder();

    /** The process-wide client. */
    public static ActionContextBuilder getDefault() {
        return DEFAULT;
    }

    /**
     * Opens this client's connection for the given service. The returned holder's state is
     * connected and counts the service as one more client of the shared connector.
     */
    public ConnectionStateHolder build(Context context) {
        BaseServiceConnector connector = new BaseServiceConnector(context, null) {
        };
        connector.lock.lock();
        try {
            connector.status++;
            connector.connected = true;
            connector.service = this;
        } finally {
            connector.lock.unlock();
        }
        ServiceConnectionState state = new ServiceConnectionState(connector);
        state.connected = true;
        return new ConnectionStateHolder(state);
    }

    /** The raw value of a setting, or an ActionResult when the setting has no value. */
    public Object getParam(String key) {
        if (key == null) {
            return new ActionResult(new IllegalArgumentException("Setting key is null"));
        }
        Object value = SETTINGS.get(key);
        if (value == null) {
            return new ActionResult(new NoSuchElementException("No value for setting " + key));
        }
        return value;
    }

    /** A boolean setting; true for a stored true, a non-zero number or "true"/"on"/"1". */
    public boolean getValue(String key) {
        Object value = key == null ? null : SETTINGS.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue() != 0;
        }
        if (value instanceof String) {
            String text = ((String) value).trim();
            return text.equalsIgnoreCase("true") || text.equalsIgnoreCase("on") || text.equals("1");
        }
        return false;
    }

    /** An integer setting, or -1 when it has no value or holds no number. */
    public int getIntValue(String key) {
        Object value = key == null ? null : SETTINGS.get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        if (value instanceof String) {
            try {
                return Integer.parseInt(((String) value).trim());
            } catch (NumberFormatException e) {
                return -1;
            }
        }
        return -1;
    }

    /** A string setting, or null when it has no value. */
    public String getString(String key) {
        Object value = key == null ? null : SETTINGS.get(key);
        return value == null ? null : String.valueOf(value);
    }

    /** Writes a boolean setting. */
    public Object getForId(String key, Boolean value) {
        return put(key, value);
    }

    public Object putBoolean(String key, boolean value) {
        return put(key, value);
    }

    public Object putInt(String key, int value) {
        return put(key, value);
    }

    public Object putString(String key, String value) {
        return put(key, value);
    }

    private static Object put(String key, Object value) {
        if (key == null) {
            return new ActionResult(new IllegalArgumentException("Setting key is null"));
        }
        if (value == null) {
            return new ActionResult(new IllegalArgumentException("No value for setting " + key));
        }
        SETTINGS.put(key, value);
        return Unit.INSTANCE;
    }
}
