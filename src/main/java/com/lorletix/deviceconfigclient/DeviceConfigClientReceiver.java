/*
 * Handles the broadcast that carries a parameter set pushed from the service and stores it as the
 * client's config cache. doReceive reads the flags and push id from the intent extras and decides
 * whether a write is allowed while clients are in use. It then calls
 * writeStorageInternalRepresentationToDisk, which filters each parameter through
 * getStorageParamAction via preprocessInternalRepresentation, merges in cached parameters the push
 * omitted, and writes the V2 cache. Errors from each step are logged and appended to
 * mErrorsBuilder, whose text goes out with the telemetry sent in doReceive's finally block. After
 * a successful write, an in-use client reloads its storage from the cache.
 */
package com.lorletix.deviceconfigclient;

import app.assistant.BroadcastContext;
import app.assistant.BaseBroadcastReceiver;
import app.assistant.CommonHelpers;
import app.assistant.ConfigDiagnostics;
import app.assistant.DeviceConfigClient;
import app.assistant.LoggerFacade;
import app.assistant.ObjectFactories;
import app.assistant.ObjectUtil;
import app.assistant.AppFunctionsFactory;
import app.assistant.ArrayLists;
import app.assistant.StringUtils;
import app.assistant.StorageCacheV1;
import app.assistant.StorageCacheV2;
import app.assistant.TelemetryEventBuilder;
import app.assistant.TelemetryType;
import app.assistant.OverrideAction;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Trace;

import com.facebook.mobileconfig.factory.MobileConfigValueSource;
import com.lorletix.deviceconfigclient.shared.StorageInternalRepresentation;
import com.lorletix.deviceconfigclient.shared.StorageParam;
import com.lorletix.deviceconfigclient.shared.ValuePropagationMechanism;

import java.io.File;
import java.io.IOException;
import java.nio.file.Paths;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceConfigClientReceiver extends BaseBroadcastReceiver {

    /**
     * Sentinel for a push id that is absent or unreadable; getServicePushIdFromBundle returns it
     * and telemetry receives it unchanged.
     */
    public static final long NO_SERVICE_PUSH_ID = -1;
    public static final String TAG = DeviceConfigClientReceiver.class.getSimpleName();
    public static final String DEVICE_CONFIG_DEBUG_DIRECTORY = "device_config_debug";
    public static final String E2E_TEST_EXECUTIONS_DIRECTORY = "e2e_test_executions";
    public static final String IS_EMPLOYEE_PARAM = "deviceconfig_main_shared:is_employee";
    public static final String GENERIC_ERROR_MESSAGE = "Some error occurred.";
    /**
     * Set to true by doReceive when the push is in automation; it turns on debugLog output and
     * full error text in errorLog even on user builds, and stays set for this instance afterwards.
     */
    public boolean mUseDebugLogMessages = false;
    /**
     * Collects every message passed to processError, one per line; doReceive sends its contents as
     * the error text of the telemetry.
     */
    public final StringBuilder mErrorsBuilder = ArrayLists.newStringBuilder();

    private void debugLog(String format, Object... args) {
        if (mUseDebugLogMessages) {
            LoggerFacade.logWarningFormat(TAG, format, args);
        }
    }

    /**
     * On a user build, unless debug messages are on, both the message and the exception are
     * replaced by GENERIC_ERROR_MESSAGE, so the log shows only "Some error occurred."
     */
    private void errorLog(Exception ex, String msg) {
        if (mUseDebugLogMessages || !isUserBuild()) {
            LoggerFacade.logErrorCause(TAG, msg, ex);
        } else {
            LoggerFacade.logErrorMessage(TAG, GENERIC_ERROR_MESSAGE);
        }
    }

    private void errorLog(String msg) {
        if (mUseDebugLogMessages || !isUserBuild()) {
            LoggerFacade.logErrorMessage(TAG, msg);
        } else {
            LoggerFacade.logErrorMessage(TAG, GENERIC_ERROR_MESSAGE);
        }
    }

    /**
     * Each bundle getter below returns its default when reading throws, after reporting the
     * exception and recording an error, so one bad extra does not stop the push from being
     * processed.
     */
    private long getServicePushIdFromBundle(Context context, Bundle bundle) {
        long servicePushId = NO_SERVICE_PUSH_ID;
        try {
            // A missing "id" key also yields NO_SERVICE_PUSH_ID, without recording an error.
            servicePushId = bundle.getLong("id", NO_SERVICE_PUSH_ID);
        }  catch (Exception ex) {
            ConfigDiagnostics.reportException(context, ex);
            processError("Could not get service push id, default is -1");
        }

        return servicePushId;
    }

    private String getTestExecutionUUIDFromBundle(Context context, Bundle bundle) {
        String testExecutionUUID = null;
        try {
            testExecutionUUID = bundle.getString("te", null);
        } catch (Exception ex) {
            ConfigDiagnostics.reportException(context, ex);
            processError("Could not parse bundle while getting testExecutionUUID value");
        }
        return testExecutionUUID;
    }

    private boolean getIsInAutomationFromBundle(Context context, Bundle bundle) {
        boolean isInAutomation = false;
        try {
            isInAutomation = bundle.getBoolean("atm");
        } catch (Exception ex) {
            ConfigDiagnostics.reportException(context, ex);
            processError("Could not parse bundle while getting isInAutomation value");
        }
        return isInAutomation;
    }

    private boolean getIsEmergencyPushFromBundle(Context context, Bundle bundle) {
        boolean isEmergencyPush = false;
        try {
            isEmergencyPush = bundle.getBoolean("ep", false);
        } catch (Exception ex) {
            ConfigDiagnostics.reportException(context, ex);
            processError("Could not parse bundle while getting isEmergencyPush value");
        }
        return isEmergencyPush;
    }

    /**
     * True only when Build.TYPE is exactly "user"; every other build type gets full error logs.
     */
    public static boolean isUserBuild() {
        return "user".equals(Build.TYPE);
    }

    /**
     * Builds a new representation rather than editing intRep: the params map version is copied,
     * and each param is copied, given a schema-default marker value, or dropped according to
     * getStorageParamAction. Each kept param gets a null value source replaced by UNKNOWN and its
     * propagation mechanism set to EMERGENCY_PUSH or SERVICE_PUSH from isEmergencyPush. An empty
     * param list yields an empty list with the same version.
     */
    public static StorageInternalRepresentation preprocessInternalRepresentation(
            StorageInternalRepresentation intRep,
            boolean isEmergencyPush) {

        StorageInternalRepresentation preprocessedIntRep = new StorageInternalRepresentation();
        preprocessedIntRep.ParamsMapVersion = intRep.ParamsMapVersion;

        ValuePropagationMechanism valuePropagationMechanism =
                isEmergencyPush
                        ? ValuePropagationMechanism.EMERGENCY_PUSH
                        : ValuePropagationMechanism.SERVICE_PUSH;

        for (StorageParam param : intRep.Params) {
            switch (getStorageParamAction(param)) {
                case ADD:
                    preprocessedIntRep.Params.add(
                        new StorageParam(
                            param.mName,
                            param.mValue,
                            param.mLoggingId,
                            param.mServerEvalTimestamp,
                            param.mMobileConfigValueSource != null
                                    ? param.mMobileConfigValueSource
                                    : MobileConfigValueSource.UNKNOWN,
                            valuePropagationMechanism
                        )
                    );
                    break;
                // Name, logging id, timestamp and source are kept; only the value is swapped for
                // the marker.
                case ADD_WITH_SCHEMA_DEFAULT_MARKER:
                    preprocessedIntRep.Params.add(
                            new StorageParam(
                                    param.mName,
                                    // Marker stored in place of the value: the schema default is to be used.
                                    "__USE__SCHEMA__DEFAULT__",
                                    param.mLoggingId,
                                    param.mServerEvalTimestamp,
                                    param.mMobileConfigValueSource != null
                                            ? param.mMobileConfigValueSource
                                            : MobileConfigValueSource.UNKNOWN,
                                    valuePropagationMechanism
                            )
                    );
                    break;
                case SKIP:
                    break;
            }
        }

        return preprocessedIntRep;
    }

    /**
     * Each error goes both to the log, possibly in generic form, and to mErrorsBuilder, so
     * telemetry gets the full text even when the log does not.
     */
    private void processError(String message) {
        errorLog(message);
        mErrorsBuilder.append(message).append("\n");
    }

    /**
     * The V2 cache is preferred; a missing V2 cache, or one without a params map version, falls
     * back to the V1 cache, whose result is returned without further checks.
     */
    public static StorageInternalRepresentation readRepresentationFromStorageCache(Context context) {
        StorageInternalRepresentation internalRep = StorageCacheV2.read(context);
        if (internalRep == null || internalRep.ParamsMapVersion == null) {
            LoggerFacade.logDebugMessage(TAG, "V2 storage cache does not exist, falling back to V1");
            internalRep = StorageCacheV1.read(context);
        }
        return internalRep;
    }

    /**
     * Returns false when the "ir" extra is missing or something throws before the write, and true
     * once the V2 cache has been written; if an exception comes after the write, the catch still
     * returns true through wroteToStorage.
     */
    private boolean writeStorageInternalRepresentationToDisk(
            Context context,
            Bundle bundle,
            boolean isEmergencyPush,
            boolean isInAutomation,
            String testExecutionUUID,
            long servicePushId,
            boolean writeIrCacheToDisk) {

        boolean wroteToStorage = false;
        try {
            StorageInternalRepresentation intRep =
                    (StorageInternalRepresentation) bundle.getSerializable("ir");
            if (intRep == null) {
                processError("Could not deserialize the InternalRepresentation");
                return false;
            }

            debugLog(
                    "%s received config push from service with %d params",
                    context.getPackageName(),
                    CommonHelpers.sizeOf(intRep.Params));

            // From here intRep is the filtered copy, so names of skipped params are not in the set
            // built below and their cached entries are kept as missing from the push.
            intRep = preprocessInternalRepresentation(intRep, isEmergencyPush);

            debugLog(
                    "%s preprocessed config push from service and now has %d params",
                    context.getPackageName(),
                    CommonHelpers.sizeOf(intRep.Params));

            // Taken only from the cached value of IS_EMPLOYEE_PARAM, not from the pushed one;
            // Boolean.valueOf gives true only for "true" in any case, so any other value, or no
            // such param, leaves it false.
            Boolean isEmployeeHapticLogging = false;
            // Outside automation the push is merged with what is cached; in automation the pushed
            // set replaces the cache outright and writeIrCacheToDisk is passed on.
            if (!isInAutomation) {
                Set<String> serviceSideParamsMap = ObjectFactories.newHashSet();
                for (StorageParam param: intRep.Params) {
                    serviceSideParamsMap.add(param.mName);
                }

                StorageInternalRepresentation currentIntRep =
                        readRepresentationFromStorageCache(context);

                /*
                    Ensure that any existent parameters that were not present in the service push
                    are added to the existing map. All other params will be determined through the
                    service push.
                */
                for (StorageParam existingParam: currentIntRep.Params) {
                    // Example: the cache holds a and b and the push holds a; b is appended from
                    // the cache and a PARAM_MISSING_FROM_SERVICE_SIDE_PUSH event is built, while
                    // the pushed a is kept over the cached one.
                    if (!serviceSideParamsMap.contains(existingParam.mName)) {
                        intRep.Params.add(existingParam);
                        TelemetryEventBuilder event = new TelemetryEventBuilder(
                                context,
                                TelemetryType.PARAM_MISSING_FROM_SERVICE_SIDE_PUSH,
                                ConfigDiagnostics.sampleRate);
                        event.highPriority = true;
                        // The event is sampled at ConfigDiagnostics.sampleRate; its fields are
                        // filled and it is logged only when the sample is taken.
                        if (event.shouldLog) {
                            if (isEmergencyPush) {
                                JSONObject extras = ObjectFactories.newJSONObject();
                                try {
                                    extras.put("isEmergencyPush", true);
                                    event.addExtras(extras);
                                } catch (JSONException jsonEx) {
                                    LoggerFacade.logErrorCause(
                                            "DeviceConfigTelemetryLogger",
                                            "logParamMissingFromServiceSidePush: exception while constructing json with emergency push",
                                            jsonEx);
                                }
                            }
                            event.setParamName(existingParam.mName);
                            event.setParamValue(existingParam.mValue);
                            event.setLoggingId(existingParam.mLoggingId);
                            event.setIsSessionless(existingParam.mIsSessionless);
                            event.setServerEvalTimestamp(existingParam.mServerEvalTimestamp);
                            event.setServicePushId(servicePushId);
                            event.log();
                        }
                    }
                    if (existingParam.mName.equals(IS_EMPLOYEE_PARAM)) {
                        isEmployeeHapticLogging = Boolean.valueOf(existingParam.mValue);
                    }
                }

                StorageCacheV2.write(context, intRep, 0, false);
            } else {
                StorageCacheV2.write(context, intRep, 0, writeIrCacheToDisk);
            }

            debugLog(
                    "%s wrote config push to storage with %d params",
                    context.getPackageName(),
                    CommonHelpers.sizeOf(intRep.Params));
            wroteToStorage = true;

            // The success message is logged only for ordinary pushes, and then only for employees
            // per the cached flag or on non-user builds.
            if (!isInAutomation && !isEmergencyPush &&
                (isEmployeeHapticLogging || !isUserBuild())) {
                LoggerFacade.logWarnMessage(
                        TAG,
                        StringUtils.concat(
                            "##Maui##: ",
                            context.getPackageName(),
                            ": Successfully processed service push."
                        )
                );
            }

            // doReceive reads the UUID only for automation pushes, so this runs only when such a
            // push carried a nonempty "te" extra.
            if (
                testExecutionUUID != null &&
                !testExecutionUUID.isEmpty()
            ) {
                writeTestExecutionUUIDToFile(context, testExecutionUUID);
            }
        } catch (Exception ex) {
            ConfigDiagnostics.reportException(context, ex);
            processError("Could not write the InternalRepresentation to storage");
            return wroteToStorage;
        }
        return true;
    }

    //This is used by e2e test to make sure overrides are propagated to client
    public static void writeTestExecutionUUIDToFile(Context context, String testExecutionID) {
        // Leaves an empty file named by the id in files/device_config_debug/e2e_test_executions
        // after deleting the plain files already there; IOExceptions are reported, not thrown.
        try {
            File configDebugDir = ObjectFactories.childFile(
                    context.getFilesDir(), Paths.get(
                            DEVICE_CONFIG_DEBUG_DIRECTORY,
                            E2E_TEST_EXECUTIONS_DIRECTORY).toString());

            // The mkdirs result is not checked; if the directory still does not exist, listFiles
            // returns null and the deletion loop is skipped.
            configDebugDir.mkdirs();

            // Delete old test execution files from this dir since they are no longer relevant
            File[] fileList = configDebugDir.listFiles();
            if (fileList != null)
            {
                for (File child : fileList) {
                    if (!child.isDirectory()) {
                        child.delete();
                    }
                }
            }

            File propagationDumpFile = ObjectFactories.childFile(configDebugDir, testExecutionID);
            // Comparing canonical parents keeps the file directly inside the debug directory:
            // "abc" resolves to a child of it and passes, while "../abc" or "x/abc" resolves
            // elsewhere and is refused. Old files are deleted before this check either way.
            File dumpFileParent = propagationDumpFile.getCanonicalFile().getParentFile();
            if (dumpFileParent == null
                    || !dumpFileParent.equals(configDebugDir.getCanonicalFile())) {
                LoggerFacade.logErrorMessage(
                        TAG, "Test execution id is not a plain file name, not writing file");
                return;
            }
            // createNewFile leaves an existing file as it is; the file stays empty, since only its
            // name is used.
            propagationDumpFile.createNewFile();

            LoggerFacade.logDebugFormat1(
                    propagationDumpFile.getCanonicalPath(),
                    TAG,
                    "wrote test override UUID file to %s"
            );
        } catch (IOException ex) {
            ConfigDiagnostics.reportException(context, ex);
        }
    }

    @Override
    public void doReceive(Context context, Intent intent, BroadcastContext broadcastContext) {
        // Any other action is ignored, with no logging and no telemetry.
        if (ObjectUtil.objectsEqual(
            intent.getAction(),
            "oculus.intent.action.DC_SET_CLIENT_VALUES")) {
            long startTimeMs = System.currentTimeMillis();
            // Each return path below calls Trace.endSection to close this section.
            Trace.beginSection("DeviceConfigClient.serviceSidePush.receive");

            boolean writeIrCacheToDiskSucceeded = false;
            String testExecutionUUID = null;
            boolean isInAutomation = false;
            boolean isEmergencyPush = false;
            long servicePushId = NO_SERVICE_PUSH_ID;

            try {
                Bundle bundle = intent.getExtras();
                if (bundle == null) {
                    // Early returns still run the finally block, so telemetry is sent with the
                    // recorded error.
                    processError("Could not get the bundle extras from intent");
                    Trace.endSection();
                    return;
                }

                isInAutomation = getIsInAutomationFromBundle(context, bundle);
                boolean shouldWriteToDisk = false;

                // Only automation pushes read the test execution UUID and turn on debug logging.
                if (isInAutomation) {
                    mUseDebugLogMessages = true;
                    testExecutionUUID = getTestExecutionUUIDFromBundle(context, bundle);
                }

                servicePushId = getServicePushIdFromBundle(context, bundle);

                isEmergencyPush = getIsEmergencyPushFromBundle(context, bundle);

                if (isEmergencyPush) {
                    LoggerFacade.logDebugFormat1(
                        context.getPackageName(), TAG, "Received emergency push. %s");
                }

                // A nonzero count means a client is in use; then only automation or emergency
                // pushes may write and all others are rejected. Example: an ordinary push with one
                // active user returns below, while the same push with no active users is written.
                if (DeviceConfigClient.numActiveUsersInClientsMap.get() != 0) {
                    if (isInAutomation || isEmergencyPush) {
                        debugLog(
                            "Client is in use and will write to storage. Reason: %s %s",
                            isInAutomation ? "in_automation" : "",
                            isEmergencyPush ? "in_emergency_push" : "");

                        // Writing the IR cache to disk is requested only for an automation push
                        // that carries a UUID while a client is in use; otherwise it stays false.
                        if (isInAutomation && testExecutionUUID != null) {
                            shouldWriteToDisk = true;
                        }
                    } else {
                        processError("Client is in use and not in automation or " +
                                "emergency push mode, will not write to storage.");
                        Trace.endSection();
                        return;
                    }
                }

                writeIrCacheToDiskSucceeded = writeStorageInternalRepresentationToDisk(
                    context,
                    bundle,
                    isEmergencyPush,
                    isInAutomation,
                    testExecutionUUID,
                    servicePushId,
                    shouldWriteToDisk);
                // The open client takes what was written as a restart will read it, as it takes
                // fetched values (at once for a param it has not read yet).
                if (writeIrCacheToDiskSucceeded && DeviceConfigClient.numActiveUsersInClientsMap.get() != 0) {
                    DeviceConfigClient client = AppFunctionsFactory.getDeviceConfigClient(context);
                    client.storage.load(DeviceConfigClient.readStorageCache(context), client.paramTypes);
                }
            } finally {
                try {
                    // Wall-clock milliseconds covering bundle parsing, the write and the client
                    // reload.
                    long durationMs = System.currentTimeMillis() - startTimeMs;

                    ConfigDiagnostics.reportTelemetry(
                            context,
                            testExecutionUUID,
                            mErrorsBuilder.toString(),
                            servicePushId,
                            startTimeMs,
                            durationMs,
                            writeIrCacheToDiskSucceeded,
                            isEmergencyPush,
                            isInAutomation);
                } catch (Exception ex) {
                    // Telemetry failures are caught and logged here, so they do not propagate out
                    // of doReceive.
                    errorLog(ex, "Exception when sending telemetry logs.");
                }
            }
            Trace.endSection();
        }
    }

    /**
     * Maps a param's value source to what preprocessing does with it: two sources get the
     * schema-default marker, ten are skipped, and every other source, including a null one treated
     * as UNKNOWN, is added unchanged.
     */
    public static OverrideAction getStorageParamAction(StorageParam storageParam) {
        MobileConfigValueSource valueSource = storageParam.mMobileConfigValueSource;
        if (valueSource == null) {
            valueSource = MobileConfigValueSource.UNKNOWN;
        }
        // Cases are ordinals of MobileConfigValueSource.
        switch (valueSource.ordinal()) {
            case 3:
            case 13:
                // Return a marker so the caller can do a schema default look up.
                return OverrideAction.ADD_WITH_SCHEMA_DEFAULT_MARKER;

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
                return OverrideAction.SKIP;

            default:
                return OverrideAction.ADD;
        }
    }
}
