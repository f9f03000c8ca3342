package app.assistant;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The device config client's queries of the config service (a content provider of the OS): the
 * provider's address (null when the device has none, and then nothing is asked), and the failures
 * of the queries, counted and logged.
 */
public final class ConfigQuery {
    public final Context context;
    public final Uri contentUri;
    public final AtomicInteger failures = new AtomicInteger();

    public ConfigQuery(Context context, Uri contentUri) {
        this.context = context;
        this.contentUri = contentUri;
    }

    /** uri with each of options as a query parameter. */
    public static Uri buildUri(Uri uri, ConfigQuery query, Map<String, String> options) {
        Uri.Builder builder = uri.buildUpon();
        for (Map.Entry<String, String> option : options.entrySet()) {
            builder.appendQueryParameter(option.getKey(), option.getValue());
        }
        return builder.build();
    }

    /**
     * Asks the config service for key (of the given type, with its local value as default); the
     * answer's row holds the value, its source and maybe its generation. Null when the service is
     * not there.
     */
    public static Cursor execute(MobileConfigOptions options, ConfigQuery query, String key, String defaultValue, String type, Map<String, String> params) {
        if (query.contentUri == null) {
            return null;
        }
        return query.context.getContentResolver().query(buildUri(query.contentUri, query, params), new String[]{key}, type, new String[]{defaultValue}, null);
    }

    public void logFailure(Exception e, String method) {
        failures.incrementAndGet();
        LoggerFacade.logErrorThrowable("MobileConfigBaseClient", method + " failed", e);
    }

    public void reportError(String message) {
        failures.incrementAndGet();
        LoggerFacade.logErrorMessage("MobileConfigBaseClient", message);
    }

    public void reportException(Exception e, String method) {
        logFailure(e, method);
    }

    public void recordFailure(String message) {
        reportError(message);
    }

    public void recordException(Exception e, String method) {
        logFailure(e, method);
    }
}
