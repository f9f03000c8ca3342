/*
 * Runs one of several background jobs for a device configuration client from a single Runnable.
 * run() calls doWork(), which picks a branch by the concrete subclass of this and reports anything
 * thrown through ConfigDiagnostics. The branches spot-check one randomly chosen lookup against its
 * expected default, total the estimated size of four in-memory parameter maps, flush queued
 * exposure ids, snapshot all parameters into the storage cache and release waiting clients, or
 * read flags to schedule and then send change-safety test events. Only the needle-check and
 * cache-size branches fall through to the shared telemetry send at the end of doWork().
 */
package app.assistant;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.RemoteException;
import android.os.StrictMode;

import com.facebook.mobileconfig.factory.MobileConfigValueSource;
import com.lorletix.deviceconfigclient.MDCGetPolicy;
import com.lorletix.deviceconfigclient.shared.StorageInternalRepresentation;
import com.lorletix.deviceconfigclient.shared.StorageParam;
import com.lorletix.deviceconfigclient.shared.ValuePropagationMechanism;

import java.io.Closeable;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base for background tasks. run() performs doWork(), which dispatches on the
 * concrete worker type, and reports any failure.
 */
public abstract class AsyncWorker implements Runnable {
  /**
   * Context used to create telemetry events, to find the files directory for the needle-check
   * marker, and to report failures from run(); some subclasses also keep their own separate app
   * context.
   */
  public final Context context;

  public AsyncWorker(Context context) {
    this.context = context;
  }

  /**
   * Consumes exactly one entry from the iterator, so callers must check hasNext() first and call
   * this once per entry. The estimate is the key length plus the payload and info sizes plus 2.
   * For key "abc" with payload size 4 and info size 10, the added value is 3 + 4 + 10 + 1 + 1 =
   * 19.
   */
  public static void accumulateEntrySize(Iterator<Map.Entry<String, ConfigValue>> iterator, List<Integer> sizes) {
    // Estimated size of a single cached entry
    Map.Entry<String, ConfigValue> entry = iterator.next();
    String key = entry.getKey();
    ConfigValue configValue = entry.getValue();
    int sizeOf = key.length() + (configValue.payload.sizeBytes() + configValue.info.sizeBytes() + 1 + 1);
    sizes.add(sizeOf);
  }

  /**
   * Dispatches with instanceof on this. The needle-check and memory branches leave a built event
   * in event and fall through to the send at the end, while every other branch returns before it.
   * Any throwable is rethrown unchanged, checked ones included, so run() can report it.
   */
  public void doWork() {
    try {
      TelemetryEventBuilder event;
      if (this instanceof NeedleCheck) {
        // Verify whether the default value is equal to an expected value.
        NeedleCheck needleCheck = (NeedleCheck) this;
        // Collects the mismatch text; it stays empty when the check passes, and that emptiness is
        // the pass test further down.
        StringBuilder stringBuilder = ValueHelpers.newStringBuilder();
        NeedleCheckTrigger trigger = needleCheck.trigger;
        List<ConfigLookup> suite = trigger.getTestSuite();
        // Picks one lookup uniformly at random from the suite, so each run tests a single entry.
        // An empty suite makes nextInt throw IllegalArgumentException, which run() reports.
        int needleIndex = ThreadLocalRandom.current().nextInt(suite.size());
        ConfigLookup lookup = suite.get(needleIndex);
        DeviceConfigClient configStore = needleCheck.configStore;

        Object actual;
        // The source's kind selects the fixed test key and the read path. Kinds 0 to 8 and 17 use
        // the plain getters, 9 to 12 the device-level stores, and 13 to 16 the policy-based lookup
        // with NeedleCheck.serverPolicy. Any other kind leaves actual null, which never equals a
        // non-null expected value.
        switch (((ConfigKey) lookup.source).kind) {
          case 0:
            actual = CommonHelpers.getBooleanFlag(configStore, "mdcc_needle_check:boolean_1");
            break;
          case 1:
            actual = configStore.getLong("mdcc_needle_check:long_1");
            break;
          case 2:
            actual = configStore.getDouble("mdcc_needle_check:double_1");
            break;
          case 3:
            actual = configStore.getString("mdcc_needle_check:string_1");
            break;
          case 4:
            actual = CommonHelpers.getBooleanFlag(configStore, "mdcc_needle_check:boolean_2");
            break;
          case 5:
            actual =
                CommonHelpers.getBooleanFlag(configStore, "mdcc_needle_check:boolean_2_false");
            break;
          case 6:
            actual = configStore.getLong("mdcc_needle_check:long_2");
            break;
          case 7:
            actual = configStore.getDouble("mdcc_needle_check:double_2");
            break;
          case 8:
            actual = configStore.getString("mdcc_needle_check:string_2");
            break;
          case 9: {
            // Marks the read as slow for StrictMode, so a thread policy that detects custom slow
            // calls can flag it on a watched thread.
            StrictMode.noteSlowCall("getDeviceBoolean can require IO and take a long time to respond to API calls");
            // paramTypes.first through fourth pair with the boolean, long, double and string
            // stores, here and in cases 13 to 16; a new case must keep that pairing.
            ConfigParamSpec paramType = configStore.paramTypes.first;
            ConfigStorage storage = configStore.storage;
            actual = DeviceConfigClient.getDeviceValue(configStore, storage.booleanStore, storage.booleanDeviceStore, paramType, "mdcc_needle_check:boolean_3");
            break;
          }
          case 10: {
            StrictMode.noteSlowCall("getDeviceLong can require IO and take a long time to respond to API calls");
            ConfigParamSpec paramType = configStore.paramTypes.second;
            ConfigStorage storage = configStore.storage;
            actual = DeviceConfigClient.getDeviceValue(configStore, storage.longStore, storage.longDeviceStore, paramType, "mdcc_needle_check:long_3");
            break;
          }
          case 11: {
            StrictMode.noteSlowCall("getDeviceDouble can require IO and take a long time to respond to API calls");
            ConfigParamSpec paramType = configStore.paramTypes.third;
            ConfigStorage storage = configStore.storage;
            actual = DeviceConfigClient.getDeviceValue(configStore, storage.doubleStore, storage.doubleDeviceStore, paramType, "mdcc_needle_check:double_3");
            break;
          }
          case 12: {
            StrictMode.noteSlowCall("getDeviceString can require IO and take a long time to respond to API calls");
            ConfigParamSpec paramType = configStore.paramTypes.fourth;
            ConfigStorage storage = configStore.storage;
            actual = DeviceConfigClient.getDeviceValue(configStore, storage.stringStore, storage.stringDeviceStore, paramType, "mdcc_needle_check:string_3");
            break;
          }
          case 13: {
            MDCGetPolicy serverPolicy = NeedleCheck.serverPolicy;
            ConfigParamSpec paramType = configStore.paramTypes.first;
            // The policy lookup's result is unwrapped with get() before the comparison below.
            actual =
                DeviceConfigClient
                    .getPolicyValue(
                        configStore, serverPolicy, configStore.storage.booleanStore, paramType,
                        "mdcc_needle_check:boolean_4", configStore.booleanParser)
                    .get();
            break;
          }
          case 14: {
            MDCGetPolicy serverPolicy = NeedleCheck.serverPolicy;
            ConfigParamSpec paramType = configStore.paramTypes.second;
            actual =
                DeviceConfigClient.getPolicyValue(configStore, serverPolicy, configStore.storage.longStore, paramType, "mdcc_needle_check:long_4", configStore.longParser).get();
            break;
          }
          case 15: {
            MDCGetPolicy serverPolicy = NeedleCheck.serverPolicy;
            ConfigParamSpec paramType = configStore.paramTypes.third;
            actual =
                DeviceConfigClient.getPolicyValue(configStore, serverPolicy, configStore.storage.doubleStore, paramType, "mdcc_needle_check:double_4", configStore.doubleParser).get();
            break;
          }
          case 16: {
            MDCGetPolicy serverPolicy = NeedleCheck.serverPolicy;
            ConfigParamSpec paramType = configStore.paramTypes.fourth;
            actual =
                DeviceConfigClient.getPolicyValue(configStore, serverPolicy, configStore.storage.stringStore, paramType, "mdcc_needle_check:string_4", configStore.stringParser).get();
            break;
          }
          case 17:
            actual =
                CommonHelpers.getBooleanFlag(configStore, "mdcc_needle_check:boolean_1_false");
            break;
          default:
            actual = null;
            break;
        }

        // Compares with equals on the expected default, so the boxed types must match: a Long
        // default never equals an Integer result, even for the same number.
        Object expected = lookup.defaultValue;
        if (!expected.equals(actual)) {
          // A mismatch adds one line such as "api=K, param=N, expected=true, actual=false", with
          // the policy mode and timeout appended when the lookup has a policy. Only one lookup is
          // checked per run, so the text holds at most one line.
          stringBuilder.append("api=").append(lookup.key);
          stringBuilder.append(", param=").append(lookup.namespace);
          stringBuilder.append(", expected=").append(String.valueOf(expected));
          stringBuilder.append(", actual=").append(String.valueOf(actual));

          MDCGetPolicy policy = lookup.policy;
          if (policy != null) {
            stringBuilder.append(", policyMode=").append(policy.mMode.toString());
            stringBuilder.append(", policyTimeout=").append(String.valueOf(policy.mTimeoutInMs));
          }

          stringBuilder.append("\n");
        }

        boolean passedNeedleCheck = StringUtil.isZeroLength(stringBuilder.length());
        // The marker file records that this device passed at least once. Failures are reported
        // only from devices that have it, so a device that has never passed stays silent.
        boolean hasExistingPassedNeedleCheckBefore = ObjectFactories.newFile(context.getFilesDir(), "passed_needle_check_before").exists();
        if (passedNeedleCheck) {
          if (!hasExistingPassedNeedleCheckBefore) {
            try {
              // Creating the marker is best effort: an IOException is only logged, and the next
              // passing run tries again.
              ValueHelpers.fileInFilesDir(context, "passed_needle_check_before").createNewFile();
            } catch (IOException ioe) {
              LoggerFacade.logErrorThrowable("NeedleCheck", "Wasn't able to markAsPassedNeedleCheckBefore(), due to IOException.", ioe);
            }
          }
          return;
        }

        if (!hasExistingPassedNeedleCheckBefore) {
          return;
        }

        String needleCheckType = trigger.toString();
        String details = stringBuilder.toString();
        float rate = ConfigDiagnostics.needleCheckErrorRate;
        // create() applies the sampling rate; when the event is not enabled, nothing is built or
        // sent.
        event = TelemetryEventBuilder.create(context, TelemetryType.CLIENT_NEEDLE_CHECK_ERROR, rate);
        if (!event.enabled) {
          return;
        }
        JSONObject jsonExtra = ObjectFactories.newJsonObject();
        try {
          jsonExtra.put("versionCode", "v1");
          jsonExtra.put("needleCheckType", needleCheckType);
        } catch (JSONException e) {
          LoggerFacade.logErrorThrowable("DeviceConfigTelemetryLogger", "logClientNeedleCheckError hit JSONException", e);
        }
        // The event built here is sent by the event.send() after the branch chain.
        event.setExtras(jsonExtra);
        event.setDetails(details);
      } else if (this instanceof MemoryObserver) {
        MemoryObserver memoryObserver = (MemoryObserver) this;
        // Each of the four maps is read under its own lock from the storage object, so a writer
        // waits only while that one map is being measured.
        ConfigStorage observerLogger = memoryObserver.observerLogger;
        Map<String, ConfigValue> booleanParams = observerLogger.booleanParams;
        List<Integer> booleanValueSizes = ValueHelpers.newArrayList();
        synchronized(observerLogger.booleanLock) {
          Iterator<Map.Entry<String, ConfigValue>> booleanEntries = StringUtil.entryIterator(booleanParams);
          while (booleanEntries.hasNext()) {
            accumulateEntrySize(booleanEntries, booleanValueSizes);
          }
        }
        Map<String, ConfigValue> doubleParams = observerLogger.doubleParams;
        List<Integer> doubleValueSizes = ValueHelpers.newArrayList();
        synchronized(observerLogger.doubleLock) {
          Iterator<Map.Entry<String, ConfigValue>> doubleEntries = StringUtil.entryIterator(doubleParams);
          while (doubleEntries.hasNext()) {
            accumulateEntrySize(doubleEntries, doubleValueSizes);
          }
        }
        Map<String, ConfigValue> longParams = observerLogger.longParams;
        List<Integer> longValueSizes = ValueHelpers.newArrayList();
        synchronized(observerLogger.longLock) {
          Iterator<Map.Entry<String, ConfigValue>> longEntries = StringUtil.entryIterator(longParams);
          while (longEntries.hasNext()) {
            accumulateEntrySize(longEntries, longValueSizes);
          }
        }
        Map<String, ConfigValue> stringParams = observerLogger.stringParams;
        List<Integer> strValueSizes = ValueHelpers.newArrayList();
        synchronized(observerLogger.stringLock) {
          Iterator<Map.Entry<String, ConfigValue>> stringEntries = StringUtil.entryIterator(stringParams);
          while (stringEntries.hasNext()) {
            accumulateEntrySize(stringEntries, strValueSizes);
          }
        }
        // Sums the four per-entry lists into one int. For example, lists totalling 100, 40, 60 and
        // 0 give a cacheSize of 200.
        int cacheSize = 0;
        for (int size : booleanValueSizes) {
          cacheSize += size;
        }
        for (int size : doubleValueSizes) {
          cacheSize += size;
        }
        for (int size : longValueSizes) {
          cacheSize += size;
        }
        for (int size : strValueSizes) {
          cacheSize += size;
        }

        float rate = ConfigDiagnostics.cacheSizeRate;
        event = TelemetryEventBuilder.create(context,
            TelemetryType.CACHE_SIZE, rate);
        if (!event.enabled) {
          return;
        }
        JSONObject jsonExtra = ObjectFactories.newJsonObject();
        try {
          jsonExtra.put("cacheSize", cacheSize);
          // measurementDelayMs is reported as the fixed value 30000; this code does not measure
          // it.
          jsonExtra.put("measurementDelayMs", 30000);
        } catch (JSONException e) {
          LoggerFacade.logErrorThrowable("DeviceConfigTelemetryLogger", "logCacheSize hit JSONException", e);
        }
        event.setExtras(jsonExtra);
      } else {
        if (this instanceof ExposureLogger) {
          ExposureLogger exposureLogger = (ExposureLogger) this;
          LoggerFacade.logDebugMessage("ExposureLogger", "ExposureLogger: doWork: start");
          try {
            final Set<String> localSessionBasedIds;
            final Set<String> localSessionlessIds;
            // Within a synchronized block, grab a copy of the sessionBasedIds and
            // sessionlessIds fields so that we can safely process them without another
            // thread making changes
            synchronized (exposureLogger.lock) {
              // Swapping in fresh sets under the lock hands the collected ids to this run, while
              // other threads keep adding to the new sets. Ids added after the swap wait for the
              // next run.
              localSessionBasedIds = exposureLogger.sessionBasedIds;
              exposureLogger.sessionBasedIds = ObjectFactories.newHashSet();
              localSessionlessIds = exposureLogger.sessionlessIds;
              exposureLogger.sessionlessIds = ObjectFactories.newHashSet();
            }

            if (localSessionBasedIds.isEmpty() && localSessionlessIds.isEmpty()) {
              LoggerFacade.logDebugMessage("ExposureLogger", "ExposureLogger: doWork: no work");
            } else {
              LoggerFacade.logDebugFormat2(
                  localSessionBasedIds.size(),
                  localSessionlessIds.size(),
                  "ExposureLogger", "ExposureLogger: doWork: loggingIds count: sessionbased = %d, sessionless = %d");
              // Use the ContentProvider to log exposures
              if (exposureLogger.useProvider) {
                if (!localSessionBasedIds.isEmpty() || !localSessionlessIds.isEmpty()) {
                  // Session-based ids fill the front of the array and sessionless ids the rest,
                  // sharing the running index. For example, {a} and {b, c} give ["sv:a", "sl:b",
                  // "sl:c"], with order inside each group following set iteration.
                  final int totalSize = localSessionBasedIds.size() + localSessionlessIds.size();
                  String[] exposures = new String[totalSize];

                  // prefix session-based params with 'sv:' and add them
                  // to exposures array
                  int index = 0;
                  final Iterator<String> sessionBasedIterator = localSessionBasedIds.iterator();
                  for (; sessionBasedIterator.hasNext(); ++index) {
                    exposures[index] = CommonUtils.concatTwoToString("sv:", CommonHelpers.nextString(sessionBasedIterator), ValueHelpers.newStringBuilder());
                  }
                  // prefix sessionless params with 'sl:' and add them
                  // to exposures array
                  final Iterator<String> sessionlessIterator = localSessionlessIds.iterator();
                  for (; sessionlessIterator.hasNext(); ++index) {
                    exposures[index] = CommonUtils.concatTwoToString("sl:", CommonHelpers.nextString(sessionlessIterator), ValueHelpers.newStringBuilder());
                  }

                  float rate = ConfigDiagnostics.exposureRate;
                  // Sampled separately from the provider call below; the provider is called
                  // whether or not this event is enabled.
                  TelemetryEventBuilder exposureEvent = TelemetryEventBuilder.create(exposureLogger.appContext,
                      TelemetryType.CALL_MOBILE_CONFIG_TO_LOG_EXPOSURE, rate);
                  if (exposureEvent.enabled) {
                    StringBuilder stringBuilder = ValueHelpers.newStringBuilder();

                    // Comma-separated list of all exposures
                    if (totalSize > 0) {
                      String value = exposures[0];
                      stringBuilder.append((CharSequence) value);
                      // Joins the entries with commas and no trailing separator, so the example
                      // above becomes "sv:a,sl:b,sl:c".
                      for (int valuesIdx = 1; valuesIdx < totalSize; ++valuesIdx) {
                        stringBuilder.append((CharSequence) ",");
                        String value1 = exposures[valuesIdx];
                        stringBuilder.append((CharSequence) value1);
                      }
                    }
                    String details = stringBuilder.toString();
                    exposureEvent.setExposures(details);
                    // finish() is called before send() on this event, unlike the shared event at
                    // the end of doWork().
                    exposureEvent.finish();
                    exposureEvent.send();
                  }

                  ConfigQuery configQuery = exposureLogger.configQuery;
                  try {
                    ContentResolver contentResolver = configQuery.context.getContentResolver();
                    Uri uri = configQuery.contentUri;
                    // An unstable client is acquired and then released on every path below: after
                    // a normal query, and before rethrowing a failure, with any release error
                    // attached as suppressed.
                    ContentProviderClient client = contentResolver.acquireUnstableContentProviderClient(uri);
                    if (client == null) {
                      configQuery.recordFailure("logMultipleExposures: ContentProviderClient == null");
                      LoggerFacade.logErrorMessage("MobileConfigBaseClient",
                          "Content provider for the mobileconfig service not found");
                    } else {
                      try {
                        // The prefixed exposures travel as the projection argument of a query with
                        // an empty selection. The returned cursor is never read, only closed, and
                        // close errors are ignored.
                        Closeable cursor = client.query(uri, exposures, "", new String[0], null);
                        if (cursor != null) {
                          try {
                            cursor.close();
                          } catch (Exception ignored) {
                          }
                        }
                      } catch (Throwable e) {
                        try {
                          client.release();
                        } catch (Throwable releaseError) {
                          e.addSuppressed(releaseError);
                        }
                        throw e;
                      }
                      client.release();
                    }
                  } catch (RemoteException | SecurityException e) {
                    // RemoteException, SecurityException and NullPointerException are recorded on
                    // configQuery and logged rather than rethrown. The swapped-out ids are not put
                    // back, so they are dropped for this run.
                    configQuery.recordException(e, "logMultipleExposures");
                    LoggerFacade.logErrorThrowable("MobileConfigBaseClient",
                        "Could not find mobileconfigservice; is the service running?", e);
                  } catch (NullPointerException e) {
                    configQuery.recordException(e, "logMultipleExposures");
                    LoggerFacade.logErrorThrowable("MobileConfigBaseClient",
                        "logMultipleExposures: Caught NullPointerException in logMultipleExposures, probably from mobileconfigservice.", e);
                  }
                }
              } else {
                // Without the provider, the two sets are logged separately; the boolean argument
                // tells logExposures which set is sessionless.
                ExposureLogger.logExposures(exposureLogger, localSessionBasedIds, false);
                ExposureLogger.logExposures(exposureLogger, localSessionlessIds, true);
              }

              LoggerFacade.logDebugMessage("ExposureLogger", "ExposureLogger: logExposuresSync: logged exposures");
            }
          } finally {
            LoggerFacade.logDebugMessage("ExposureLogger", "ExposureLogger: doWork: end");
          }
        } else if (this instanceof StorageCacheWriter) {
          StorageCacheWriter cacheWriter = (StorageCacheWriter) this;
          LoggerFacade.logDebugMessage("DeviceConfigClient", "StorageCacheWriter: doWork: start");
          try {
            boolean localDirty;
            List<ConfigHolder> localCallbacks;
            synchronized (cacheWriter.lock) {
              // Reading and clearing dirty in the same locked block as the callback swap means a
              // change marked after this point is left for the next run. Callbacks are taken
              // whether or not there is work.
              localDirty = cacheWriter.dirty;
              cacheWriter.dirty = false;
              // Within a synchronized block, grab a copy of the dirty and callbacks
              // field so that we can safely process it without another thread making changes
              localCallbacks = cacheWriter.callbacks;
              cacheWriter.callbacks = ValueHelpers.newArrayList();
            }
            if (!localDirty) {
              // With nothing dirty, the cache is left untouched and only the pending callback
              // count is logged.
              LoggerFacade.logDebugFormat1(
                  CommonHelpers.sizeOf(localCallbacks),
                  "DeviceConfigClient", "StorageCacheWriter: doWork: no work, callbacks count = %d");
            } else {
              DeviceConfigClient featureFlags = cacheWriter.featureFlags;
              Context storageContext = featureFlags.context;
              ConfigStorage storage = featureFlags.storage;

              LoggerFacade.logDebugMessage("ConfigStorageAdapter", "Calling writeMemoryStateToStorageCache");
              // Builds the whole snapshot from the four maps in boolean, double, long, string
              // order. Each param is tagged with its type name and stamped with the storage's
              // paramsMapVersion.
              StorageInternalRepresentation rep = new StorageInternalRepresentation();
              rep.ParamsMapVersion = storage.paramsMapVersion;

              List<StorageParam> listOfParams = rep.Params;
              List<StorageParam> tmpParams;
              Map<String, ConfigValue> paramsBool = storage.booleanParams;
              synchronized(storage.booleanLock) {
                // Entries are copied into a temporary list while this map's lock is held, and
                // appended to rep.Params only after the lock is released.
                tmpParams = ValueHelpers.newArrayList();
                Iterator<Map.Entry<String, ConfigValue>> entryIterator = StringUtil.entryIterator(paramsBool);
                while (entryIterator.hasNext()) {
                  Map.Entry<String, ConfigValue> entry = MiscUtils.nextEntry(entryIterator);
                  String key = CommonHelpers.entryKey(entry);
                  ConfigValue configValue = entry.getValue();
                  ConfigParamInfo configParamInfo = configValue.info;
                  Object defaultValue = configParamInfo.defaultValue;
                  String metadata = configParamInfo.metadata;
                  boolean overridden = configValue.overridden;
                  long version = configParamInfo.version;
                  MobileConfigValueSource source = configParamInfo.source;
                  ValuePropagationMechanism mechanism = configParamInfo.mechanism;

                  // The default is stored as its String.valueOf text, so a Boolean true becomes
                  // "true" and a null default becomes "null".
                  StorageParam storageParam = new StorageParam(
                      key,
                      "boolean",
                      String.valueOf(defaultValue),
                      metadata,
                      overridden,
                      version,
                      source,
                      mechanism);
                  tmpParams.add(storageParam);
                }
              }
              listOfParams.addAll(tmpParams);

              listOfParams = rep.Params;
              Map<String, ConfigValue> paramsDouble = storage.doubleParams;
              synchronized(storage.doubleLock) {
                tmpParams = ValueHelpers.newArrayList();
                Iterator<Map.Entry<String, ConfigValue>> entryIterator = StringUtil.entryIterator(paramsDouble);
                while (entryIterator.hasNext()) {
                  Map.Entry<String, ConfigValue> entry = MiscUtils.nextEntry(entryIterator);
                  String key = CommonHelpers.entryKey(entry);
                  ConfigValue configValue = entry.getValue();
                  ConfigParamInfo configParamInfo = configValue.info;
                  Object defaultValue = configParamInfo.defaultValue;
                  String metadata = configParamInfo.metadata;
                  boolean overridden = configValue.overridden;
                  long version = configParamInfo.version;
                  MobileConfigValueSource source = configParamInfo.source;
                  ValuePropagationMechanism mechanism = configParamInfo.mechanism;

                  StorageParam storageParam = new StorageParam(
                      key,
                      "double",
                      String.valueOf(defaultValue),
                      metadata,
                      overridden,
                      version,
                      source,
                      mechanism);
                  tmpParams.add(storageParam);
                }
              }
              listOfParams.addAll(tmpParams);

              listOfParams = rep.Params;
              Map<String, ConfigValue> paramsLong = storage.longParams;
              synchronized(storage.longLock) {
                tmpParams = ValueHelpers.newArrayList();
                Iterator<Map.Entry<String, ConfigValue>> entryIterator = StringUtil.entryIterator(paramsLong);
                while (entryIterator.hasNext()) {
                  Map.Entry<String, ConfigValue> entry = MiscUtils.nextEntry(entryIterator);
                  String key = CommonHelpers.entryKey(entry);
                  ConfigValue configValue = entry.getValue();
                  ConfigParamInfo configParamInfo = configValue.info;
                  Object defaultValue = configParamInfo.defaultValue;
                  String metadata = configParamInfo.metadata;
                  boolean overridden = configValue.overridden;
                  long version = configParamInfo.version;
                  MobileConfigValueSource source = configParamInfo.source;
                  ValuePropagationMechanism mechanism = configParamInfo.mechanism;

                  StorageParam storageParam = new StorageParam(
                      key,
                      "long",
                      String.valueOf(defaultValue),
                      metadata,
                      overridden,
                      version,
                      source,
                      mechanism);
                  tmpParams.add(storageParam);
                }
              }
              listOfParams.addAll(tmpParams);

              listOfParams = rep.Params;
              Map<String, ConfigValue> paramsStr = storage.stringParams;
              synchronized(storage.stringLock) {
                tmpParams = ValueHelpers.newArrayList();
                Iterator<Map.Entry<String, ConfigValue>> entryIterator = StringUtil.entryIterator(paramsStr);
                while (entryIterator.hasNext()) {
                  Map.Entry<String, ConfigValue> entry = MiscUtils.nextEntry(entryIterator);
                  String key = CommonHelpers.entryKey(entry);
                  ConfigValue configValue = entry.getValue();
                  ConfigParamInfo configParamInfo = configValue.info;
                  Object defaultValue = configParamInfo.defaultValue;
                  String metadata = configParamInfo.metadata;
                  boolean overridden = configValue.overridden;
                  long version = configParamInfo.version;
                  MobileConfigValueSource source = configParamInfo.source;
                  ValuePropagationMechanism mechanism = configParamInfo.mechanism;

                  // String defaults are cast rather than converted, so a null default stays null
                  // and can be removed by the isNullParam filter below.
                  StorageParam storageParam = new StorageParam(
                      key,
                      "string",
                      (String) defaultValue,
                      metadata,
                      overridden,
                      version,
                      source,
                      mechanism);
                  tmpParams.add(storageParam);
                }
              }
              listOfParams.addAll(tmpParams);

              // Filtering runs once, after all four maps have been collected, and before the
              // write.
              rep.Params.removeIf(StringUtil::isNullParam);

              // Write the whole representation to the storage cache
              StorageCacheV2.write(storageContext, rep, 1, false);

              boolean deleted;
              try {
                // After the cache write, the DeviceConfigCache shared preferences are deleted. A
                // failure is reported through ConfigDiagnostics and treated as not deleted, so it
                // never stops the callbacks below.
                deleted = storageContext.deleteSharedPreferences("DeviceConfigCache");
              } catch (Exception e) {
                ConfigDiagnostics.reportError(storageContext, CommonUtils.appendPairToString(e, "Exception while deleting shared preferences. ", ValueHelpers.newStringBuilder()));
                deleted = false;
              }

              // Just log the success/failure of deleting the shared preferences file
              LoggerFacade.logDebugFormat1(deleted, "ConfigStorageAdapter", "Successfully deleted shared preferences file: %b");

              LoggerFacade.logDebugMessage("DeviceConfigClient", "StorageCacheWriter: writeToStorageSync: updated storage cache");
            }

            // Callbacks run even when nothing was dirty, so a waiter queued for a flush is
            // released either way.
            if (!localCallbacks.isEmpty()) {
              LoggerFacade.logDebugFormat1(CommonHelpers.sizeOf(localCallbacks), "DeviceConfigClient", "StorageCacheWriter: triggerCallbacks: count = %d");
              for (ConfigHolder callback : localCallbacks) {
                DeviceConfigClient client = callback.deviceConfigClient;
                // getAndSet(true) returns the previous flag, so the logged value is true only for
                // the first signal to that client. The client's fullUpdateFuture is then completed
                // with true.
                LoggerFacade.logDebugFormat1(!client.fullUpdateFlag.getAndSet(true), "DeviceConfigClient",
                    "signalFullStorageCacheUpdate: updated full storage cache. first time = %s");
                client.fullUpdateFuture.complete(true);
              }
            }
          } finally {
            LoggerFacade.logDebugMessage("DeviceConfigClient", "StorageCacheWriter: doWork: end");
          }
        } else if (this instanceof ChangeSafetyTestLogger) {
          ChangeSafetyTestLogger testLogger = (ChangeSafetyTestLogger) this;
          List<StringDoublePair> sessionBasedSafeTestConfigs = ValueHelpers.newArrayList();
          final DeviceConfigClient featureFlags = testLogger.featureFlags;
          // Each enabled setting becomes a pair of an optional rate and the flag name. The boolean
          // flag adds a pair with a null rate; the rate setting adds one only when it is greater
          // than 0.
          if (featureFlags.getBoolean("oculus_shared_deviceconfig:should_log_change_safety_test_event_v2")) {
            sessionBasedSafeTestConfigs.add(
                new StringDoublePair(null, "oculus_shared_deviceconfig:should_log_change_safety_test_event_v2"));
          }
          double rate = featureFlags.getDouble("oculus_shared_deviceconfig:change_safety_test_event_log_rate_v2");
          if (rate > 0.0d) {
            sessionBasedSafeTestConfigs.add(
                new StringDoublePair(rate, "oculus_shared_deviceconfig:change_safety_test_event_log_rate_v2"));
          }

          List<StringDoublePair> sessionlessSafeTestConfigs = ValueHelpers.newArrayList();
          if (featureFlags.getBoolean("oculus_shared_deviceconfig_sessionless:should_log_change_safety_test_event_v2")) {
            sessionlessSafeTestConfigs.add(
                new StringDoublePair(null, "oculus_shared_deviceconfig_sessionless:should_log_change_safety_test_event_v2"));
          }

          // Early exit if no configs to log
          if (sessionBasedSafeTestConfigs.isEmpty()
              && sessionlessSafeTestConfigs.isEmpty()) {
            return;
          }

          Context loggerContext = testLogger.appContext;
          TaskScheduler scheduler = testLogger.scheduler;

          // The session-based and sessionless groups are each scheduled as a separate
          // ChangeSafetyEventLogger, each with its own delay and low-latency flag read from the
          // matching namespace.
          if (!sessionBasedSafeTestConfigs.isEmpty()) {
            final long logDelayMs = featureFlags.getLong("oculus_shared_deviceconfig:change_safety_test_event_log_delay_millis_v2");
            final boolean forceSync = featureFlags.getBoolean("oculus_shared_deviceconfig:log_change_safety_test_event_with_low_latency_v2");

            ChangeSafetyEventLogger sessionBasedLogger =
                new ChangeSafetyEventLogger(loggerContext, sessionBasedSafeTestConfigs, forceSync);
            // The delay passed to schedule is the millisecond value read from the flag above; when
            // these loggers run as workers, they take the final else branch.
            scheduler.schedule(sessionBasedLogger, logDelayMs);
          }

          if (!sessionlessSafeTestConfigs.isEmpty()) {
            final long logDelayMs = featureFlags.getLong("oculus_shared_deviceconfig_sessionless:change_safety_test_event_log_delay_millis_v2");
            final boolean forceSync = featureFlags.getBoolean("oculus_shared_deviceconfig_sessionless:log_change_safety_test_event_with_low_latency_v2");

            ChangeSafetyEventLogger sessionlessLogger =
                new ChangeSafetyEventLogger(loggerContext, sessionlessSafeTestConfigs, forceSync);
            scheduler.schedule(sessionlessLogger, logDelayMs);
          }
        } else {
          // Every subclass not matched above is cast to ChangeSafetyEventLogger here; its events
          // list and its enabled field, passed as forceSync, go to the logging call.
          ChangeSafetyEventLogger eventLogger = (ChangeSafetyEventLogger) this;
          Context loggerContext = eventLogger.appContext;
          boolean forceSync = eventLogger.enabled;
          ConfigDiagnostics.logChangeSafetyTestEvents(loggerContext, eventLogger.events, forceSync);
        }
        // Branches inside this else block end here and never reach the shared send below.
        return;
      }
      event.send();
    } catch (Throwable t) {
      // rethrow lets checked throwables leave doWork without being wrapped.
      throw rethrow(t);
    }
  }

  /**
   * Catches every Throwable, errors included, and reports it with this worker's context, so
   * nothing escapes to the executing thread.
   */
  @Override
  public final void run() {
    try {
      doWork();
    } catch (Throwable e) {
      ConfigDiagnostics.reportThrowable(context, e);
    }
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original throwable is thrown as is; the
    // RuntimeException return type only lets callers write throw rethrow(t).
    throw (T) thrown;
  }
}
