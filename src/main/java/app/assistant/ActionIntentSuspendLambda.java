/*
 * Runs one step of a Kotlin coroutine state machine for an assistant app action, and kind chooses
 * between two flows. With kind 0 the owner is an ActionRequest whose provider yields an
 * InteractionManager, and the payload, app id and action name go to its handleResponse. Any other
 * kind treats the owner as the InteractionManager itself. That flow logs a FIRE_ACTION event,
 * optionally snapshots the setting the action will change, executes the action through the
 * ActionBridge repository, checks the setting afterwards and reports a JSON result to the
 * HyraxSession. The state field records where to resume and is set before every suspending call.
 */
package app.assistant;

import android.util.Log;

import com.lorletix.assistant.metaai.interaction.HyraxSession;
import com.lorletix.assistant.metaai.interaction.InteractionManager;
import com.lorletix.systemintelligence.appactions.ActionParameterSchemaParcelable;
import com.lorletix.systemintelligence.appactions.ActionSchemaParcelable;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.collections.IntIterator;
import kotlin.ranges.RangesKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import org.json.JSONArray;
import org.json.JSONObject;

/** Suspend lambda that fires an app action intent (kind != 0) or forwards an action to the interaction manager (kind 0). */
public final class ActionIntentSuspendLambda extends SuspendLambda implements BinaryAction {
    /**
     * Selects the flow in invokeSuspend: 0 forwards to the interaction manager and anything else
     * runs the fire-and-validate flow. create keeps only that distinction, so a copy of an
     * instance with kind 5 gets kind 1.
     */
    public final int kind;
    /**
     * The receiver's type depends on kind: an ActionRequest for kind 0 and an InteractionManager
     * otherwise. invokeSuspend casts it without a check.
     */
    public final Object owner;
    /**
     * JSON text of the action. The fire flow reads action_id, fbid and parameters from it and also
     * passes it unchanged to the executor.
     */
    public final String payload;
    public final String appId;
    public final String actionName;
    /**
     * Resume point of the state machine, 0 on the first run. Kind 0 uses states 0 and 1. The fire
     * flow uses 0 to 3, where 3 only finishes after the session update.
     */
    public int state;

    public ActionIntentSuspendLambda(Object owner, String payload, String appId,
            String actionName, Continuation completion, int kind) {
        // Arity 2 matches invoke(scope, completion); completion is the continuation resumed when
        // this lambda finishes.
        super(2, completion);
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.appId = appId;
        this.actionName = actionName;
    }

    /**
     * Builds a fresh instance for a new run, starting at state 0, with the same owner and strings.
     * Both branches pass the strings in the same order, and value is not used.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        int k = this.kind != 0 ? 1 : 0;
        Object receiver = this.owner;
        String str;
        String str2;
        String str3;
        if (this.kind != 0) {
            str3 = actionName;
            str2 = appId;
            str = payload;
        } else {
            str = payload;
            str2 = appId;
            str3 = actionName;
        }
        return new ActionIntentSuspendLambda(receiver, str, str2, str3, completion, k);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Obtains a coroutine instance for this completion and starts it with Unit as the first
        // resumed value, so invokeSuspend enters case 0. The return is either the final Unit or
        // the suspension marker.
        ActionIntentSuspendLambda coroutine = (ActionIntentSuspendLambda) CoroutineUtils.createCoroutine(completion, scope, this);
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Each case runs until its next suspending call. If that call returns COROUTINE_SUSPENDED, the
     * marker is passed up and the caller later re-enters with the call's result in value, resuming
     * at the recorded state. In the fire flow, a call that completes without suspending falls
     * through into the next case.
     */
    @Override
    public final Object invokeSuspend(Object value) {
        Object original = value;
        if (this.kind == 0) {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            switch (this.state) {
                case 0: {
                        // Rethrows if the resume value carries a failure.
                        ResultUtils.throwOnFailure(value);
                        Logger2.logDebugMessage("HyraxResponseHandler", "Forwarding action to interaction manager");
                        // The manager comes from the request's provider rather than from owner
                        // directly.
                        InteractionManager mgr = (InteractionManager) ScopedProvider.getValue(
                                ((ActionRequest) this.owner).managerProvider);
                        String p = payload;
                        // Payload and app id must be non-null; actionName is passed on without a
                        // check.
                        Preconditions2.checkNotNull(p);
                        String a = appId;
                        Preconditions2.checkNotNull(a);
                        String an = actionName;
                        // Set before the call so that a later resume lands in case 1, which only
                        // checks for failure.
                        this.state = 1;
                        if (mgr.handleResponse(p, a, an, false, this) == suspended) {
                            return suspended;
                        }
                        return Unit.INSTANCE;
                    }
                case 1: {
                        ResultUtils.throwOnFailure(value);
                        return Unit.INSTANCE;
                    }
            }
            // Any other state is invalid for this flow and ends in the error from
            // BoolOps.illegalStateError.
            throw BoolOps.illegalStateError();
        }
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Stays true unless the app-actions feature is off on the first run.
        boolean capturePreState = true;
        // Only a first run checks value here. A resumed state checks its awaited result inside its
        // own case.
        if (this.state == 0) {
            ResultUtils.throwOnFailure(value);
        }
        // Exceptions escaping any case are logged and end the coroutine with Unit instead of
        // propagating.
        try {
            switch (this.state) {
                case 0: {
                        InteractionManager mgr = (InteractionManager) owner;
                        // FIRE_ACTION is logged with the action name before the feature check, so
                        // it is recorded whether or not validation runs.
                        EventLogger el = (EventLogger) AppScope.getOrCreate(ContextKeys.INTERACTION_EVENT_LOGGER);
                        String name = actionName;
                        EventLogger.logEvent(null, el, null, name, "FIRE_ACTION", null, null, null);
                        // Case 2 reads the same experiment flag again. When the flag is off, no
                        // snapshot is taken and nothing is validated, but the action still fires
                        // and its result is still reported.
                        if (!InteractionManager.getExperimentConfig(mgr)
                                .isEnabled("assistant_on_oculus:enable_assistant_appactions_mint")) {
                            capturePreState = false;
                        } else {
                            // Waits for validation setup before capturing. On resume, case 1 runs
                            // with capturePreState true, because that local is reinitialised on
                            // every entry.
                            this.state = 1;
                            if (mgr.initActionValidation(this) == suspended) {
                                return suspended;
                            }
                        }
                    }
                // Reached by fall-through from case 0 or on resume after initActionValidation.
                case 1: {
                        if (capturePreState) {
                        ResultUtils.throwOnFailure(original);
                        // The key combines actionName and appId with '-'. Case 2 rebuilds it the
                        // same way to find the snapshot, so the two must stay in step.
                        String key = StringUtils.joinWith(actionName, appId, '-');
                        // Capture is best effort. Any Exception, such as a payload without an id
                        // or a non-string parameter, is logged as a warning and the action still
                        // fires.
                        try {
                        JSONObject json = new JSONObject(payload);
                        // An empty or absent action_id falls back to the numeric fbid field. For
                        // example, {"fbid": 42} gives the id "42", while a payload with neither
                        // field throws and skips capture.
                        String fbid = json.optString("action_id", "");
                        Preconditions2.checkNotNull(fbid);
                        if (fbid.length() <= 0) {
                            fbid = String.valueOf(json.getLong("fbid"));
                        }
                        // Parameters are read index by index as strings, in array order. An absent
                        // or non-array parameters field yields an empty list.
                        JSONArray params = json.optJSONArray("parameters");
                        List paramList;
                        if (params != null) {
                            Iterable indices = RangesKt.until(0, params.length());
                            paramList = ListFactory.fromIterable(indices);
                            Iterator it = indices.iterator();
                            while (it.hasNext()) {
                                int idx = ((IntIterator) it).nextInt();
                                paramList.add(params.getString(idx));
                            }
                        } else {
                            paramList = EmptyList.INSTANCE;
                        }
                        ActionValidationOrchestrator orch = ((InteractionManager) owner).actionValidationOrchestrator;
                        Preconditions2.checkParam(key, 0);
                        Preconditions2.checkParam(fbid, 1);
                        // Until the orchestrator reports it is initialized, capture is skipped
                        // with only a warning.
                        if (!orch.initialized) {
                            Log.w("ActionValidationOrchestrator",
                                    ComposerUtils.concatTwoToString("Not initialized, skipping pre-state capture for ", key,
                                    ArrayLists.newStringBuilder()));
                        } else {
                            SettingsRegistry sr = orch.registry;
                            // Map the action id to its schema id, then to the setting it controls.
                            String actionId = ArrayLists.stringFromMap(fbid, sr.cache);
                            // If the id has no schema mapping, or the schema controls no setting,
                            // nothing is captured and nothing is logged.
                            if (actionId != null) {
                                String settingKey = ArrayLists.stringFromMap(actionId, SettingsRegistry.SETTINGS_BY_ACTION);
                                ParameterReader reader;
                                if (settingKey != null) {
                                    ActionSchemaParcelable actionSchema = (ActionSchemaParcelable) sr.values.get(actionId);
                                    ActionParameterSchemaParcelable[] params_ = actionSchema != null
                                            ? actionSchema.parameters : null;
                                    // The reader follows the first schema parameter's base type: 2
                                    // reads a boolean, 1 an integer bounded by a per-action range,
                                    // 3 a string. Any other type logs a warning and captures
                                    // nothing.
                                    if (params_ != null && params_.length != 0) {
                                        byte paramType = params_[0].type.baseType;
                                        if (paramType == 2) {
                                            ActionContextBuilder provider = sr.settingsStore;
                                            // A missing settings store fails through
                                            // throwUninitialized. The capture catch logs that
                                            // failure and the action still fires.
                                            if (provider == null) {
                                                Preconditions2.throwUninitialized("settingsProvider");
                                                throw Errors.createAndThrow();
                                            }
                                            reader = new BooleanReader(provider, settingKey);
                                        } else if (paramType == 1) {
                                            ActionItem range = (ActionItem) SettingsRegistry.SINGLE_VOLUME_MAP.get(actionId);
                                            // Actions absent from SINGLE_VOLUME_MAP use the
                                            // MAX_LEVEL range, whose first and second values
                                            // become the reader's bounds.
                                            if (range == null) range = SettingsRegistry.MAX_LEVEL;
                                            ActionContextBuilder provider = sr.settingsStore;
                                            if (provider == null) {
                                                Preconditions2.throwUninitialized("settingsProvider");
                                                throw Errors.createAndThrow();
                                            }
                                            int minV = BoxedFlags.toInt(range.first);
                                            int maxV = ActionItem.getSecond(range);
                                            reader = new IntReader(provider, settingKey, minV, maxV);
                                        } else if (paramType == 3) {
                                            ActionContextBuilder provider = sr.settingsStore;
                                            if (provider == null) {
                                                Preconditions2.throwUninitialized("settingsProvider");
                                                throw Errors.createAndThrow();
                                            }
                                            reader = new StringReader2(provider, settingKey);
                                        } else {
                                            StringBuilder sb = BoolOps.startBuilder("Unsupported parameter type ");
                                            sb.append((int) paramType);
                                            Log.w("ActionValidationOrchestrator",
                                                    ComposerUtils.concatTwoToString(" for action ", actionId, sb));
                                            reader = null;
                                        }
                                    } else {
                                        // An actionId with no schema entry, or a schema with an
                                        // empty parameter list, falls back to a boolean reader
                                        // instead of skipping capture.
                                        StringUtils.logFallbackWarning("No parameters in schema for action ",
                                            actionId, ", falling back to boolean reader", "ActionValidationOrchestrator");
                                        ActionContextBuilder provider = sr.settingsStore;
                                        if (provider == null) {
                                            Preconditions2.throwUninitialized("settingsProvider");
                                            throw Errors.createAndThrow();
                                        }
                                        reader = new BooleanReader(provider, settingKey);
                                    }
                                    if (reader != null) {
                                        // Read current value as preState
                                        String preState = reader.readValue();
                                        StringBuilder sb = ArrayLists.newStringBuilder();
                                        ComposerUtils.appendThreeStrings("Captured pre-state for fbid ", fbid, " (request ", sb);
                                        ComposerUtils.appendThreeStrings(key, "): ", preState, sb);
                                        Log.d("ActionValidationOrchestrator", sb.toString());

                                        // Compute what it should become
                                        String expectedState = reader.resolve(preState, paramList);

                                        // Store snapshot for post-action validation.
                                        sr.pendingUpdates.put(key, new ActionSnapshot(reader, fbid, preState, expectedState));
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        Logger2.logWarningThrowable("InteractionManager", "Failed to capture pre-state for validation", e);
                    }
                    }
                    // Firing has its own catch: an executor failure is logged and ends the run
                    // with Unit, so no result is sent to the session.
                    try {
                        ActionBridge bridge = (ActionBridge) ScopeRegistry.getOrCreate(
                                ((InteractionManager) owner).getContext(), ContextKeys.ACTION_BRIDGE);
                        String aId = appId;
                        String p = payload;
                        String an = actionName;
                        // State 2 is set first, so a suspended execution resumes in case 2 with
                        // the ActionResult2 as value.
                        this.state = 2;
                        Object resolved = bridge.getRepository().executeAction(aId, p, an, this);
                        if (resolved == suspended) {
                            return suspended;
                        }
                        // A result returned without suspending takes the place of the resume value
                        // and flows into case 2.
                        original = resolved;
                    } catch (Exception e) {
                        Logger2.logErrorThrowable("InteractionManager", "Error firing action intent", e);
                        return Unit.INSTANCE;
                    }
                }
                case 2: {
                        // On resume, this rethrows an execution failure, and the outer catch logs
                        // it.
                        ResultUtils.throwOnFailure(original);
                        ActionResult2 result = (ActionResult2) original;

                        try {
                        InteractionManager mgr = (InteractionManager) owner;
                        if (InteractionManager.getExperimentConfig(mgr)
                                .isEnabled("assistant_on_oculus:enable_assistant_appactions_mint")) {
                            String key = StringUtils.joinWith(actionName, appId, '-');
                            // A failed action has nothing to validate, so the else branch below
                            // only drops its snapshot.
                            if (result.success) {
                                ActionValidationOrchestrator orch = mgr.actionValidationOrchestrator;
                                Preconditions2.checkParam(key, 0);
                                if (!orch.initialized) {
                                    StringUtils.logSkipWarning("Not initialized, skipping post-state validation for ",
                                        key, "ActionValidationOrchestrator");
                                } else {
                                    // remove both fetches and clears the snapshot, so each capture
                                    // is validated at most once. If there is no snapshot, capture
                                    // was skipped and nothing is logged.
                                    ActionSnapshot snap = (ActionSnapshot) orch.registry.pendingUpdates.remove(key);
                                    if (snap != null) {
                                        String postState = snap.reader.readValue();
                                        String fbid = snap.actionId;
                                        StringBuilder sb = ArrayLists.newStringBuilder();
                                        ComposerUtils.appendThreeStrings("Captured post-state for fbid ", fbid, " (request ", sb);
                                        ComposerUtils.appendThreeStrings(key, "): ", postState, sb);
                                        Log.d("ActionValidationOrchestrator", sb.toString());
                                        String expected = snap.expectedState;
                                        Preconditions2.checkParam(postState, 0);
                                        Preconditions2.checkParam(expected, 1);
                                        // Validation is plain string equality. For example,
                                        // expected "1" with post-state "0" fails, and the message
                                        // names the expected, actual and earlier values.
                                        boolean matched = postState.equals(expected);
                                        String preState;
                                        ActionValidation validation;
                                        if (!matched) {
                                            StringBuilder msgBuilder = ArrayLists.newStringBuilder();
                                            msgBuilder.append("Action ").append(fbid);
                                            msgBuilder.append(": expected state '").append(expected);
                                            msgBuilder.append("' but got '").append(postState);
                                            msgBuilder.append("' (was '").append(snap.preState);
                                            String message = BoolOps.buildString("')", msgBuilder);
                                            Log.w("ActionValidationOrchestrator", message);
                                            preState = snap.preState;
                                            // A failing validation carries the warning text as its
                                            // message; a passing one carries null.
                                            validation = new ActionValidation(fbid, preState, postState, expected, message, false);
                                        } else {
                                            String preStateSnap = snap.preState;
                                            String successMsg = null;
                                            validation = new ActionValidation(fbid, preStateSnap, postState, expected, successMsg, true);
                                        }
                                        // The validation is only logged here, not returned or
                                        // stored.
                                        StringBuilder statusBuilder = ArrayLists.newStringBuilder();
                                        statusBuilder.append("Validation for ").append(key);
                                        statusBuilder.append(": passed=").append(validation.passed);
                                        statusBuilder.append(", pre=").append(validation.preState);
                                        statusBuilder.append(", post=").append(validation.postState);
                                        statusBuilder.append(", expected=").append(validation.expectedState);
                                        BoolOps.logStatus("ActionValidationOrchestrator", statusBuilder);
                                        StringBuilder bminToBuilder = ArrayLists.newStringBuilder();
                                        bminToBuilder.append("Action validation: passed=").append(validation.passed);
                                        bminToBuilder.append(", fbid=");
                                        String tag = "InteractionManager";
                                        Logger2.logDebugMessage(tag, BoolOps.buildString(validation.actionId, bminToBuilder));
                                    }
                                }
                            } else {
                                ActionValidationOrchestrator orch = mgr.actionValidationOrchestrator;
                                Preconditions2.checkParam(key, 0);
                                // Discards the snapshot without checking initialized, so a failed
                                // action leaves none behind under its key.
                                orch.registry.pendingUpdates.remove(key);
                            }
                        }
                        // The body always holds all three fields, with a null returnValue or
                        // errorMessage sent as an empty string. A success with no return value
                        // gives success true and two empty strings.
                        JSONObject body = ClassRefs.newJsonObject();
                        body.put("success", result.success);
                        String rv = result.returnValue;
                        Object obj = rv != null ? rv : "";
                        body.put("returnValue", obj);
                        Object err = result.errorMessage;
                        body.put("errorMessage", err != null ? err : "");
                        String bodyString = body.toString();
                        Preconditions2.checkNotNullValue(bodyString);
                        HyraxSession session = (HyraxSession) ScopeRegistry.getOrCreate(mgr.getContext(), ContextKeys.hyraxSessionKey);
                        String an = actionName;
                        String aId = appId;
                        // State 3 makes a resume after the session update go to the default case,
                        // which only checks for failure.
                        this.state = 3;
                        if (session.updateActionResponse(an, aId, bodyString, this) == suspended) {
                            return suspended;
                        }
                        return Unit.INSTANCE;
                    } catch (Exception e) {
                        Logger2.logErrorThrowable("InteractionManager", "Error firing action intent", e);
                        return Unit.INSTANCE;
                    }
                    }
                // Handles state 3 and any unexpected state by finishing with Unit after the
                // failure check.
                default: {
                        ResultUtils.throwOnFailure(original);
                        return Unit.INSTANCE;

                    }
            }
        } catch (Exception e) {
            Logger2.logErrorThrowable("InteractionManager", "Error firing action intent", e);
            return Unit.INSTANCE;
        }
    }

}
