/*
 * Builds an AgenticPayload from four parts: device facts, the default account's user_id token, a
 * caller-supplied map of context entries, and the actions listed by the app actions service.
 * buildPayload is the entry point and a suspending function. It fills fields 0 to 2 synchronously
 * through buildDeviceInfo, buildUserInfo and buildContexts, then may suspend inside one of the two
 * getActions methods while appActionsClient fetches the service. The builder is parked on the
 * continuation across that suspension, and field 3 is filled on resume. Failures while fetching or
 * reading actions become an empty action list rather than aborting the payload.
 */
package com.lorletix.osactionscontext.services.utils;

import app.assistant.ActionItem;
import app.assistant.AgenticBuildFrame;
import app.assistant.AgenticPayloadFrame;
import app.assistant.AppContext;
import app.assistant.AppFunctionsFactory;
import app.assistant.AppPreferencesHolder;
import app.assistant.CommonHelpers;
import app.assistant.CommonUtils;
import app.assistant.ConfigMapFactory;
import app.assistant.ContinuationImpl;
import app.assistant.ContinuationImplC;
import app.assistant.ContextKeys;
import app.assistant.ContextSchema;
import app.assistant.DarkThemeCheck;
import app.assistant.FeatureFlags;
import app.assistant.IntParser;
import app.assistant.LazyValueFactory;
import app.assistant.ListFactory;
import app.assistant.LoggerFacade;
import app.assistant.ManagedClient;
import app.assistant.MiscUtils;
import app.assistant.ObjectFactories;
import app.assistant.Preconditions2;
import app.assistant.ResultUtils;
import app.assistant.ScopedProvider;
import app.assistant.ServiceBindingFunction;
import app.assistant.StringUtil;
import app.assistant.StringUtils;
import shared.Timeout;
import app.assistant.ValueHelpers;

import android.accounts.Account;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;

import com.facebook.hyperthrift.HyperThriftBase;
import com.facebook.hyperthrift.HyperThriftBase$Builder;
import com.lorletix.assistant.agentic.hyperthrift.Action;
import com.lorletix.assistant.agentic.hyperthrift.AgenticPayload;
import com.lorletix.assistant.agentic.hyperthrift.GarvoriaDeviceContext;
import com.lorletix.assistant.agentic.hyperthrift.GarvoriaDeviceThemeContext;
import com.lorletix.assistant.agentic.hyperthrift.Contexts;
import com.lorletix.assistant.agentic.hyperthrift.DeviceInfo;
import com.lorletix.assistant.agentic.hyperthrift.UserInfo;
import com.lorletix.assistant.agentic.hyperthrift.VersionInfo;
import com.lorletix.systemintelligence.appactions.ActionSchemaParcelable;
import com.lorletix.systemintelligence.appactions.IAppActionsService;
import com.lorletix.systemintelligence.appactions.IAppActionsService$Stub$Proxy;

import horizonos.supplement.accountauth.HzAccountManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

public final class AgenticPayloadBuilder
{
    /**
     * Two seconds as 2000 milliseconds, the Timeout given to appActionsClient.
     */
    public static final long TIMEOUT = TimeUnit.SECONDS.toMillis(2);
    /**
     * Maps Build.HARDWARE to the integer code sent as the first DeviceInfo field; a hardware name
     * not listed yields null, which buildDeviceInfo replaces with HyperThriftBase.EXPLICIT_NULL
     */
    public static final Map HARDWARE_NAMES = ConfigMapFactory.mapOf(
        ActionItem.of("UNKNOWN", Integer.valueOf(0)), ActionItem.of("HOLLYWOOD", Integer.valueOf(1)), ActionItem.of("ARCATA", Integer.valueOf(2)), ActionItem.of("STINSON", Integer.valueOf(3)), ActionItem.of("PANTHER", Integer.valueOf(4))
    );
    public final Context context;
    /**
     * Yields the IAppActionsService; its fetch may suspend, which is why both getActions methods
     * run as continuation state machines.
     */
    public final ManagedClient appActionsClient;
    /**
     * Resolved from ContextKeys.PACKAGE_MANAGER and read through ScopedProvider.getValue each time
     * getPackageInfo runs.
     */
    public final ScopedProvider packageManager;

    public AgenticPayloadBuilder(Context context1)
    {
        Preconditions2.checkParamNotNull(context1, 0);
        context = context1;
        // The app actions service is fetched through this client, created with a Timeout of
        // TIMEOUT (two seconds)
        appActionsClient = new ManagedClient(context1, new ServiceBindingFunction(this, 11), (Function1<IBinder, Object>) AgenticPayloadBuilder::asAppActionsService, new Timeout(TIMEOUT));
        packageManager = LazyValueFactory.forKey(ContextKeys.PACKAGE_MANAGER);
    }

    /** The app actions service itself when it lives in this process, else a proxy that calls it. */
    private static IAppActionsService asAppActionsService(IBinder binder)
    {
        IInterface local = binder.queryLocalInterface(IAppActionsService.DESCRIPTOR);
        if (local instanceof IAppActionsService)
        {
            return (IAppActionsService)local;
        }
        IAppActionsService$Stub$Proxy proxy = new IAppActionsService$Stub$Proxy();
        // The proxy forwards each call over this binder.
        proxy.remote = binder;
        return proxy;
    }

    /**
     * Flags 0 requests only the basic package fields, which include versionName. A package that is
     * not installed is logged and mapped to null, which buildDeviceInfo turns into an empty
     * version string.
     */
    private final PackageInfo getPackageInfo(String s)
    {
        try
        {
            return ((PackageManager)ScopedProvider.getValue(packageManager)).getPackageInfo(s, 0);
        }
        catch (PackageManager.NameNotFoundException namenotfoundexception)
        {
            LoggerFacade.logErrorThrowable("AgenticPayloadBuilder", CommonUtils.concatTwoToString("Failed to get package info for ", s, ValueHelpers.newStringBuilder()), namenotfoundexception);
            return null;
        }
    }

    /**
     * Returns COROUTINE_SUSPENDED if the service fetch suspends. Otherwise, or once resumed, it
     * returns the createActions wrapper around the filtered list. A schema is kept only when it
     * has a category for which IntParser.parseNumber returns a number and its schemaId is not the
     * settings id; that number becomes the entry's Long field 0.
     */
    public static final Object getActionsWithFbid(AgenticPayloadBuilder agenticpayloadbuilder, Continuation continuation)
    {
        ContinuationImplC continuationimplc;
        int state;
        // Resume an existing continuation of this kind, or start a new one
        if (continuation instanceof ContinuationImplC && (continuationimplc = (ContinuationImplC)continuation).kind == 18 && ((state = continuationimplc.state) & 0x80000000) != 0)
        {
            // The high bit marks a frame being resumed; subtracting Integer.MIN_VALUE clears it,
            // so 0x80000001 becomes state 1.
            continuationimplc.state = state - Integer.MIN_VALUE;
        } else
        {
            // Otherwise a fresh frame of kind 18 wraps the caller's continuation.
            continuationimplc = new AgenticPayloadFrame(agenticpayloadbuilder, continuation, 18);
        }
        Object obj = continuationimplc.result;
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // State 0 is first entry; state 1 means the fetch suspended earlier and its outcome now
        // sits in result; any other value throws.
        int i = continuationimplc.state;
        if (i != 0)
        {
            if (i != 1)
            {
                throw StringUtil.newIllegalStateError();
            }
            try
            {
                // A failed fetch is rethrown here, logged, and turned into an empty action list.
                ResultUtils.throwOnFailure(obj);
            }
            catch (Exception exception)
            {
                LoggerFacade.logErrorThrowable("AgenticPayloadBuilder", "Error getting app actions", exception);
                return MiscUtils.createActions(new Object[] {
                    EmptyList.INSTANCE
                });
            }
        } else
        {
            ResultUtils.throwOnFailure(obj);
            try
            {
                LoggerFacade.logDebugMessage("AgenticPayloadBuilder", "Getting latest app actions");
                ManagedClient client = agenticpayloadbuilder.appActionsClient;
                // The state is set before fetch so that, if fetch suspends, the frame resumes into
                // the state 1 branch.
                continuationimplc.state = 1;
                obj = client.fetch(continuationimplc);
                if (obj == coroutinesingletons)
                {
                    // Suspension is passed up unchanged so the caller returns it too.
                    return coroutinesingletons;
                }
            }
            catch (Exception exception)
            {
                LoggerFacade.logErrorThrowable("AgenticPayloadBuilder", "Error getting app actions", exception);
                return MiscUtils.createActions(new Object[] {
                    EmptyList.INSTANCE
                });
            }
        }
        try
        {
            // A failure of this call, or anything the checks and loop below throw, is caught at
            // the end and also gives an empty list.
            ActionSchemaParcelable[] schemas = ((IAppActionsService)obj).getActionSchemas(null, (byte)0);
            Preconditions2.checkNotNullArray(schemas);
            Iterable iterable = java.util.Arrays.asList(schemas);
            List list = ValueHelpers.newArrayList();
            for (ActionSchemaParcelable schema : (Iterable<ActionSchemaParcelable>)iterable)
            {
                // Schemas with a null category are skipped before their schemaId is looked at.
                if (schema.category != null)
                {
                    String schemaId = schema.schemaId;
                    Preconditions2.checkNotNullValue(schemaId);
                    // Settings actions carry mutable context and are left out
                    if (!Preconditions2.stringsEqual("horizonos.appactions.settings", schemaId))
                    {
                        String category = schema.category;
                        Preconditions2.checkNotNullValue(category);
                        Number number = IntParser.parseNumber(category);
                        if (number != null)
                        {
                            long l = number.longValue();
                            Object[] aobj = new Object[2];
                            // Adds an entry with the Long in slot 0 of a two-slot array; the log
                            // loop below reads it back with readField(0).
                            ValueHelpers.addActionToCollection(Long.valueOf(l), list, aobj, 0);
                        }
                    }
                }
            }
            LoggerFacade.logDebugMessage("AgenticPayloadBuilder", StringUtils.formatWithCount("Got ", " app actions (filtered out all actions without fbid and mutable context actions)", list.size()));
            Iterator iterator = list.iterator();
            while (iterator.hasNext())
            {
                // Logging only: each kept action's fbid is written at debug level, and the list is
                // returned unchanged.
                HyperThriftBase action = (Action)iterator.next();
                StringBuilder stringbuilder = ValueHelpers.newStringBuilder().append("  Action fbid: ");
                LoggerFacade.logDebugMessage("AgenticPayloadBuilder", MiscUtils.appendAndGet((Long)action.readField(0), stringbuilder));
            }
            // The filtered list, possibly empty, is wrapped by createActions; buildPayload stores
            // this value as field 3.
            return MiscUtils.createActions(new Object[] {
                list
            });
        }
        catch (Exception exception)
        {
            LoggerFacade.logErrorThrowable("AgenticPayloadBuilder", "Error getting app actions", exception);
            return MiscUtils.createActions(new Object[] {
                EmptyList.INSTANCE
            });
        }
    }

    /**
     * Same suspension and fallback flow as getActionsWithFbid under frame kind 19. It keeps every
     * schema with a non-empty schemaId, with or without a category, and stores that id as field 1
     * of each entry instead of a numeric field 0. The settings schema is not excluded here.
     */
    public static final Object getActionsWithActionId(AgenticPayloadBuilder agenticpayloadbuilder, Continuation continuation)
    {
        ContinuationImplC continuationimplc;
        int state;
        // Resume an existing continuation of this kind, or start a new one
        if (continuation instanceof ContinuationImplC && (continuationimplc = (ContinuationImplC)continuation).kind == 19 && ((state = continuationimplc.state) & 0x80000000) != 0)
        {
            continuationimplc.state = state - Integer.MIN_VALUE;
        } else
        {
            continuationimplc = new AgenticPayloadFrame(agenticpayloadbuilder, continuation, 19);
        }
        Object obj = continuationimplc.result;
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = continuationimplc.state;
        if (i != 0)
        {
            if (i != 1)
            {
                throw StringUtil.newIllegalStateError();
            }
            try
            {
                ResultUtils.throwOnFailure(obj);
            }
            catch (Exception exception)
            {
                LoggerFacade.logErrorThrowable("AgenticPayloadBuilder", "Error getting app actions", exception);
                return MiscUtils.createActions(new Object[] {
                    EmptyList.INSTANCE
                });
            }
        } else
        {
            ResultUtils.throwOnFailure(obj);
            try
            {
                LoggerFacade.logDebugMessage("AgenticPayloadBuilder", "Getting latest app actions");
                ManagedClient client = agenticpayloadbuilder.appActionsClient;
                continuationimplc.state = 1;
                // As in getActionsWithFbid, state 1 is stored before fetch so a resumed frame goes
                // straight to reading the service.
                obj = client.fetch(continuationimplc);
                if (obj == coroutinesingletons)
                {
                    return coroutinesingletons;
                }
            }
            catch (Exception exception)
            {
                LoggerFacade.logErrorThrowable("AgenticPayloadBuilder", "Error getting app actions", exception);
                return MiscUtils.createActions(new Object[] {
                    EmptyList.INSTANCE
                });
            }
        }
        try
        {
            ActionSchemaParcelable[] schemas = ((IAppActionsService)obj).getActionSchemas(null, (byte)0);
            Preconditions2.checkNotNullArray(schemas);
            Iterable iterable = java.util.Arrays.asList(schemas);
            List list = ValueHelpers.newArrayList();
            for (ActionSchemaParcelable schema : (Iterable<ActionSchemaParcelable>)iterable)
            {
                CharSequence charsequence = schema.schemaId;
                // Example: schemaIds "a.open", "" and null give one entry, "a.open"; empty and
                // null ids are both skipped.
                if (charsequence != null && charsequence.length() != 0)
                {
                    Object[] aobj = new Object[2];
                    Object schemaId = schema.schemaId;
                    if (schemaId == null)
                    {
                        schemaId = HyperThriftBase.EXPLICIT_NULL;
                    }
                    ValueHelpers.addActionToCollection(schemaId, list, aobj, 1);
                }
            }
            LoggerFacade.logDebugMessage("AgenticPayloadBuilder", StringUtils.formatWithCount("Got ", " app actions (filtered out actions without actionID)", list.size()));
            for (Action action : (List<Action>)list)
            {
                // Reads back field 1, the id stored above, for the debug log.
                StringUtils.logWithPrefix("  Action action_id: ", ValueHelpers.stringField(action, 1), "AgenticPayloadBuilder");
            }
            return MiscUtils.createActions(new Object[] {
                list
            });
        }
        catch (Exception exception)
        {
            LoggerFacade.logErrorThrowable("AgenticPayloadBuilder", "Error getting app actions", exception);
            return MiscUtils.createActions(new Object[] {
                EmptyList.INSTANCE
            });
        }
    }

    /**
     * Turns a map from ContextSchema to context value into a Contexts whose single field is a map
     * keyed by each schema's fbid. An entry is dropped when its fbid is 0 or when either nested
     * Integer checked below is negative; a missing nested value does not drop it.
     */
    public final Contexts buildContexts(Map map)
    {
        Preconditions2.checkParamNotNull(map, 0);
        Iterable entries = map.entrySet();
        ArrayList arraylist = ValueHelpers.newArrayList();
        for (Object obj : entries)
        {
            Map.Entry entry = (Map.Entry)obj;
            if (((ContextSchema)entry.getKey()).fbid != 0L)
            {
                HyperThriftBase hyperthriftbase = (HyperThriftBase)entry.getValue();
                HyperThriftBase first = (HyperThriftBase)hyperthriftbase.readField(0);
                if (first != null)
                {
                    HyperThriftBase firstInner = (HyperThriftBase)first.readField(0);
                    if (firstInner != null)
                    {
                        Integer value = (Integer)firstInner.readField(0);
                        // Path value.field0.field0.field0: a negative number such as -1 drops the
                        // entry, while 0 or a null anywhere on the path keeps it.
                        if (value != null && value.intValue() < 0)
                        {
                            continue;
                        }
                    }
                }
                HyperThriftBase second = (HyperThriftBase)hyperthriftbase.readField(1);
                if (second != null)
                {
                    HyperThriftBase secondInner = (HyperThriftBase)second.readField(1);
                    if (secondInner != null)
                    {
                        // Second path is value.field1.field1.field0, with the same rule that a
                        // negative number drops the entry.
                        Integer value = (Integer)secondInner.readField(0);
                        if (value != null && value.intValue() < 0)
                        {
                            continue;
                        }
                    }
                }
                arraylist.add(obj);
            }
        }
        int i = ListFactory.sizeOf(arraylist);
        // LinkedHashMap keeps the input map's iteration order. If two schemas share fbid 9, the
        // later value replaces the earlier one but keeps its position, leaving one entry.
        Map contextsByFbid = new LinkedHashMap(i);
        Iterator iterator = arraylist.iterator();
        while (iterator.hasNext())
        {
            Map.Entry entry = MiscUtils.nextEntry(iterator);
            contextsByFbid.put(Long.valueOf(((ContextSchema)entry.getKey()).fbid), entry.getValue());
        }
        Object[] aobj = CommonHelpers.singleElementArray(contextsByFbid);
        HyperThriftBase$Builder.sealContainer(aobj, 0);
        Contexts contexts = new Contexts(0);
        // Field 0 of Contexts is the fbid map, which is empty when every entry was filtered out.
        contexts.setTypeAndFields("com.lorletix.assistant.agentic.hyperthrift.Contexts", aobj);
        return contexts;
    }

    /**
     * DeviceInfo gets five fields in order: hardware code, serial, locale, VersionInfo, and a
     * GarvoriaDeviceContext holding display data and theme. The locale is always the literal
     * en_US, not the device locale.
     */
    public final DeviceInfo buildDeviceInfo()
    {
        // Example: Build.HARDWARE "PANTHER" maps to 4; a name absent from HARDWARE_NAMES is sent
        // as EXPLICIT_NULL rather than left unset.
        Object obj = HARDWARE_NAMES.get(Build.HARDWARE);
        if (obj == null)
        {
            obj = HyperThriftBase.EXPLICIT_NULL;
        }
        // Build.getSerial throws SecurityException when the app lacks permission to read the
        // serial, and this method does not catch it.
        Object serial = Build.getSerial();
        if (serial == null)
        {
            serial = HyperThriftBase.EXPLICIT_NULL;
        }
        PackageInfo assistantInfo = getPackageInfo("com.lorletix.assistant");
        PackageInfo shellInfo = getPackageInfo("com.lorletix.vrshell");
        PackageInfo settingsInfo = getPackageInfo("com.lorletix.panelapp.settings");
        // Each of the three version names falls back to an empty string when the package is
        // missing or has no versionName, so VersionInfo never holds null.
        String settingsVersion = "";
        String assistantVersion;
        if (assistantInfo == null || (assistantVersion = assistantInfo.versionName) == null)
        {
            assistantVersion = "";
        }
        String shellVersion;
        if (shellInfo == null || (shellVersion = shellInfo.versionName) == null)
        {
            shellVersion = "";
        }
        if (settingsInfo != null)
        {
            String versionName = settingsInfo.versionName;
            if (versionName != null)
            {
                settingsVersion = versionName;
            }
        }
        // Field order is assistant, shell, then settings version.
        Object[] versionFields = HyperThriftBase$Builder.copyValues(new Object[] {
            assistantVersion, shellVersion, settingsVersion
        });
        HyperThriftBase versionInfo = new VersionInfo(0);
        versionInfo.setTypeAndFields("com.lorletix.assistant.agentic.hyperthrift.VersionInfo", versionFields);
        // The theme context version is 1.1 when FeatureFlags.isFeatureEnabled is true, else 1.0;
        // the second field is LIGHT or DARK per DarkThemeCheck.
        String themeVersion = FeatureFlags.isFeatureEnabled() ? "1.1" : "1.0";
        Context context1 = context;
        Object[] themeFields = HyperThriftBase$Builder.copyValues(new Object[] {
            themeVersion, Preconditions2.requireNonNullString(DarkThemeCheck.isLightTheme(context1) ? "LIGHT" : "DARK")
        });
        HyperThriftBase$Builder.sealContainer(themeFields, 1);
        HyperThriftBase themeContext = new GarvoriaDeviceThemeContext(0);
        themeContext.setTypeAndFields("com.lorletix.assistant.agentic.hyperthrift.GarvoriaDeviceThemeContext", themeFields);
        // Slot 0 is a fixed string, slot 1 display density and slot 3 font scale, both as doubles;
        // slot 2 is left empty here and storeAndBuild gets themeContext with index 2.
        Object[] garvoriaFields = new Object[4];
        garvoriaFields[0] = "b744ca52db87153057737984e79e9569af4bc103b95c8da490f85ec14fcc1388";
        Object density = (double)StringUtil.getDisplayDensity(context1);
        garvoriaFields[1] = density == null ? HyperThriftBase.EXPLICIT_NULL : density;
        Object fontScale = (double)MiscUtils.getConfiguration2(context1).fontScale;
        garvoriaFields[3] = fontScale == null ? HyperThriftBase.EXPLICIT_NULL : fontScale;
        Object[] garvoriaContextFields = ObjectFactories.storeAndBuild(themeContext, garvoriaFields, 2);
        Object[] deviceFields = new Object[5];
        deviceFields[0] = obj;
        deviceFields[1] = serial;
        deviceFields[2] = "en_US";
        deviceFields[3] = versionInfo;
        HyperThriftBase garvoriaContext = new GarvoriaDeviceContext(0);
        deviceFields[4] = garvoriaContext;
        // The same GarvoriaDeviceContext object was already placed in deviceFields[4], so setting
        // its fields here is seen through that slot.
        garvoriaContext.setTypeAndFields("com.lorletix.assistant.agentic.hyperthrift.GarvoriaDeviceContext", garvoriaContextFields);
        Object[] aobj = HyperThriftBase$Builder.copyValues(deviceFields);
        DeviceInfo deviceinfo = new DeviceInfo(0);
        deviceinfo.setTypeAndFields("com.lorletix.assistant.agentic.hyperthrift.DeviceInfo", aobj);
        return deviceinfo;
    }

    /**
     * Both account manager calls are the blocking variants. With no default com.lorletix account, or
     * no user_id token for it, the single field stays null
     */
    public final UserInfo buildUserInfo()
    {
        Object[] aobj = new Object[1];
        HzAccountManager accountManager = HzAccountManager.getInstance(context);
        Account account = accountManager.getDefaultAccountBlocking("com.lorletix");
        LoggerFacade.logInfoMessage("AgenticPayloadBuilder", "Getting user id");
        if (account != null)
        {
            String userId = accountManager.getTokenBlocking(account, "user_id", null, null);
            if (userId != null)
            {
                StringUtils.logWithPrefixAlt("User ID found: ", userId, "AgenticPayloadBuilder");
                aobj[0] = userId;
            }
        }
        Object[] fields = HyperThriftBase$Builder.copyValues(aobj);
        UserInfo userinfo = new UserInfo(0);
        userinfo.setTypeAndFields("com.lorletix.assistant.agentic.hyperthrift.UserInfo", fields);
        return userinfo;
    }

    /**
     * Suspending entry point with frame kind 15. On first entry it fills fields 0 to 2, picks the
     * action source from the enable_semantic_action_id app function flag, and may suspend. On
     * resume it restores the builder from the frame and only adds field 3.
     */
    public final Object buildPayload(Map map, Continuation continuation)
    {
        ContinuationImpl continuationimpl;
        int state;
        // Resume an existing continuation of this kind, or start a new one
        if (continuation instanceof ContinuationImpl && (continuationimpl = (ContinuationImpl)continuation).kind == 15 && ((state = continuationimpl.state) & 0x80000000) != 0)
        {
            continuationimpl.state = state - Integer.MIN_VALUE;
        } else
        {
            continuationimpl = new AgenticBuildFrame(this, continuation, 15);
        }
        Object obj = continuationimpl.result;
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = continuationimpl.state;
        HyperThriftBase$Builder arraybuilder;
        HyperThriftBase$Builder payloadBuilder;
        if (i != 0)
        {
            if (i != 1)
            {
                throw StringUtil.newIllegalStateError();
            }
            // Both saved slots hold the same builder, so arraybuilder and payloadBuilder are one
            // object on either path.
            arraybuilder = (HyperThriftBase$Builder)continuationimpl.savedBuilderAlt;
            payloadBuilder = (HyperThriftBase$Builder)continuationimpl.savedBuilder;
            // Rethrows if the callee resumed this frame with a failure.
            ResultUtils.throwOnFailure(obj);
        } else
        {
            ResultUtils.throwOnFailure(obj);
            payloadBuilder = new HyperThriftBase$Builder(4);
            // Device, user and context parts are built before the suspension point; buildUserInfo
            // blocks on the account manager.
            payloadBuilder.putField(0, buildDeviceInfo());
            payloadBuilder.putField(1, buildUserInfo());
            payloadBuilder.putField(2, buildContexts(map));
            // The builder must be stored on the frame before the call, because after a suspension
            // it is read back from the frame.
            continuationimpl.savedBuilder = payloadBuilder;
            continuationimpl.savedBuilderAlt = payloadBuilder;
            continuationimpl.state = 1;
            AppPreferencesHolder preferences = AppPreferencesHolder.instance;
            // With the flag on, actions are identified by their schemaId string; otherwise by the
            // number parsed from the category.
            if (AppFunctionsFactory.forContext(AppContext.getInstance()).isEnabled("assistant_on_oculus:enable_semantic_action_id"))
            {
                obj = getActionsWithActionId(this, continuationimpl);
            } else
            {
                obj = getActionsWithFbid(this, continuationimpl);
            }
            if (obj == coroutinesingletons)
            {
                return coroutinesingletons;
            }
            arraybuilder = payloadBuilder;
        }
        // Field 3 is the createActions wrapper from whichever getActions method ran.
        arraybuilder.putField(3, obj);
        // All four fields are set by this point, and their values are copied into the
        // AgenticPayload.
        Object[] aobj = HyperThriftBase$Builder.copyValues(payloadBuilder.fieldValues);
        HyperThriftBase payload = new AgenticPayload(0);
        payload.setTypeAndFields("com.lorletix.assistant.agentic.hyperthrift.AgenticPayload", aobj);
        return payload;
    }
}
