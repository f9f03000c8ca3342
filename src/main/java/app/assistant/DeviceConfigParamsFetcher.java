/*
 * Gathers requests for device config values, fetches those values from a content provider in
 * batches and stores what comes back. fetchConfigAsync adds config names to a pending set under
 * the lock. It schedules this worker only when nothing was pending before. doWork takes and
 * replaces that set under the same lock, so requests that arrive during a fetch wait for the next
 * run. doWork turns each config into its params from the ParamsStorage params map, splits them
 * into size-capped batches, queries the provider once per batch and passes each parsed row to a
 * per-type writer. At the end it either asks the cache writer to persist pending writes or, on a
 * full fetch with nothing to write, completes the client's full-cache future.
 */
package app.assistant;

import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;
import android.os.SystemClock;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Pair;

import com.facebook.common.stringformat.StringFormatUtil;
import com.facebook.mobileconfig.factory.MobileConfigValueSource;
import com.lorletix.deviceconfigclient.shared.ValuePropagationMechanism;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs as an AsyncWorker scheduled through the client's scheduler. The two pending fields are
 * shared between callers of fetchConfigAsync and the thread running doWork, and every read or
 * write of them in this class happens inside synchronized (lock).
 */
public final class DeviceConfigParamsFetcher extends AsyncWorker {
    public final DeviceConfigClient client;
    /**
     * Monitor that guards mPendingConfigs and mPendingFetchAll, so that adding requests and taking
     * them never interleave.
     */
    public final Object lock = ObjectFactories.newObject();
    /**
     * Config names waiting to be fetched. doWork swaps in a fresh set instead of clearing this
     * one. The taken set then belongs to doWork alone, which can add the fetch-all keys to it
     * outside the lock.
     */
    public Set mPendingConfigs = ObjectFactories.newHashSet();
    /**
     * When true, the next doWork fetches every config key in the params map, not only the named
     * ones. doWork resets it to false when it takes the pending work.
     */
    public boolean mPendingFetchAll = false;

    /**
     * The worker uses the client's context. The client also supplies params, storage, query and
     * scheduler to doWork.
     */
    public DeviceConfigParamsFetcher(DeviceConfigClient deviceConfigClient) {
        super(deviceConfigClient.context);
        this.client = deviceConfigClient;
    }

    @Override
    public final void doWork() {
        // The trace section is ended on each exit path: the early no-work return, the normal end
        // and the catch block that rethrows.
        Trace.beginSection("DeviceConfigParamsFetcher.doWork");
        LoggerFacade.logDebugMessage("DeviceConfigClient", "ParamsFetcher: doWork: start");
        try {
            Set configs;
            boolean isFetchAll;
            // Takes the pending set and flag and resets both in one locked step. A request added
            // afterwards lands in the new set and is not lost.
            synchronized (this.lock) {
                configs = this.mPendingConfigs;
                this.mPendingConfigs = ObjectFactories.newHashSet();
                isFetchAll = this.mPendingFetchAll;
                this.mPendingFetchAll = false;
            }
            // The early return happens when fetchConfigAsync was called with an empty set, or when
            // an earlier run already took the work.
            if (configs.isEmpty() && !isFetchAll) {
                LoggerFacade.logDebugMessage("DeviceConfigClient", "ParamsFetcher: doWork: no work");
                Trace.endSection();
                LoggerFacade.logDebugMessage("DeviceConfigClient", "ParamsFetcher: doWork: end");
                return;
            }

            LoggerFacade.logDebugFormat2(Boolean.valueOf(isFetchAll), configs.size(), "DeviceConfigClient",
                    "ParamsFetcher: doWork: fetch all = %s, specific configs count = %d");

            DeviceConfigClient deviceConfigClient = this.client;
            // Both limits are read fresh on every run, so a changed param applies to the next
            // fetch.
            long fetchBatchSize = deviceConfigClient.getLongParam(ConfigParamKey.MAX_FETCH_BATCH_SIZE.getParamName());
            long batchDelay = deviceConfigClient.getLongParam(ConfigParamKey.FETCH_BATCH_DELAY_MILLIS.getParamName());
            ParamsStorage paramsStorage = deviceConfigClient.paramsStorage;
            if (fetchBatchSize <= 0) {
                fetchBatchSize = Long.MAX_VALUE;
            }
            ConfigQuery configQuery = deviceConfigClient.configQuery;
            Map configMap = deviceConfigClient.configMap;

            // Collects requested names that have no entry in the params map. They are only
            // reported as a warning. Later they still go through the loop below but add no params.
            Set hashSet = ObjectFactories.newHashSet();
            Iterator iterator = configs.iterator();
            while (iterator.hasNext()) {
                String configName = (String) CommonHelpers.nextString(iterator);
                Map entries = paramsStorage.paramsMap.entries;
                if (entries == null || !entries.containsKey(configName)) {
                    hashSet.add(configName);
                }
            }
            if (!hashSet.isEmpty()) {
                Context context = paramsStorage.context;
                // Joins the unknown names with commas, without a trailing comma, for the warning
                // message.
                StringBuilder newStringBuilder = ValueHelpers.newStringBuilder();
                Iterator configIterator = hashSet.iterator();
                if (configIterator.hasNext()) {
                    while (true) {
                        newStringBuilder.append((CharSequence) configIterator.next());
                        if (!configIterator.hasNext()) {
                            break;
                        }
                        newStringBuilder.append((CharSequence) ",");
                    }
                }
                String logMsg = StringUtils.concat("Configs not found in params_map asset [", newStringBuilder.toString(), "]");
                ConfigDiagnostics.logWarning(context, logMsg);
            }
            // A full fetch adds every params-map key to the taken set. If the map has no entries,
            // it adds nothing. The final configs.size() therefore includes these keys.
            if (isFetchAll) {
                Map entries = paramsStorage.paramsMap.entries;
                Set keys = entries == null ? Collections.unmodifiableSet(ObjectFactories.newHashSet()) : entries.keySet();
                configs.addAll(keys);
            }

            // arrayList holds closed batches and newHashSet is the batch being filled. Each batch
            // is a set of request strings.
            ArrayList arrayList = ValueHelpers.newArrayList();
            Set newHashSet = ObjectFactories.newHashSet();
            Iterator configIterator2 = configs.iterator();
            while (configIterator2.hasNext()) {
                String configName = (String) CommonHelpers.nextString(configIterator2);
                ConfigParamsMap configParamsMap = paramsStorage.paramsMap;
                Map descriptors = configParamsMap.entries;
                // A config maps to its set of param keys. If the map has no entries or holds
                // nothing for the name, the config counts as having no params.
                Set paramsForConfig = descriptors == null ? null : ObjectFactories.setFromMap(configName, descriptors);
                if (paramsForConfig == null) {
                    paramsForConfig = Collections.unmodifiableSet(ObjectFactories.newHashSet());
                }

                // A config's params are never split across batches. For example, with a limit of
                // 100, a current batch of 80 and a config with 30 params, 80 + 30 = 110 > 100. The
                // batch of 80 closes and the 30 start a new one. A config larger than the limit
                // makes a batch above the limit.
                if (((Set) newHashSet).size() + paramsForConfig.size() > fetchBatchSize) {
                    arrayList.add(newHashSet);
                    newHashSet = ObjectFactories.newHashSet();
                }

                Iterator paramPackIterator = paramsForConfig.iterator();
                while (paramPackIterator.hasNext()) {
                    String packStr = (String) CommonHelpers.nextString(paramPackIterator);
                    // A param key with no descriptor in the map is left out of the request.
                    PackedDescriptor packedDescriptor = (PackedDescriptor) configParamsMap.descriptors.get(packStr);
                    if (packedDescriptor != null) {
                        // The descriptor kind selects how the local value is read: 1 boolean, 2
                        // long, 3 string, 4 double. Any other kind is logged as an internal error
                        // through forced telemetry, and the param is sent with no value.
                        int kind = packedDescriptor.kind;

                        String valueStr;
                        if (kind != 1) {
                            if (kind != 2) {
                                if (kind != 3) {
                                    if (kind != 4) {
                                        Context context2 = paramsStorage.context;
                                        TelemetryEventBuilder builder = new TelemetryEventBuilder(
                                                context2, TelemetryType.INTERNAL_ERROR, (float) ConfigDiagnostics.internalErrorSampleRate);
                                        String message = StringUtil.concatWithInt("Unknown MC type ", ValueHelpers.newStringBuilder(), kind);
                                        LoggerFacade.logErrorMessage("DeviceConfigTelemetryLogger", message);
                                        builder.forceLog = true;
                                        if (builder.enabled) {
                                            builder.setMessage(message);
                                            builder.startEvent();
                                            builder.submit();
                                        }
                                        valueStr = "";
                                    } else {
                                        double aDouble = configParamsMap.getDouble(paramsStorage.context, packStr).doubleValue();
                                        valueStr = Double.toString(aDouble);
                                    }
                                } else {
                                    valueStr = configParamsMap.getString(paramsStorage.context, packStr);
                                }
                            } else {
                                long l = configParamsMap.getLong(paramsStorage.context, packStr).longValue();
                                valueStr = Long.toString(l);
                            }
                        } else {
                            boolean booleanStr = configParamsMap.getBoolean(paramsStorage.context, packStr).booleanValue();
                            valueStr = Boolean.toString(booleanStr);
                        }

                        // When a value is present, the request string becomes key:value. For
                        // example, a long param holding 42 is sent as "key:42". An empty string
                        // value or an unknown kind sends the bare key.
                        if (!valueStr.isEmpty()) {
                            packStr = StringUtils.concat(packStr, ":", valueStr);
                        }
                        ((Set) newHashSet).add(packStr);
                    }
                }
            }
            // The last open batch is appended only when it holds something, so a run whose configs
            // have no params produces no batches.
            if (!((Set) newHashSet).isEmpty()) {
                arrayList.add(newHashSet);
            }

            // shouldFetch2 ends true if any row's write left a pending cache write.
            // asyncLogEnabled ends true if any write needs an app restart. Both stay false when
            // there are no batches, which decides the final branch.
            boolean shouldFetch2 = false;
            boolean asyncLogEnabled = false;
            if (!arrayList.isEmpty()) {
                int paramCount = 0;
                for (Iterator batchIterator = arrayList.iterator(); batchIterator.hasNext(); ) {
                    paramCount += ((Set) batchIterator.next()).size();
                }
                LoggerFacade.logDebugFormat2(paramCount, arrayList.size(), "ParamFetcher", "Fetching %d params in %d batches");
                // The start time is taken before the first batch. The reported duration therefore
                // includes the provider queries and the sleeps between batches.
                long shouldFetch = android.os.SystemClock.elapsedRealtime();
                Iterator<Set> iterator2 = arrayList.iterator();

                int i = 0;
                while (iterator2.hasNext()) {
                    Set next = iterator2.next();
                    // The batch's request strings are passed as the query projection. That is how
                    // the provider is told which params to return.
                    String[] params = new String[next.size()];
                    next.toArray(params);
                    Uri contentUri = configQuery.contentUri;
                    // Rows parsed for this batch, keyed by param key. A later row with the same
                    // key replaces the earlier one.
                    Map newHashMap = ObjectFactories.newHashMap();
                    try {
                        // The provider client is acquired per batch. When it is null, the error is
                        // reported and logged and the batch yields no rows, so all its params show
                        // up as missing below.
                        ContentProviderClient acquireUnstableContentProviderClient = configQuery.context.getContentResolver().acquireUnstableContentProviderClient(contentUri);
                        if (acquireUnstableContentProviderClient != null) {
                            try {
                                // The query URI comes from ConfigQuery.buildUri with the content
                                // URI and the client's config map. Selection is empty and there
                                // are no selection args.
                                Cursor cursor = acquireUnstableContentProviderClient.query(ConfigQuery.buildUri(contentUri, configQuery, configMap), params, "", new String[0], null);
                                try {
                                    // A null or empty cursor is logged as "no results", and the
                                    // batch's map stays empty.
                                    if (cursor != null && cursor.moveToFirst()) {
                                        boolean hasRow = cursor.moveToFirst();
                                        while (hasRow) {
                                            // Fixed column layout: 0 key, 1 type, 2 value, 3 name,
                                            // 4 valid flag, 5 fallback name, 6 value source.
                                            // Column 9 holds the server timestamp when present.
                                            String paramKey = cursor.getString(0);
                                            String paramType = cursor.getString(1);
                                            String rawValueStr = cursor.getString(2);
                                            Object parsedValue = rawValueStr;
                                            String paramName = cursor.getString(3);
                                            String validFlag = cursor.getString(4);
                                            String paramFallbackName = cursor.getString(5);
                                            // The source stays UNKNOWN when column 6 is null or
                                            // not an integer. A number that parses is mapped
                                            // through MobileConfigValueSource.fromInt.
                                            MobileConfigValueSource valueSource = MobileConfigValueSource.UNKNOWN;
                                            String sourceStr = cursor.getString(6);
                                            if (sourceStr != null) {
                                                try {
                                                    valueSource = MobileConfigValueSource.fromInt(Integer.parseInt(sourceStr));
                                                } catch (NumberFormatException e) {
                                                    // the source stays UNKNOWN
                                                }
                                            }
                                            // -1 means no server timestamp. It is stored in the
                                            // row's ConfigSource and later passed on as its
                                            // generation.
                                            long serverTimestamp = -1L;
                                            // older providers return no server timestamp column
                                            if (cursor.getColumnCount() > 9) {
                                                String timestampStr = cursor.getString(9);
                                                if (timestampStr != null) {
                                                    try {
                                                        serverTimestamp = Long.parseLong(timestampStr);
                                                    } catch (NumberFormatException e) {
                                                        LoggerFacade.logErrorFormat("MobileConfigBaseClient", "Could not convert server timestamp string '%s'", timestampStr);
                                                    }
                                                }
                                            }
                                            // A row with a null type is logged and not stored.
                                            if (paramType == null) {
                                                LoggerFacade.logErrorFormat("MobileConfigBaseClient", "Null type for config param %s", paramKey);
                                            } else {
                                                addEntry:
                                                {
                                                    // With no fallback name, the param key is used. When
                                                    // the key is also null, an empty string is used. The
                                                    // fallback name is what later counts a request as
                                                    // fetched.
                                                    if (paramFallbackName == null) {
                                                        paramFallbackName = "";
                                                        if (paramKey != null) {
                                                            paramFallbackName = paramKey;
                                                        }
                                                    }
                                                    // parseBoolean is true only for "true" in any case.
                                                    // A null or any other flag gives false.
                                                    boolean paramValid = Boolean.parseBoolean(validFlag);
                                                    int type;
                                                    try {
                                                        // The type picks the parse: 1 boolean, 2 long, 4
                                                        // double, and 3 keeps the raw string. Any other
                                                        // type, or a type or long value that is not a
                                                        // number, leaves addEntry early, so the row is
                                                        // logged and not stored.
                                                        type = Integer.parseInt(paramType);
                                                        if (type == 1) {
                                                            // Boolean.parseBoolean never throws. A null or
                                                            // unexpected value for a type-1 row is stored as
                                                            // false.
                                                            parsedValue = Boolean.parseBoolean(rawValueStr);
                                                        } else if (type == 2) {
                                                            NullChecks.checkNotNull(parsedValue);
                                                            parsedValue = Long.parseLong(rawValueStr);
                                                        } else if (type == 4) {
                                                            NullChecks.checkNotNull(parsedValue);
                                                            parsedValue = ObjectFactories.parseDouble(rawValueStr);
                                                        } else if (type != 3) {
                                                            LoggerFacade.logErrorFormat("MobileConfigBaseClient", "Unrecognized type %s for config param %s", paramType, paramKey);
                                                            break addEntry;
                                                        }
                                                    } catch (NumberFormatException e) {
                                                        LoggerFacade.logErrorFormat("MobileConfigBaseClient", "Unrecognized type %s for config param %s", paramType, paramKey, e);
                                                        break addEntry;
                                                    }
                                                    ConfigSource rowSource = new ConfigSource(valueSource, serverTimestamp);
                                                    // The parsed type is kept in the entry as its
                                                    // version. It later chooses the typed store,
                                                    // together with the source and server timestamp.
                                                    newHashMap.put(paramKey, new ConfigValueEntry(rowSource, parsedValue, paramName, paramFallbackName, type, paramValid));
                                                }
                                            }
                                            hasRow = cursor.moveToNext();
                                        }
                                    } else {
                                        LoggerFacade.logErrorFormat("MobileConfigBaseClient", "no results returned for multipleConfigRequest %s", params);
                                    }
                                } catch (Throwable t) {
                                    if (cursor != null) {
                                        try {
                                            cursor.close();
                                        } catch (Throwable closeError) {
                                            t.addSuppressed(closeError);
                                        }
                                    }
                                    throw t;
                                }
                                if (cursor != null) {
                                    cursor.close();
                                }
                            } catch (Throwable t) {
                                try {
                                    acquireUnstableContentProviderClient.release();
                                } catch (Throwable releaseError) {
                                    t.addSuppressed(releaseError);
                                }
                                throw t;
                            }
                            acquireUnstableContentProviderClient.release();
                        } else {
                            configQuery.reportError("multipleConfigRequest: ContentProviderClient == null");
                            LoggerFacade.logErrorMessage("MobileConfigBaseClient", "Content provider for the mobileconfig service not found");
                        }
                    } catch (RemoteException | SecurityException e) {
                        configQuery.reportException(e, "getMultiple");
                        LoggerFacade.logErrorThrowable("MobileConfigBaseClient", "Could not find mobileconfigservice; is the service running?", e);
                    } catch (NullPointerException e) {
                        configQuery.reportException(e, "getMultiple");
                        LoggerFacade.logErrorThrowable("MobileConfigBaseClient", "multipleConfigRequest: Caught NullPointerException, probably from mobileconfigservice.", e);
                    }

                    // Fallback names of returned rows that match one of this batch's request
                    // strings. It is used to find params that were asked for but not returned.
                    Set fetchedConfigs = ObjectFactories.newHashSet();
                    Iterator entries = StringUtil.iteratorOf(newHashMap);

                    boolean hasPendingWrite = false;
                    boolean needsRestart = false;

                    while (entries.hasNext()) {
                        Map.Entry entry = (Map.Entry) MiscUtils.nextEntry(entries);
                        String key = (String) entry.getKey();
                        ConfigValueEntry configValueEntry = (ConfigValueEntry) entry.getValue();
                        String fallbackName = configValueEntry.fallbackName;
                        // A row counts as fetched only when its fallback name equals one of the
                        // strings sent in this batch.
                        if (next.contains(fallbackName)) {
                            fetchedConfigs.add(fallbackName);
                        }
                        Object rawValue = configValueEntry.rawValue;
                        String name = configValueEntry.name;
                        boolean isValid = configValueEntry.isValid;
                        ConfigSource configSource = configValueEntry.source;
                        MobileConfigValueSource mobileConfigValueSource = configSource.source;
                        long generation = configSource.generation;
                        // A type-3 row whose value column is null reaches this point with a null
                        // value. It is logged as an issue and not written.
                        if (rawValue == null) {
                            ConfigDiagnostics.logIssue(paramsStorage.context, "ConfigParam fetched a null. Skipping.", key);
                        } else {
                            // The listed source ordinals are only sent to forced telemetry with
                            // the key, value, name, validity and source name, and nothing is
                            // written. Every other source goes to the typed write below.
                            switch (mobileConfigValueSource.ordinal()) {
                                // sources a fetch is not expected to return are only reported
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                case 11:
                                case 12:
                                case 14:
                                case 15:
                                    Context context3 = paramsStorage.context;
                                    String cfgValue = rawValue.toString();
                                    TelemetryEventBuilder telemetryBuilder3 = new TelemetryEventBuilder(context3, TelemetryType.FETCH_UNEXPECTED_VALUE_SOURCE_FROM_MOBILE_CONFIG, (float) ConfigDiagnostics.durationSampleRate);
                                    telemetryBuilder3.forceLog = true;
                                    if (telemetryBuilder3.enabled) {
                                        telemetryBuilder3.setKey(key);
                                        telemetryBuilder3.setValue(cfgValue);
                                        telemetryBuilder3.setName(name);
                                        telemetryBuilder3.setValid(isValid);
                                        telemetryBuilder3.setSourceName(mobileConfigValueSource.toString());
                                        telemetryBuilder3.startEvent();
                                        telemetryBuilder3.submit();
                                    }
                                    break;
                                default:
                                    // Version is the row's parsed type: 1 goes to the boolean
                                    // store, 2 to long, 3 to string, and any other value to
                                    // double. Only 4 can reach this point besides 1, 2 and 3.
                                    int version = configValueEntry.version;
                                    if (version == 1) {
                                        // recordFetched is given the value currently in the
                                        // boolean store for this key along with the fetched value.
                                        // The writer then stores the fetched value. Its Pair
                                        // reports a pending write first and a needed restart
                                        // second, and both are OR-ed across all rows of the batch.
                                        ParamsStorage.recordFetched(mobileConfigValueSource, configValueEntry, paramsStorage, paramsStorage.storage.booleanStore.get(key), rawValue, key, name, generation, isValid);
                                        Pair write = paramsStorage.storage.booleanWriter.write(mobileConfigValueSource, paramsStorage.handles.boolHandle, ValuePropagationMechanism.FETCH, rawValue, key, name, generation);
                                        hasPendingWrite = StringUtil.isFirstTrue(write) | hasPendingWrite;
                                        needsRestart = MiscUtils.isSecondTrue(write) | needsRestart;
                                    } else {
                                        if (version != 2) {
                                            if (version == 3) {
                                                ParamsStorage.recordFetched(mobileConfigValueSource, configValueEntry, paramsStorage, paramsStorage.storage.stringStore.get(key), rawValue, key, name, generation, isValid);
                                                Pair write2 = paramsStorage.storage.stringWriter.write(mobileConfigValueSource, paramsStorage.handles.stringHandle, ValuePropagationMechanism.FETCH, rawValue, key, name, generation);
                                                hasPendingWrite = StringUtil.isFirstTrue(write2) | hasPendingWrite;
                                                needsRestart = MiscUtils.isSecondTrue(write2) | needsRestart;
                                            } else {
                                                ParamsStorage.recordFetched(mobileConfigValueSource, configValueEntry, paramsStorage, paramsStorage.storage.doubleStore.get(key), rawValue, key, name, generation, isValid);
                                                Pair write3 = paramsStorage.storage.doubleWriter.write(mobileConfigValueSource, paramsStorage.handles.doubleHandle, ValuePropagationMechanism.FETCH, rawValue, key, name, generation);
                                                hasPendingWrite = StringUtil.isFirstTrue(write3) | hasPendingWrite;
                                                needsRestart = MiscUtils.isSecondTrue(write3) | needsRestart;
                                            }
                                        } else {
                                            ParamsStorage.recordFetched(mobileConfigValueSource, configValueEntry, paramsStorage, paramsStorage.storage.longStore.get(key), rawValue, key, name, generation, isValid);
                                            Pair write4 = paramsStorage.storage.longWriter.write(mobileConfigValueSource, paramsStorage.handles.longHandle, ValuePropagationMechanism.FETCH, rawValue, key, name, generation);
                                            hasPendingWrite = StringUtil.isFirstTrue(write4) | hasPendingWrite;
                                            needsRestart = MiscUtils.isSecondTrue(write4) | needsRestart;
                                        }
                                    }
                                    break;
                            }
                        }
                    }

                    // Reports params that came back with no matching row. For example, in a batch
                    // of 5 requests with 3 matched, the 2 missing strings are listed. With none
                    // matched, only the count of 5 is logged.
                    if (next.size() != fetchedConfigs.size()) {
                        if (fetchedConfigs.isEmpty()) {
                            ConfigDiagnostics.logIssue(paramsStorage.context, StringFormatUtil.formatStrLocaleSafe("Could not fetch any of %d config params", Integer.valueOf(next.size())), null);
                        } else {
                            Set missingParams = new HashSet(next);
                            missingParams.removeAll(fetchedConfigs);
                            ConfigDiagnostics.logIssue(paramsStorage.context, "Could not fetch the following config params", TextUtils.join(", ", missingParams));
                        }
                    }
                    // Building a Pair and reading it back yields hasPendingWrite and needsRestart.
                    // These per-batch results are OR-ed into the run-wide flags.
                    shouldFetch2 |= StringUtil.isFirstTrue(Pair.create(Boolean.valueOf(hasPendingWrite), Boolean.valueOf(needsRestart)));
                    asyncLogEnabled |= MiscUtils.isSecondTrue(Pair.create(Boolean.valueOf(hasPendingWrite), Boolean.valueOf(needsRestart)));
                    i++;
                    // The delay is slept only between batches, so 3 batches sleep twice. An
                    // interrupt is logged and the next batch proceeds at once.
                    if (i < arrayList.size()) {
                        try {
                            Thread.sleep(batchDelay);
                        } catch (InterruptedException e) {
                            LoggerFacade.logDebugThrowable("StaticUtilWrapper", "Sleep interrupted", e);
                        }
                    }
                }

                long fetchDuration = android.os.SystemClock.elapsedRealtime() - shouldFetch;
                Context context = paramsStorage.context;
                // configCount includes any keys added by a full fetch. paramCount counts request
                // strings across all batches, not returned rows.
                int configCount = configs.size();
                int batchCount = arrayList.size();
                // Duration telemetry is force-logged. If building the JSON extras fails, the error
                // is logged and the event is still sent with the fields added so far.
                TelemetryEventBuilder telemetryBuilder2 = new TelemetryEventBuilder(context, TelemetryType.CLIENT_FETCH_DURATION, (float) ConfigDiagnostics.durationSampleRate);
                telemetryBuilder2.forceLog = true;
                if (telemetryBuilder2.enabled) {
                    JSONObject newJsonObject = ObjectFactories.newJsonObject();
                    try {
                        newJsonObject.put("is_full_fetch", isFetchAll);
                        newJsonObject.put("config_count", configCount);
                        newJsonObject.put("param_count", paramCount);
                        newJsonObject.put("batch_count", batchCount);
                    } catch (JSONException e) {
                        LoggerFacade.logErrorCause("DeviceConfigTelemetryLogger", "logClientFetchDuration: Exception while constructing json.", e);
                    }
                    telemetryBuilder2.setDuration(fetchDuration);
                    telemetryBuilder2.setExtras(newJsonObject);
                    telemetryBuilder2.submit();
                }

                String restartMessage;
                // The message depends on whether any write needs a restart. It is logged only when
                // ParamsStorage is verbose.
                if (asyncLogEnabled) {
                    restartMessage = "Restart app to get new values.";
                } else {
                    restartMessage = "Values have been updated. No restart required.";
                }
                Object[] messageArgs = {context.getPackageName(), restartMessage};
                if (paramsStorage.verbose) {
                    LoggerFacade.logWarningFormat("ParamFetcher", "##Maui##: %s: Successfully fetched values. %s", messageArgs);
                }
            }

            LoggerFacade.logDebugMessage("DeviceConfigClient", "ParamsFetcher: fetchParamsSync: fetched params");
            LoggerFacade.logDebugFormat2(Boolean.valueOf(shouldFetch2), Boolean.valueOf(isFetchAll), "DeviceConfigClient",
                    "notifyStorageCacheWriter: has pending write = %s, fetch all = %s");
            // With nothing pending to write, a full fetch is already reflected. The first-time
            // flag is set and the client's future is completed directly. A partial fetch with
            // nothing to write does nothing more.
            if (!shouldFetch2) {
                if (isFetchAll) {
                    // getAndSet returns the old flag, so the logged value is true only on the
                    // first full-cache update.
                    LoggerFacade.logDebugFormat1(Boolean.valueOf(!deviceConfigClient.fullCacheUpdated.getAndSet(true)), "DeviceConfigClient",
                            "signalFullStorageCacheUpdate: updated full storage cache. first time = %s");
                    deviceConfigClient.fullCacheUpdateFuture.complete(true);
                }
            } else {
                // When writes are pending, the cache writer is asked to persist them. The request
                // carries a ConfigHolder for the client only on a full fetch, and null otherwise.
                ConfigHolder callback = isFetchAll ? new ConfigHolder(deviceConfigClient) : null;
                deviceConfigClient.scheduler.cacheWriter.requestWrite(callback, ValuePropagationMechanism.FETCH);
            }
        } catch (Throwable th) {
            Trace.endSection();
            LoggerFacade.logDebugMessage("DeviceConfigClient", "ParamsFetcher: doWork: end");
            throw th;
        }
        Trace.endSection();
        LoggerFacade.logDebugMessage("DeviceConfigClient", "ParamsFetcher: doWork: end");
    }

    /**
     * Adds config names to the pending set and schedules doWork after a delay, unless a run is
     * already pending. In that case the names join the set that the pending run will take.
     */
    public final void fetchConfigAsync(FetchSource fetchSource, Set configs) {
        DeviceConfigClient deviceConfigClient = this.client;
        boolean isFetchAll;
        // Each FetchSource names its own delay param in the client.
        long fetchDelay = deviceConfigClient.getLongParam(fetchSource.getFetchDelayParam());
        if (fetchSource == FetchSource.AIDL) {
            // AIDL requests get 0 to 999 ms of random extra delay. For example, a 5000 ms param
            // gives a delay between 5000 and 5999 ms.
            fetchDelay = fetchDelay + ThreadLocalRandom.current().nextLong(1000);
        }
        boolean pending = false;
        synchronized (this.lock) {
            // Work counts as already pending when the set is non-empty or a full fetch is flagged.
            // A run scheduled earlier has then not yet taken it.
            if (!this.mPendingConfigs.isEmpty() || this.mPendingFetchAll) {
                pending = true;
            }
            this.mPendingConfigs.addAll(configs);
            // Despite its name, isFetchAll here holds whether work was already pending, not the
            // full-fetch flag.
            isFetchAll = pending;
        }
        // Scheduling happens only when nothing was pending, so repeated calls before a run produce
        // one run over the merged set. An empty configs set with nothing pending still schedules a
        // run, which then takes the no-work return.
        if (!isFetchAll) {
            deviceConfigClient.scheduler.schedule(this, fetchDelay);
            LoggerFacade.logDebugFormat1(Long.valueOf(fetchDelay), "DeviceConfigClient", "ParamsFetcher: fetchConfigAsync: scheduled in %d ms");
        }
    }
}
