package app.assistant;

import android.database.Cursor;

import com.facebook.mobileconfig.factory.MobileConfigValueSource;

import java.util.Map;
import java.util.function.BiFunction;

/**
 * Dispatches on kind. Kinds 0 to 3 read a long, string, boolean or double for a key through a
 * DeviceConfigClient target. Any other kind passes both arguments to a BinaryFunction target. Each
 * read returns the locally read value unless the query yields a row.
 */
public final class MobileConfigValueReader implements BiFunction {
    public final int kind;
    public final Object target;

    public MobileConfigValueReader(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object first, Object second) {
        // The kind picks the cast of target, so a kind paired with the wrong target type throws
        // ClassCastException before any read.
        switch (this.kind) {
            case 0: {
                String key = (String) first;
                MobileConfigOptions callerOptions = (MobileConfigOptions) second;
                DeviceConfigClient client = (DeviceConfigClient) this.target;
                // The local value is both the fallback result and the default sent with the query,
                // as text; for example 42 is sent as "42".
                long value = client.reader.readLong(client.configHandle, key);
                ConfigQuery query = client.query;
                Map<String, String> map = client.options;
                Cursor cursor = null;
                // Failures are reported on the copied options once the copy exists
                MobileConfigOptions requestOptions = callerOptions;
                try {
                    // An empty key never queries. Its source is reported on the caller's options,
                    // because no request options exist yet. A null key throws here and is handled
                    // by the catch, also on the caller's options.
                    if (key.isEmpty()) {
                        MobileConfigValueSource source = MobileConfigValueSource.DEFAULT__INVALID_CONFIG_PARAM_NAME;
                        ConfigAccessLogger.logAccess("getLong", key, source.toString(), false);
                        callerOptions.reportSource(source);
                    } else {
                        // From here on, sources are reported on the options returned by copyOf,
                        // not on callerOptions.
                        requestOptions = MobileConfigOptions.copyOf(callerOptions);
                        requestOptions.resolving = true;
                        cursor = ConfigQuery.execute(requestOptions, query, key, Long.toString(value), "long", map);
                        // A null cursor gives no row, so the local value is kept and the service
                        // is reported as not found.
                        if (cursor == null) {
                            MobileConfigValueSource source = MobileConfigValueSource.DEFAULT__SERVICE_NOT_FOUND;
                            ConfigAccessLogger.logAccess("getLong", key, source.toString(), false);
                            requestOptions.reportSource(source);
                        } else {
                            // Row layout is column 0 the value, column 1 the source code, and an
                            // optional long in column 2.
                            long result = cursor.getLong(0);
                            MobileConfigValueSource source = MobileConfigValueSource.fromInt(cursor.getInt(1));
                            // A two-column cursor yields ConfigSource(source, -1).
                            requestOptions.configSource = new ConfigSource(source, cursor.getColumnCount() > 2 ? cursor.getLong(2) : -1);
                            ConfigAccessLogger.logAccess("getLong", key, requestOptions.configSource.source.toString(), true);
                            // The value is replaced only after every column is read, so a throw
                            // midway still returns the local value.
                            value = result;
                        }
                    }
                } catch (Exception e) {
                    // Any exception after the key check leaves the local value as the result and
                    // reports the service as not found.
                    query.logFailure(e, "getLong");
                    LoggerFacade.logErrorThrowable("MobileConfigBaseClient", "Cannot retrieve MC value", e);
                    requestOptions.reportSource(MobileConfigValueSource.DEFAULT__SERVICE_NOT_FOUND);
                } finally {
                    // Close failures are swallowed so they cannot replace the value being
                    // returned.
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Exception unused) {
                        }
                    }
                }
                return Long.valueOf(value);
            }
            case 1: {
                String key = (String) first;
                MobileConfigOptions callerOptions = (MobileConfigOptions) second;
                DeviceConfigClient client = (DeviceConfigClient) this.target;
                String value = client.reader.readString(client.configHandle, key);
                ConfigQuery query = client.query;
                Map<String, String> map = client.options;
                Cursor cursor = null;
                MobileConfigOptions requestOptions = callerOptions;
                try {
                    if (key.isEmpty()) {
                        MobileConfigValueSource source = MobileConfigValueSource.DEFAULT__INVALID_CONFIG_PARAM_NAME;
                        ConfigAccessLogger.logAccess("getString", key, source.toString(), false);
                        callerOptions.reportSource(source);
                    } else {
                        requestOptions = MobileConfigOptions.copyOf(callerOptions);
                        requestOptions.resolving = true;
                        cursor = ConfigQuery.execute(requestOptions, query, key, value, "string", map);
                        if (cursor == null) {
                            MobileConfigValueSource source = MobileConfigValueSource.DEFAULT__SERVICE_NOT_FOUND;
                            ConfigAccessLogger.logAccess("getString", key, source.toString(), false);
                            requestOptions.reportSource(source);
                        } else {
                            String result = cursor.getString(0);
                            MobileConfigValueSource source = MobileConfigValueSource.fromInt(cursor.getInt(1));
                            requestOptions.configSource = new ConfigSource(source, cursor.getColumnCount() > 2 ? cursor.getLong(2) : -1);
                            ConfigAccessLogger.logAccess("getString", key, requestOptions.configSource.source.toString(), true);
                            value = result;
                        }
                    }
                } catch (Exception e) {
                    query.logFailure(e, "getString");
                    LoggerFacade.logErrorThrowable("MobileConfigBaseClient", "Cannot retrieve MC value", e);
                    requestOptions.reportSource(MobileConfigValueSource.DEFAULT__SERVICE_NOT_FOUND);
                } finally {
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Exception unused) {
                        }
                    }
                }
                return value;
            }
            case 2: {
                String key = (String) first;
                MobileConfigOptions callerOptions = (MobileConfigOptions) second;
                DeviceConfigClient client = (DeviceConfigClient) this.target;
                boolean value = client.reader.readBoolean(client.configHandle, key);
                ConfigQuery query = client.query;
                Map<String, String> map = client.options;
                // This runs before the key check, so callerOptions.configSource must be non-null
                // even for an empty key.
                LoggerFacade.logInfoFormat2(key, callerOptions.configSource.source, "MobileConfigBaseClient", "getBooleanWithOptions [%s], valueSource: %s");
                Cursor cursor = null;
                MobileConfigOptions requestOptions = callerOptions;
                try {
                    if (key.isEmpty()) {
                        MobileConfigValueSource source = MobileConfigValueSource.DEFAULT__INVALID_CONFIG_PARAM_NAME;
                        ConfigAccessLogger.logAccess("getBoolean", key, source.toString(), false);
                        callerOptions.reportSource(source);
                    } else {
                        requestOptions = MobileConfigOptions.copyOf(callerOptions);
                        requestOptions.resolving = true;
                        // The default is sent as "true" or "false", with the type tag "bool".
                        cursor = ConfigQuery.execute(requestOptions, query, key, Boolean.toString(value), "bool", map);
                        if (cursor == null) {
                            MobileConfigValueSource source = MobileConfigValueSource.DEFAULT__SERVICE_NOT_FOUND;
                            ConfigAccessLogger.logAccess("getBoolean", key, source.toString(), false);
                            requestOptions.reportSource(source);
                        } else {
                            // Any positive int counts as true; zero and negative values count as
                            // false.
                            boolean result = cursor.getInt(0) > 0;
                            MobileConfigValueSource source = MobileConfigValueSource.fromInt(cursor.getInt(1));
                            requestOptions.configSource = new ConfigSource(source, cursor.getColumnCount() > 2 ? cursor.getLong(2) : -1);
                            cursor.close();
                            ConfigAccessLogger.logAccess("getBoolean", key, requestOptions.configSource.source.toString(), true);
                            value = result;
                        }
                    }
                } catch (Exception e) {
                    query.logFailure(e, "getBoolean");
                    LoggerFacade.logErrorThrowable("MobileConfigBaseClient", "Cannot retrieve MC value", e);
                    requestOptions.reportSource(MobileConfigValueSource.DEFAULT__SERVICE_NOT_FOUND);
                } finally {
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Exception unused) {
                        }
                    }
                }
                return Boolean.valueOf(value);
            }
            case 3: {
                String key = (String) first;
                MobileConfigOptions callerOptions = (MobileConfigOptions) second;
                DeviceConfigClient client = (DeviceConfigClient) this.target;
                double value = client.reader.readDouble(client.configHandle, key);
                ConfigQuery query = client.query;
                Map<String, String> map = client.options;
                Cursor cursor = null;
                MobileConfigOptions requestOptions = callerOptions;
                try {
                    if (key.isEmpty()) {
                        MobileConfigValueSource source = MobileConfigValueSource.DEFAULT__INVALID_CONFIG_PARAM_NAME;
                        ConfigAccessLogger.logAccess("getDouble", key, source.toString(), false);
                        callerOptions.reportSource(source);
                    } else {
                        requestOptions = MobileConfigOptions.copyOf(callerOptions);
                        requestOptions.resolving = true;
                        // Double.toString formats the default, so 0.5 is sent as "0.5".
                        cursor = ConfigQuery.execute(requestOptions, query, key, Double.toString(value), "double", map);
                        if (cursor == null) {
                            MobileConfigValueSource source = MobileConfigValueSource.DEFAULT__SERVICE_NOT_FOUND;
                            ConfigAccessLogger.logAccess("getDouble", key, source.toString(), false);
                            requestOptions.reportSource(source);
                        } else {
                            double result = cursor.getDouble(0);
                            MobileConfigValueSource source = MobileConfigValueSource.fromInt(cursor.getInt(1));
                            requestOptions.configSource = new ConfigSource(source, cursor.getColumnCount() > 2 ? cursor.getLong(2) : -1);
                            ConfigAccessLogger.logAccess("getDouble", key, requestOptions.configSource.source.toString(), true);
                            value = result;
                        }
                    }
                } catch (Exception e) {
                    query.logFailure(e, "getDouble");
                    LoggerFacade.logErrorThrowable("MobileConfigBaseClient", "Cannot retrieve MC value", e);
                    requestOptions.reportSource(MobileConfigValueSource.DEFAULT__SERVICE_NOT_FOUND);
                } finally {
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Exception unused) {
                        }
                    }
                }
                return Double.valueOf(value);
            }
            default:
                return ((BinaryFunction) this.target).invoke(first, second);
        }
    }
}
