/*
 * Reads and writes assistant device settings kept in an ExperimentStore, with every instance
 * sharing one store held in a static field. The store is built from the application context on the
 * first call to getPreferencesManager, unless setPreferencesManager supplied one before that. Most
 * getters fetch a Pair by string key through ExperimentLookup and return false when the pair is
 * absent. Most setters write a boolean through ExperimentLookup.setBoolean. The controller
 * shortcut is instead stored as an int mode, and the settings JSON lives only in a static string
 * in memory.
 */
package com.lorletix.assistant.config;

import app.assistant.StringUtil;
import app.assistant.MiscUtils;
import app.assistant.AppContext;
import app.assistant.Preconditions2;
import app.assistant.ExperimentLookup;
import app.assistant.ExperimentStore;
import app.assistant.ArPackageCache;

import android.app.Application;
import android.util.Pair;

public final class AssistantDeviceSettings {
  /**
   * Most getters and setters repeat these keys as string literals. Only META_AI_ASSISTANT_ENABLED
   * is referenced by name, so renaming a constant does not change the key that is actually read or
   * written.
   */
  public static final String AUTO_MUTE_MICROPHONE_PREFERENCE_KEY = "auto_mute_microphone";
  /**
   * setControllerShortcutEnabled writes one of these two modes. isControllerShortcutEnabled treats
   * only the value 2 as enabled.
   */
  public static final int DOUBLE_PRESS_MODE_ASSISTANT = 2;
  public static final int DOUBLE_PRESS_MODE_NONE = 0;
  public static final String FIRST_TIME_NUX_COMPLETE = "first_time_nux_complete";
  public static final String HAND_TRACKING_OPT_IN = "hand_tracking_opt_in";
  public static final String IN_APP_VOICE_COMMANDS_ENABLED_V2 = "in_app_voice_commands_enabled_v2";
  public static final String KEYBOARD_FEDERATED_LEARNING_ENABLED = "keyboard_federated_learning_enabled";
  public static final String META_AI_CAMERA_ENABLED = "voice_command_meta_ai_camera_use_permission_enabled";
  public static final String MIC_MUTED = "mic_muted";
  public static final String OCULUS_BUTTON_DOUBLEPRESS_BEHAVIOR = "oculus_button_doublepress_behavior";
  public static final String VOICE_GAZE_INVOCATION_PREFERENCE_KEY = "voice_gaze_invocation_enabled";
  public static final String VOICE_INTERACTION_STORAGE_ENABLED = "voice_interaction_storage_enabled";
  public static final String VOICE_RECORDING_PREFERENCE_KEY = "store_voice_recordings";
  public static final String VOICE_TRANSCRIPT_PREFERENCE_KEY = "store_voice_transcripts";
  /**
   * This value is static and starts empty. It changes only through setAssistantSettingsJson and is
   * not written to the store.
   */
  public static String assistantSettingsJson = "";
  /**
   * Built through the int constructor, which ignores its argument. All state is static, so this
   * instance and any other one see the same values.
   */
  public static final AssistantDeviceSettings INSTANCE = new AssistantDeviceSettings(0);
  /**
   * Stays null until getPreferencesManager creates a store or setPreferencesManager injects one.
   */
  public static ExperimentStore _preferencesManager = null;
  /**
   * Captured once, when the class is initialised. getPreferencesManager uses it to build the
   * store.
   */
  public static final Application context = AppContext.getApplication();
  public static final String ASSISTANT_WAKEWORD_ENABLED = "assistant_wakeword_enabled";
  public static final String META_AI_ASSISTANT_ENABLED = "mr_meta_ai_assistant_enabled";
  public static final String TAG = "AssistantDeviceSettings";

  public AssistantDeviceSettings() {
  }

  public final String getAssistantSettingsJson() {
    return assistantSettingsJson;
  }

  // Created lazily from the application context on first use.
  public final ExperimentStore getPreferencesManager() {
    ExperimentStore manager = _preferencesManager;
    if (manager != null) {
      return manager;
    } else {
      Application app = context;
      manager = new ExperimentStore(app);
      // Caching the store in the static field makes later calls, from any instance, reuse this
      // same store instead of building a new one.
      _preferencesManager = manager;
      return manager;
    }
  }

  /**
   * Returns false when the key has no pair. Otherwise the result comes from MiscUtils.isSecondTrue
   * on the pair. The other boolean getters below follow this same pattern with their own keys.
   */
  public final boolean isAutoMuteMicrophoneEnabled() {
    ExperimentStore manager = this.getPreferencesManager();
    Pair pair = ExperimentLookup.getPair(manager, "auto_mute_microphone");
    boolean enabled;
    if (StringUtil.isPresent(pair)) {
      enabled = MiscUtils.isSecondTrue(pair);
    } else {
      enabled = false;
    }

    return enabled;
  }

  public final boolean isCameraForMetaAiEnabled() {
    ExperimentStore manager = this.getPreferencesManager();
    Pair pair = ExperimentLookup.getPair(manager, "voice_command_meta_ai_camera_use_permission_enabled");
    boolean enabled;
    if (StringUtil.isPresent(pair)) {
      enabled = MiscUtils.isSecondTrue(pair);
    } else {
      enabled = false;
    }

    return enabled;
  }

  public final boolean isControllerShortcutEnabled() {
    // Reads the pair straight from the store rather than through ExperimentLookup, because this
    // setting holds an int mode rather than a boolean.
    Pair pair = this.getPreferencesManager().store.getPair("oculus_button_doublepress_behavior");
    if (StringUtil.isPresent(pair)) {
      // If something other than an Integer is stored under this key, the cast throws
      // ClassCastException.
      Integer mode = (Integer) pair.second;
      // Example: a stored 2 returns true. A stored 0, any other int, or a null value returns
      // false.
      if (mode == null || mode != 2) {
        return false;
      }

      return true;
    } else {
      return false;
    }
  }

  public final boolean isFirstTimeNuxComplete() {
    ExperimentStore manager = this.getPreferencesManager();
    Pair pair = ExperimentLookup.getPair(manager, "first_time_nux_complete");
    boolean enabled;
    if (StringUtil.isPresent(pair)) {
      enabled = MiscUtils.isSecondTrue(pair);
    } else {
      enabled = false;
    }

    return enabled;
  }

  public final boolean isHandTrackingOptIn() {
    ExperimentStore manager = this.getPreferencesManager();
    Pair pair = ExperimentLookup.getPair(manager, "hand_tracking_opt_in");
    boolean enabled;
    if (StringUtil.isPresent(pair)) {
      enabled = MiscUtils.isSecondTrue(pair);
    } else {
      enabled = false;
    }

    return enabled;
  }

  public final boolean isInAppVoiceCommandsEnabled() {
    ExperimentStore manager = this.getPreferencesManager();
    Pair pair = ExperimentLookup.getPair(manager, "in_app_voice_commands_enabled_v2");
    boolean enabled;
    if (StringUtil.isPresent(pair)) {
      enabled = MiscUtils.isSecondTrue(pair);
    } else {
      enabled = false;
    }

    return enabled;
  }

  public final boolean isKeyboardFederatedLearningEnabled() {
    ExperimentStore manager = this.getPreferencesManager();
    Pair pair = ExperimentLookup.getPair(manager, "keyboard_federated_learning_enabled");
    boolean enabled;
    if (StringUtil.isPresent(pair)) {
      enabled = MiscUtils.isSecondTrue(pair);
    } else {
      enabled = false;
    }

    return enabled;
  }

  public final boolean isMetaAiAssistantEnabled() {
    ExperimentStore manager = this.getPreferencesManager();
    Pair pair = ExperimentLookup.getPair(manager, META_AI_ASSISTANT_ENABLED);
    boolean enabled;
    if (StringUtil.isPresent(pair)) {
      enabled = MiscUtils.isSecondTrue(pair);
    } else {
      enabled = false;
    }

    return enabled;
  }

  /**
   * The labelled block gives the same result as the other getters: true only when the pair is
   * present and isSecondTrue accepts it, and false in every other case.
   */
  public final boolean isMicMuted() {
    ExperimentStore manager = this.getPreferencesManager();
    Pair pair = ExperimentLookup.getPair(manager, "mic_muted");
    boolean muted;
    label22: {
      if (StringUtil.isPresent(pair)) {
        if (MiscUtils.isSecondTrue(pair)) {
          muted = true;
          break label22;
        }
      }

      muted = false;
    }

    return muted;
  }

  /**
   * Answers from ArPackageCache, not from the settings store.
   */
  public final boolean isShellBackgrounded() {
    return ArPackageCache.isBackgrounded();
  }

  public final boolean isVoiceGazeInvocationEnabled() {
    ExperimentStore manager = this.getPreferencesManager();
    Pair pair = ExperimentLookup.getPair(manager, "voice_gaze_invocation_enabled");
    boolean enabled;
    if (StringUtil.isPresent(pair)) {
      enabled = MiscUtils.isSecondTrue(pair);
    } else {
      enabled = false;
    }

    return enabled;
  }

  public final boolean isVoiceRecordingStorageEnabled() {
    ExperimentStore manager = this.getPreferencesManager();
    Pair pair = ExperimentLookup.getPair(manager, "store_voice_recordings");
    boolean enabled;
    if (StringUtil.isPresent(pair)) {
      enabled = MiscUtils.isSecondTrue(pair);
    } else {
      enabled = false;
    }

    return enabled;
  }

  public final boolean isVoiceStorageEnabled() {
    ExperimentStore manager = this.getPreferencesManager();
    Pair pair = ExperimentLookup.getPair(manager, "voice_interaction_storage_enabled");
    boolean enabled;
    if (StringUtil.isPresent(pair)) {
      enabled = MiscUtils.isSecondTrue(pair);
    } else {
      enabled = false;
    }

    return enabled;
  }

  public final boolean isVoiceTranscriptStorageEnabled() {
    ExperimentStore manager = this.getPreferencesManager();
    Pair pair = ExperimentLookup.getPair(manager, "store_voice_transcripts");
    boolean enabled;
    if (StringUtil.isPresent(pair)) {
      enabled = MiscUtils.isSecondTrue(pair);
    } else {
      enabled = false;
    }

    return enabled;
  }

  public final boolean isWakeWordEnabled() {
    ExperimentStore manager = this.getPreferencesManager();
    Pair pair = ExperimentLookup.getPair(manager, "assistant_wakeword_enabled");
    boolean enabled;
    if (StringUtil.isPresent(pair)) {
      enabled = MiscUtils.isSecondTrue(pair);
    } else {
      enabled = false;
    }

    return enabled;
  }

  public final void setAssistantSettingsJson(String assistantSettingsJson) {
    Preconditions2.checkNotNull(assistantSettingsJson, 0);
    // Assigns the static field, so every instance reads the new value. It is lost when the process
    // ends.
    AssistantDeviceSettings.assistantSettingsJson = assistantSettingsJson;
  }

  public final void setCameraForMetaAiEnabled(boolean enabled) {
    ExperimentStore manager = this.getPreferencesManager();
    if (manager != null) {
      ExperimentLookup.setBoolean(manager, "voice_command_meta_ai_camera_use_permission_enabled", enabled);
    }

  }

  public final void setControllerShortcutEnabled(boolean enabled) {
    ExperimentStore manager = this.getPreferencesManager();
    // Maps true to mode 2 and false to mode 0, so a mode set by other code is overwritten.
    int mode = enabled ? DOUBLE_PRESS_MODE_ASSISTANT : DOUBLE_PRESS_MODE_NONE;
    // Writes an int directly to the underlying store, matching the int read in
    // isControllerShortcutEnabled.
    manager.store.putInt("oculus_button_doublepress_behavior", mode);
  }

  public final void setHandTrackingOptIn(boolean enabled) {
    ExperimentStore manager = this.getPreferencesManager();
    ExperimentLookup.setBoolean(manager, "hand_tracking_opt_in", enabled);
  }

  public final void setInAppVoiceCommandsEnabled(boolean enabled) {
    ExperimentStore manager = this.getPreferencesManager();
    ExperimentLookup.setBoolean(manager, "in_app_voice_commands_enabled_v2", enabled);
  }

  public final void setMetaAiAssistantEnabled(boolean enabled) {
    ExperimentStore manager = this.getPreferencesManager();
    ExperimentLookup.setBoolean(manager, META_AI_ASSISTANT_ENABLED, enabled);
    // Changing the assistant setting also changes the controller shortcut. Enabling it writes mode
    // 2, and disabling it writes mode 0.
    this.setControllerShortcutEnabled(enabled);
  }

  public final void setMicMuted(boolean muted) {
    ExperimentStore manager = this.getPreferencesManager();
    ExperimentLookup.setBoolean(manager, "mic_muted", muted);
  }

  /**
   * Replaces the shared store for all later reads and writes, whichever instance makes them.
   */
  public final void setPreferencesManager(ExperimentStore preferencesManager) {
    Preconditions2.checkNotNull(preferencesManager, 0);
    _preferencesManager = preferencesManager;
  }

  public final void setVoiceGazeInvocationEnabled(boolean enabled) {
    ExperimentStore manager = this.getPreferencesManager();
    ExperimentLookup.setBoolean(manager, "voice_gaze_invocation_enabled", enabled);
  }

  public final void setVoiceRecordingStorageEnabled(boolean enabled) {
    ExperimentStore manager = this.getPreferencesManager();
    if (manager != null) {
      ExperimentLookup.setBoolean(manager, "store_voice_recordings", enabled);
    }

  }

  public final void setVoiceTranscriptStorageEnabled(boolean enabled) {
    ExperimentStore manager = this.getPreferencesManager();
    ExperimentLookup.setBoolean(manager, "store_voice_transcripts", enabled);
  }

  public final void setWakeWordEnabled(boolean enabled) {
    ExperimentStore manager = this.getPreferencesManager();
    ExperimentLookup.setBoolean(manager, "assistant_wakeword_enabled", enabled);
  }

  /**
   * INSTANCE is created through this constructor. It ignores its argument and sets nothing.
   */
  public AssistantDeviceSettings(int i) {
  }
}
