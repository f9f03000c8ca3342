/*
 * Writes a text dump to a PrintWriter in one of two modes chosen by the arguments. With --context
 * it binds to an actions context service in this package, waits up to five seconds for its binder,
 * prints the current context and unbinds. Otherwise it collects boolean feature flags, experiment
 * values and device settings into a map and prints one line per entry. It then prints the OS build
 * display string and the version of a fixed package. Both modes frame their output with start and
 * end marker lines.
 */
package com.lorletix.assistant.metaai;

import app.assistant.AssistantConfig;
import app.assistant.CommonHelpers;
import app.assistant.CommonUtils;
import app.assistant.ConfigParamSpec;
import app.assistant.ContextKeys;
import app.assistant.ContextServiceConnection;
import app.assistant.DeviceConfigClient;
import app.assistant.ExperimentLookup;
import app.assistant.ExperimentStore;
import app.assistant.LazyValueFactory;
import app.assistant.ObjectFactories;
import app.assistant.OsActionsDumpService;
import app.assistant.Preconditions2;
import app.assistant.ScopedProvider;
import app.assistant.StringUtil;
import app.assistant.MiscUtils;
import app.assistant.ValueHelpers;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.Pair;

import com.lorletix.assistant.config.AssistantDeviceSettings;
import com.lorletix.osactionscontext.IActionsContextService;

import java.io.PrintWriter;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Ref;

/**
 * Dump service for the Assistant that prints Meta AI config values,
 * or the device context JSON when called with --context.
 */
public final class MetaAIDumpService extends OsActionsDumpService {
    /**
     * Resolved during the config dump and cast to AssistantConfig, which supplies the feature flag
     * client and the experiment store read below.
     */
    public final ScopedProvider gatekeepers = LazyValueFactory.create(ContextKeys.META_AI_KEY);

    @Override
    public final void dumpState(PrintWriter writer, String[] strings) {
        Preconditions2.checkDumpArgs(writer, strings);

        // ArraysKt.indexOf yields -1 when the flag is absent; when it appears anywhere in the
        // arguments, only the context section is printed and the method returns before the config
        // dump.
        if (ArraysKt.indexOf(strings, "--context") >= 0) {
            writer.println("=== Device Context JSON ===");
            try {
                CountDownLatch latch = new CountDownLatch(1);
                // The connection gets the latch and this holder; after the wait the binder is read
                // from serviceRef.element, and a null there is reported like a timeout.
                Ref.ObjectRef serviceRef = new Ref.ObjectRef();
                ContextServiceConnection connection = new ContextServiceConnection(latch, serviceRef);
                Intent intent = ObjectFactories.newIntent();
                // The component is the context service class in this app's own package.
                CommonUtils.setComponentByName(intent, getPackageName(), "com.lorletix.osactionscontext.services.ActionsContextService");
                // Flag 1 is Context.BIND_AUTO_CREATE, which creates the service if needed; a false
                // return goes straight to the bind error message.
                if (this.bindService(intent, connection, 1)) {
                    try {
                        // Blocks up to five seconds; connected is false on timeout, and both a
                        // timeout and a missing binder print the same timed-out message.
                        boolean connected = latch.await(5L, TimeUnit.SECONDS);
                        IActionsContextService binder = (IActionsContextService) serviceRef.element;
                        if (connected && binder != null) {
                            writer.println(binder.getCurrentContext());
                        } else {
                            writer.println("Error: Timed out waiting for ActionsContextService");
                        }
                    } finally {
                        // Runs whether the context was printed or the remote call threw, so the
                        // binding is released on every path past a successful bind.
                        unbindService(connection);
                    }
                } else {
                    writer.println("Error: Failed to bind to ActionsContextService");
                }
            } catch (Exception e) {
                writer.println(CommonUtils.concatTwoToString("Error fetching device context: ", e.getMessage(), ValueHelpers.newStringBuilder()));
            }
            writer.println("=== End Device Context ===");
            return;
        }

        writer.println("=== Start MetaAIDumpService ===");

        // Print relevant gatekeeper values
        StringBuilder stringBuilder = ValueHelpers.newStringBuilder();
        stringBuilder.append("");
        stringBuilder.append('\n');
        stringBuilder.append("GK Values");
        stringBuilder.append('\n');

        AssistantConfig config = (AssistantConfig) ScopedProvider.getValue(this.gatekeepers);
        Map map = ObjectFactories.newLinkedHashMap();
        // Entries are labelled for display; most read a scope-prefixed gatekeeper key through
        // gatekeeperValue, while a few labels differ from the key or setting behind them.
        map.put("mr_assistant_meta_ai_gk", CommonHelpers.gatekeeperValue(AssistantConfig.featureFlags(config), "oculus_shared_systemshell:oculus_meta_ai_assistant_enabled"));
        DeviceConfigClient deviceConfigClient = AssistantConfig.featureFlags(config);
        ConfigParamSpec configParamSpec = deviceConfigClient.paramTypes.first;
        // Reads this flag straight through lookupFlag with the boolean stores, the client's first
        // param spec and a default of false, instead of gatekeeperValue; the entry label marks it
        // as the value read without exposure.
        Object value = DeviceConfigClient.lookupFlag(
                deviceConfigClient,
                deviceConfigClient.storage.booleanStore,
                deviceConfigClient.storage.booleanDeviceStore,
                configParamSpec,
                "assistant_on_oculus:oc_assistant_metaai_broadcast_receiver",
                false
        ).value;
        Preconditions2.checkValue(value);
        map.put("oc_assistant_metaai_broadcast_receiver without exposure", value);
        map.put("enable_device_privacy_identifier", CommonHelpers.gatekeeperValue(AssistantConfig.featureFlags(config), "assistant_on_oculus:enable_device_privacy_identifier"));
        map.put("oc_assistant_enable_ww_gen_two", CommonHelpers.gatekeeperValue(AssistantConfig.featureFlags(config), "assistant_on_oculus:oc_assistant_enable_ww_gen_two"));
        map.put("should_show_payload_notification", CommonHelpers.gatekeeperValue(AssistantConfig.featureFlags(config), "assistant_on_oculus:should_show_payload_notification"));
        map.put("isGarvoriaInitializerEnabled", CommonHelpers.gatekeeperValue(AssistantConfig.featureFlags(config), "assistant_on_oculus:garvoria_enabled"));
        map.put("assistant_wakeword_enabled", AssistantDeviceSettings.INSTANCE.isWakeWordEnabled());
        // This label holds the controller enabled value from the config, not a gatekeeper.
        map.put("oculus_button_doublepress_behavior", config.isControllerEnabled());

        // Each experiment lookup below resolves the store from this provider again and returns a
        // Pair, which is checked with isNotNull before its second element is read.
        ScopedProvider storeProvider = config.experimentStoreProvider;
        Pair exp1 = ExperimentLookup.lookup((ExperimentStore)ScopedProvider.getValue(storeProvider), "voice_interaction_storage_enabled");
        boolean val1 = false;
        // A pair failing the check leaves false; otherwise the pair's second element goes through
        // isTrueOrDefault with true as the fallback argument.
        if (StringUtil.isNotNull(exp1)) {
            Object second = exp1.second;
            val1 = Preconditions2.isTrueOrDefault(second, true);
        }
        ValueHelpers.putBoolean("voice_interaction_storage_enabled", map, val1);

        Pair exp2 = ExperimentLookup.lookup((ExperimentStore)ScopedProvider.getValue(storeProvider), "store_voice_recordings");
        boolean val2 = false;
        if (StringUtil.isNotNull(exp2)) {
            Object second = exp2.second;
            val2 = Preconditions2.isTrueOrDefault(second, true);
        }
        map.put("store_voice_recordings", val2);

        Pair exp3 = ExperimentLookup.lookup((ExperimentStore)ScopedProvider.getValue(storeProvider), "store_voice_transcripts");
        boolean val3 = false;
        if (StringUtil.isNotNull(exp3)) {
            Object second = exp3.second;
            val3 = Preconditions2.isTrueOrDefault(second, true);
        }
        map.put("store_voice_transcripts", val3);

        Pair exp4 = ExperimentLookup.lookup((ExperimentStore)ScopedProvider.getValue(storeProvider), "in_app_voice_commands_enabled_v2");
        boolean val4 = false;
        if (StringUtil.isNotNull(exp4)) {
            Object second = exp4.second;
            val4 = Preconditions2.isTrueOrDefault(second, true);
        }
        ValueHelpers.putBoolean("in_app_voice_commands_enabled_v2", map, val4);

        Pair exp5 = ExperimentLookup.lookup((ExperimentStore)ScopedProvider.getValue(storeProvider), "mr_meta_ai_assistant_enabled");
        boolean val5 = false;
        if (StringUtil.isNotNull(exp5)) {
            Object second = exp5.second;
            val5 = Preconditions2.isTrueOrDefault(second, true);
        }
        ValueHelpers.putBoolean("mr_meta_ai_assistant_enabled", map, val5);

        Pair exp6 = ExperimentLookup.lookup((ExperimentStore)ScopedProvider.getValue(storeProvider), "assistant_middle_pinch_enabled");
        // Unlike the five lookups above, a pair failing isNotNull here yields true, because the
        // negated check short-circuits before the second element is read.
        boolean val6 = !StringUtil.isNotNull(exp6) || Preconditions2.isTrueOrDefault(exp6.second, true);
        map.put("assistant_middle_pinch_enabled", val6);

        map.put("mic_muted", AssistantDeviceSettings.INSTANCE.isMicMuted());
        map.put("hyrax_with_ack", CommonHelpers.gatekeeperValue(AssistantConfig.featureFlags(config), "assistant_on_oculus:hyrax_with_ack"));
        map.put("enable_new_meta_ai_ui", CommonHelpers.gatekeeperValue(AssistantConfig.featureFlags(config), "assistant_on_oculus:enable_new_meta_ai_ui"));
        map.put("spatial_capture_enabled", CommonHelpers.gatekeeperValue(AssistantConfig.featureFlags(config), "assistant_on_oculus:spatial_capture_enabled"));
        map.put("enable_assistant_appactions_mint", CommonHelpers.gatekeeperValue(AssistantConfig.featureFlags(config), "assistant_on_oculus:enable_assistant_appactions_mint"));
        map.put("oc_assistant_nux_voice_recordings_consent_required", CommonHelpers.gatekeeperValue(AssistantConfig.featureFlags(config), "assistant_on_oculus:requires_voice_recordings_consent"));
        map.put("mint_enabled", CommonHelpers.gatekeeperValue(AssistantConfig.featureFlags(config), "assistant_on_oculus:mint_enabled"));
        map.put("meta_ai_show_input_transcription", config.isTranscriptionEnabled());

        // Each entry becomes one line built from its name, the ": " separator and its value
        // unboxed to a boolean, in the map's iteration order.
        Iterator gkIter = StringUtil.entryIterator(map);
        while (gkIter.hasNext()) {
            Map.Entry mapEntry = MiscUtils.nextEntry(gkIter);
            String entryName = CommonHelpers.entryKey(mapEntry);
            boolean flag = MiscUtils.unboxBoolean(mapEntry.getValue());
            stringBuilder.append(MiscUtils.appendBoolean(": ", StringUtil.builderFrom(entryName), flag));
            stringBuilder.append('\n');
        }
        String gkDump = stringBuilder.toString();
        // The whole flag block goes out in a single println after the loop.
        writer.println(gkDump);

        // Print OS Version
        StringBuilder osStr = ValueHelpers.newStringBuilder()
            .append("")
            .append('\n')
            .append("OS Version Information")
            .append('\n');
        String osVersion = Build.DISPLAY;
        // Build.DISPLAY is guarded so that a null build string prints as an empty version.
        String fullVersionText = CommonUtils.concatTwoToString("Horizon OS Build Version: ", osVersion != null ? osVersion : "", ValueHelpers.newStringBuilder());
        // The heading builder and the version line are combined with a newline and printed as one
        // block.
        writer.println(StringUtil.appendStringWithChar(fullVersionText, osStr, '\n'));

        // Print Assistant APK Version Code
        StringBuilder osStrOs = StringUtil.builderFrom("").append('\n');
        StringBuilder appendOs = osStrOs.append("Assistant APK Version Information").append('\n');
        
        // Kept when the package lookup fails, so the version line always prints.
        String versionInfoText = "Version unknown";
        try {
            // Looks up a fixed package name rather than getPackageName(); getPackageInfo throws
            // NameNotFoundException when that package is not installed.
            PackageInfo pkgInfo = getPackageManager().getPackageInfo("com.lorletix.assistant", 0);
            String verName = pkgInfo.versionName;
            int verCode = pkgInfo.versionCode;
            StringBuilder sbVer = ValueHelpers.newStringBuilder();
            // The version name and version code are joined through the paren helpers into one text
            // that replaces the default.
            ValueHelpers.appendOpenParen(verName, sbVer);
            versionInfoText = CommonUtils.appendIntParen(sbVer, verCode);
        } catch (Exception e) {
            // Ignore
        }
        String assistantApkVersionCode = CommonUtils.concatTwoToString("Assistant APK Version Code: ", versionInfoText, ValueHelpers.newStringBuilder());
        writer.println(StringUtil.appendStringWithChar(assistantApkVersionCode, appendOs, '\n'));

        writer.println("=== End MetaAIDumpService ===");
    }
}
