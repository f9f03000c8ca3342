/*
 * Receives a function request, picks the action by the text after the last '#' in its identifier,
 * and runs it as a suspendable chain of steps that ends in a FunctionOutput. executeFunction gives
 * each action lambda to one of four helpers. Three of them read a required boolean, long or string
 * parameter, and one takes no parameter; each builds a fresh FunctionContext from the service and
 * calls the lambda. The lambdas read the appFunctions field that onCreate fills, so requests must
 * come after onCreate. Every helper turns the lambda's AssistantActionResult into a FunctionResult
 * through toResult. Each method keeps its progress in a label on a continuation object, so it can
 * return COROUTINE_SUSPENDED and be entered again later.
 */
package com.lorletix.assistant.metaai.appfunctions;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import shared.AppFunctionsBridge;
import app.assistant.AppFunctionData;
import app.assistant.AssistantFunctionContinuation;
import app.assistant.AssistantFunctionContinuationFour;
import app.assistant.AssistantFunctionContinuationThree;
import app.assistant.AssistantFunctionContinuationTwo;
import app.assistant.BinaryAction;
import app.assistant.Checks;
import app.assistant.CommonUtils;
import app.assistant.ContextKeys;
import app.assistant.Errors;
import app.assistant.ExecutableAppFunctionService;
import app.assistant.ExecuteFunctionContinuation;
import shared.FunctionContext;
import shared.FunctionExecutionException;
import shared.FunctionFailure;
import shared.FunctionOutput;
import shared.FunctionRequest;
import shared.FunctionResult;
import shared.InvalidParameterException;
import app.assistant.LoggerFacade;
import app.assistant.MiscUtils;
import app.assistant.ResultUtils;
import app.assistant.ScopeRegistry;
import app.assistant.StringUtils;
import app.assistant.TernaryFunction;

import com.lorletix.assistant.metaai.appfunctions.model.AssistantActionResult;

/**
 * App function service that runs assistant device actions by function name.
 */
public final class AssistantAppFunctionService extends ExecutableAppFunctionService {
    /**
     * Log tag shared by executeFunction and onCreate.
     */
    private static final String TAG = "AssistantAppFunctionService";

    /**
     * Set in onCreate and read by every action lambda through getAppFunctions. It stays null until
     * onCreate runs, and a lambda that finds it null throws before launching anything.
     */
    public AssistantAppFunctions appFunctions;

    /**
     * Converts an action result into the function result. A result whose success flag is false
     * becomes a FunctionExecutionException carrying its errorMessage, and nothing is wrapped. A
     * successful one is wrapped as AppFunctionData under the AssistantActionResult class. Each run
     * helper calls this on both the direct path and the resumed path, so an action's failure
     * always reaches executeFunction as an exception, never as a returned value.
     */
    public static final FunctionResult toResult(AssistantActionResult result) throws FunctionExecutionException {
        if (!result.success) {
            String message = result.errorMessage;
            throw new FunctionExecutionException(message);
        }
        AppFunctionData data = AppFunctionData.Companion.wrapResult(AssistantActionResult.class, result);
        return new FunctionResult(data);
    }

    /**
     * Static accessor that the action lambda classes use to reach appFunctions. It returns the
     * field as it stands, which is null before onCreate.
     */
    public static final AssistantAppFunctions getAppFunctions(AssistantAppFunctionService service) {
        return service.appFunctions;
    }

    /**
     * Reads a boolean parameter and runs the function with it and a fresh context.
     */
    private final Object runBooleanFunction(
            FunctionRequest request,
            String fieldKey,
            Continuation continuation,
            TernaryFunction function) throws FunctionExecutionException, InvalidParameterException {
        // Works in up to two entries. On the first entry (label 0) it checks the parameter and
        // calls the lambda. If the lambda suspends, the method returns COROUTINE_SUSPENDED, and a
        // later entry at label 1 takes the delivered value instead. Both routes end in toResult.
        AssistantFunctionContinuationTwo state;
        // Reuse the caller's continuation when it was created for this call
        if (continuation instanceof AssistantFunctionContinuationTwo
                && (((AssistantFunctionContinuationTwo) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (AssistantFunctionContinuationTwo) continuation;
            // A set sign bit marks this state as being resumed. Subtracting Integer.MIN_VALUE
            // clears the bit, so a stored 0x80000001 reads back as label 1.
            state.label -= Integer.MIN_VALUE;
        } else {
            // Any other continuation, including null, is wrapped in a new state object for this
            // call.
            state = new AssistantFunctionContinuationTwo(this, continuation);
        }
        Object result = state.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = state.label;
        if (label == 0) {
            ResultUtils.throwOnFailure(result);
            AppFunctionData params = request.params;
            // flag stays null unless the key is present and can be read. That null is what raises
            // the missing-parameter error below.
            Boolean flag = null;
            try {
                if (params.hasParam(fieldKey)) {
                    Checks.checkNotNull(fieldKey, 0);
                    Boolean stored = params.getBoolean(fieldKey);
                    // When getBoolean returns null for a key that is present, the value becomes
                    // false, not missing. Only an absent key, or a read that throws, counts as
                    // missing.
                    flag = stored != null ? stored.booleanValue() : false;
                }
            } catch (Exception ignored) {
                // A parameter that cannot be read counts as missing
            }
            // Example: params without the key fail with a message that starts "Missing required
            // parameter: " and names the key. This happens before any context is built or the
            // lambda runs.
            if (flag == null) {
                throw new InvalidParameterException(
                        StringUtils.concat("Missing required parameter: ", fieldKey, CommonUtils.newStringBuilder()));
            }
            Context context = this;
            // Each call gets its own FunctionContext built from the service, and the lambda
            // receives it as its first argument.
            FunctionContext ctx = new FunctionContext(context);
            state.L$0 = this;
            // label is set to 1 before the call. If the lambda suspends, re-entering this method
            // then skips the parameter read and goes straight to the label 1 result handling.
            state.label = 1;
            result = function.combine3(ctx, flag, state);
            // COROUTINE_SUSPENDED is passed up unchanged so the caller suspends too; the real
            // value arrives when the state is resumed.
            if (result == suspended) {
                return suspended;
            }
            // The cast requires the lambda to finish with an AssistantActionResult.
            return toResult((AssistantActionResult) result);
        }
        // Only labels 0 and 1 are valid here; any other value means the state was resumed out of
        // order.
        if (label != 1) {
            throw Errors.illegalResume();
        }
        ResultUtils.throwOnFailure(result);
        return toResult((AssistantActionResult) result);
    }

    /**
     * Reads a long parameter and runs the function with it and a fresh context.
     */
    private final Object runLongFunction(
            FunctionRequest request,
            String fieldKey,
            Continuation continuation,
            TernaryFunction function) throws FunctionExecutionException, InvalidParameterException {
        // Same two-entry flow as runBooleanFunction, but the key is read with getLong and there is
        // no presence check, so a null from getLong is the only missing case.
        AssistantFunctionContinuationThree state;
        if (continuation instanceof AssistantFunctionContinuationThree
                && (((AssistantFunctionContinuationThree) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (AssistantFunctionContinuationThree) continuation;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new AssistantFunctionContinuationThree(this, continuation);
        }
        Object result = state.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = state.label;
        if (label != 0) {
            if (label != 1) {
                throw Errors.illegalResume();
            }
            ResultUtils.throwOnFailure(result);
        } else {
            ResultUtils.throwOnFailure(result);
            Long key = request.params.getLong(fieldKey);
            // Example: a request without mediaIdKey gets null here and fails, naming that key. A
            // stored 0 is a valid value and is passed on.
            if (key == null) {
                throw new InvalidParameterException(
                        StringUtils.concat("Missing required parameter: ", fieldKey, CommonUtils.newStringBuilder()));
            }
            long longValue = key;
            Context context = this;
            FunctionContext ctx = new FunctionContext(context);
            Long boxed = new Long(longValue);
            state.L$0 = this;
            // Setting label 1 first means a resume takes the label 1 branch, which only checks the
            // delivered value and never reads the request again.
            state.label = 1;
            result = function.combine3(ctx, boxed, state);
            if (result == suspended) {
                return suspended;
            }
        }
        // The direct path and the resumed path meet here, so toResult runs once for each call that
        // completes.
        return toResult((AssistantActionResult) result);
    }

    /**
     * Reads a string parameter and runs the function with it and a fresh context.
     */
    private final Object runStringFunction(
            FunctionRequest request,
            String fieldKey,
            Continuation continuation,
            TernaryFunction function) throws FunctionExecutionException, InvalidParameterException {
        // Same flow as runLongFunction, read with getString. Only null counts as missing, so an
        // empty string is accepted and reaches the lambda.
        AssistantFunctionContinuationFour state;
        if (continuation instanceof AssistantFunctionContinuationFour
                && (((AssistantFunctionContinuationFour) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (AssistantFunctionContinuationFour) continuation;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new AssistantFunctionContinuationFour(this, continuation);
        }
        Object result = state.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = state.label;
        if (label != 0) {
            if (label != 1) {
                throw Errors.illegalResume();
            }
            ResultUtils.throwOnFailure(result);
        } else {
            ResultUtils.throwOnFailure(result);
            String value = request.params.getString(fieldKey);
            // Example: for openBrowserLink, params without browserLink fail here, while a
            // browserLink of "" is passed through.
            if (value == null) {
                throw new InvalidParameterException(
                        StringUtils.concat("Missing required parameter: ", fieldKey, CommonUtils.newStringBuilder()));
            }
            Context context = this;
            FunctionContext ctx = new FunctionContext(context);
            state.L$0 = this;
            // As in the other helpers, the label is stored before the call so a suspended lambda
            // resumes into the label 1 branch.
            state.label = 1;
            result = function.combine3(ctx, value, state);
            if (result == suspended) {
                return suspended;
            }
        }
        return toResult((AssistantActionResult) result);
    }

    /**
     * Static bridges that call the private helpers with only a continuation; the request, key and
     * lambda are all null. A call therefore gets past the helper's first branch only when the
     * continuation is that helper's own state type with its sign bit set and label 1. That branch
     * reads none of the null arguments.
     */
    public static final Object accessRunFunctionWithContext(AssistantAppFunctionService service, Continuation continuation)
            throws FunctionExecutionException {
        return service.runFunctionWithContext(continuation, null);
    }

    /**
     * Same rule for the boolean helper: the continuation must be an
     * AssistantFunctionContinuationTwo being resumed at label 1.
     */
    public static final Object accessRunBooleanFunction(AssistantAppFunctionService service, Continuation continuation)
            throws FunctionExecutionException, InvalidParameterException {
        return service.runBooleanFunction(null, null, continuation, null);
    }

    /**
     * Same rule for the long helper, with an AssistantFunctionContinuationThree.
     */
    public static final Object accessRunLongFunction(AssistantAppFunctionService service, Continuation continuation)
            throws FunctionExecutionException, InvalidParameterException {
        return service.runLongFunction(null, null, continuation, null);
    }

    /**
     * Same rule for the string helper, with an AssistantFunctionContinuationFour.
     */
    public static final Object accessRunStringFunction(AssistantAppFunctionService service, Continuation continuation)
            throws FunctionExecutionException, InvalidParameterException {
        return service.runStringFunction(null, null, continuation, null);
    }

    /**
     * Runs a function without parameters with a fresh context.
     */
    private final Object runFunctionWithContext(
            Continuation continuation,
            BinaryAction function) throws FunctionExecutionException {
        // Variant for actions without a parameter. Nothing is read from the request, and the
        // lambda is called through invoke with just the fresh context and this state.
        AssistantFunctionContinuation state;
        if (continuation instanceof AssistantFunctionContinuation
                && (((AssistantFunctionContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (AssistantFunctionContinuation) continuation;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new AssistantFunctionContinuation(this, continuation);
        }
        Object result = state.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = state.label;
        if (label != 0) {
            if (label != 1) {
                throw Errors.illegalResume();
            }
            ResultUtils.throwOnFailure(result);
        } else {
            ResultUtils.throwOnFailure(result);
            Context context = this;
            FunctionContext ctx = new FunctionContext(context);
            state.L$0 = this;
            // label 1 is stored before invoking the lambda, so a resume skips creating a second
            // context and launching the action again.
            state.label = 1;
            result = function.invoke(ctx, state);
            if (result == suspended) {
                return suspended;
            }
        }
        return toResult((AssistantActionResult) result);
    }

    /**
     * Dispatches by function name, runs the matching helper and returns its output. It is entered
     * once per request and again on each resume, and the state's label tells which case applies.
     */
    @Override
    public final Object executeFunction(FunctionRequest request, Continuation continuation) {
        try {
            ExecuteFunctionContinuation state;
            if (continuation instanceof ExecuteFunctionContinuation
                    && (((ExecuteFunctionContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
                state = (ExecuteFunctionContinuation) continuation;
                // As in the helpers, clearing the sign bit turns a resumed label back into a value
                // from 1 to 17.
                state.label -= Integer.MIN_VALUE;
            } else {
                state = new ExecuteFunctionContinuation(this, continuation);
            }
            Object result = state.result;
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            int label = state.label;
            // identifier is set only on the first entry, which is also the only entry that can
            // reach the unknown-function message.
            String identifier = null;
            String functionName;
            if (label == 0) {
                ResultUtils.throwOnFailure(result);
                identifier = request.functionIdentifier;
                MiscUtils.logConcat("executeFunction() called with functionIdentifier: ", identifier, TAG);
                functionName = identifier;
                // lastIndexOf, searching back from the final character, finds the last '#'.
                // Example: "pkg.Functions#powerOff" gives hashIdx 13, and the text from index 14
                // to the end is "powerOff". An identifier without '#', including an empty one, is
                // used whole. One that ends in '#' leaves an empty name, which falls to the
                // default case.
                int hashIdx = identifier.lastIndexOf("#", identifier.length() - 1);
                if (hashIdx != -1) {
                    functionName = Checks.substring(hashIdx + "#".length(), identifier.length(), identifier);
                }
            } else if (label >= 1 && label <= 17) {
                // On a resume the name comes back from L$0, where each case stored it before
                // calling its helper. The switch gives each label from 1 to 17 to exactly one
                // case.
                functionName = (String) state.L$0;
            } else {
                // A label outside 0 to 17 cannot come from this method, so it is rejected.
                throw Errors.illegalResume();
            }
            try {
                if (label == 0) {
                    // Each case stores the name and its own label in the state, then calls the
                    // helper that matches its parameter type. The key passed is the request
                    // parameter that the helper requires. "packageName" is shared by
                    // openInstalledApp and toggleAppFollowHead.
                    switch (functionName) {
                        case "toggleAppFollowHead": {
                            ToggleAppFollowHeadFunction block = new ToggleAppFollowHeadFunction(this, null);
                            state.L$0 = functionName;
                            state.label = 12;
                            result = runStringFunction(request, "packageName", state, block);
                            break;
                        }
                        case "hideAllApps": {
                            HideAllAppsFunction block = new HideAllAppsFunction(this, null);
                            state.L$0 = functionName;
                            state.label = 17;
                            result = runFunctionWithContext(state, block);
                            break;
                        }
                        case "stopRecording": {
                            StopRecordingFunction block = new StopRecordingFunction(this, null);
                            state.L$0 = functionName;
                            state.label = 7;
                            result = runFunctionWithContext(state, block);
                            break;
                        }
                        case "openBluetoothSettings": {
                            OpenBluetoothSettingsFunction block = new OpenBluetoothSettingsFunction(this, null);
                            state.L$0 = functionName;
                            state.label = 14;
                            result = runFunctionWithContext(state, block);
                            break;
                        }
                        case "showAllApps": {
                            ShowAllAppsFunction block = new ShowAllAppsFunction(this, null);
                            state.L$0 = functionName;
                            state.label = 16;
                            result = runFunctionWithContext(state, block);
                            break;
                        }
                        case "openWifiSettings": {
                            OpenWifiSettingsFunction block = new OpenWifiSettingsFunction(this, null);
                            state.L$0 = functionName;
                            state.label = 13;
                            result = runFunctionWithContext(state, block);
                            break;
                        }
                        case "openInstalledAppDeeplink": {
                            OpenInstalledAppDeeplinkFunction block = new OpenInstalledAppDeeplinkFunction(this, null);
                            state.L$0 = functionName;
                            state.label = 2;
                            result = runStringFunction(request, "installedAppDeeplink", state, block);
                            break;
                        }
                        case "togglePassthrough": {
                            TogglePassthroughFunction block = new TogglePassthroughFunction(this, null);
                            state.L$0 = functionName;
                            state.label = 11;
                            // togglePassthrough is the only case that uses the boolean helper, so
                            // its parameter follows that helper's rule that a present but null
                            // value means false.
                            result = runBooleanFunction(request, "passthrough", state, block);
                            break;
                        }
                        case "openQuestLinkMenu": {
                            OpenQuestLinkMenuFunction block = new OpenQuestLinkMenuFunction(this, null);
                            state.L$0 = functionName;
                            state.label = 15;
                            result = runFunctionWithContext(state, block);
                            break;
                        }
                        case "openCastingPanel": {
                            OpenCastingPanelFunction block = new OpenCastingPanelFunction(this, null);
                            state.L$0 = functionName;
                            state.label = 10;
                            result = runFunctionWithContext(state, block);
                            break;
                        }
                        case "startRecording": {
                            StartRecordingFunction block = new StartRecordingFunction(this, null);
                            state.L$0 = functionName;
                            state.label = 6;
                            result = runFunctionWithContext(state, block);
                            break;
                        }
                        case "capturePhoto": {
                            CapturePhotoFunction block = new CapturePhotoFunction(this, null);
                            state.L$0 = functionName;
                            state.label = 5;
                            result = runFunctionWithContext(state, block);
                            break;
                        }
                        case "powerOff": {
                            PowerOffFunction block = new PowerOffFunction(this, null);
                            state.L$0 = functionName;
                            state.label = 8;
                            result = runFunctionWithContext(state, block);
                            break;
                        }
                        case "openInstalledApp": {
                            OpenInstalledAppFunction block = new OpenInstalledAppFunction(this, null);
                            state.L$0 = functionName;
                            state.label = 1;
                            result = runStringFunction(request, "packageName", state, block);
                            break;
                        }
                        case "restart": {
                            RestartFunction block = new RestartFunction(this, null);
                            state.L$0 = functionName;
                            state.label = 9;
                            result = runFunctionWithContext(state, block);
                            break;
                        }
                        case "openMediaInHorizonTV": {
                            OpenMediaInHorizonTvFunction block = new OpenMediaInHorizonTvFunction(this, null);
                            state.L$0 = functionName;
                            state.label = 4;
                            // The only case with a long parameter; mediaIdKey must be readable
                            // through getLong.
                            result = runLongFunction(request, "mediaIdKey", state, block);
                            break;
                        }
                        case "openBrowserLink": {
                            OpenBrowserLinkFunction block = new OpenBrowserLinkFunction(this, null);
                            state.L$0 = functionName;
                            state.label = 3;
                            result = runStringFunction(request, "browserLink", state, block);
                            break;
                        }
                        default:
                            // The message names the full identifier, not the extracted name, so
                            // any text before the '#' appears in the error too.
                            throw new InvalidParameterException(
                                    StringUtils.concat("Unknown function: ", identifier, CommonUtils.newStringBuilder()));
                    }
                    // A suspended helper makes this whole call suspend. The label and name saved
                    // in the state let the resume take the else branch below.
                    if (result == suspended) {
                        return suspended;
                    }
                } else {
                    // On a resume the helper's finished value arrives in result and goes through
                    // throwOnFailure before the cast, as on every resume path in this class.
                    ResultUtils.throwOnFailure(result);
                }
                // Both paths cast to FunctionOutput, so the helpers' toResult values must be of
                // that type.
                FunctionOutput output = (FunctionOutput) result;
                LoggerFacade.logDebugMessage(TAG, MiscUtils.concat("Function ", functionName, " completed successfully"));
                return output;
            } catch (FunctionFailure failure) {
                throw failure;
            } catch (Exception e) {
                // Any other Exception is reported as an execution failure with the original
                // message appended. Only that text is carried over; the original exception is not
                // passed to the new one.
                throw new FunctionExecutionException(
                        StringUtils.concat("Function execution failed: ", e.getMessage(), CommonUtils.newStringBuilder()));
            }
        } catch (Throwable undeclared) {
            // Anything thrown outside the inner try leaves through rethrowUnchecked unchanged,
            // such as a null identifier failing at lastIndexOf, and so does anything rethrown
            // above. This lets checked exceptions escape a method that declares none.
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Runs the base onCreate first, then builds the AssistantAppFunctions that every action uses.
     * Until this returns, appFunctions is null and each action stops at its null check.
     */
    @Override
    public final void onCreate() {
        super.onCreate();
        LoggerFacade.logDebugMessage(TAG, "onCreate() called");
        int key = ContextKeys.APP_FUNCTIONS_DEPENDENCIES;
        Context context = this;
        Checks.checkNotNull(context, 1);
        // The registry value for APP_FUNCTIONS_DEPENDENCIES and this context is cast to
        // AppFunctionsBridge, so whatever is registered under that key must have that type.
        AppFunctionsBridge dependencies = (AppFunctionsBridge) ScopeRegistry.getOrCreate(context, key);
        appFunctions = new AssistantAppFunctions(context, dependencies);
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original Throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw in front of the call; no
        // value is ever returned.
        throw (T) thrown;
    }
}
