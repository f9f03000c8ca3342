/*
 * Holds the static lookup data for settings-update actions, together with per-instance state that
 * code elsewhere fills in. A static block builds MAX_LEVEL and SINGLE_VOLUME_MAP from one shared
 * zero. The SETTINGS_BY_ACTION initializer below it then builds the action table, keyed on the
 * full action string, so "horizonos.appactions.settings.UPDATE_BRIGHTNESS" yields
 * "display_brightness". Java runs these steps in source order, so nothing in the block can read
 * that table. Each instance adds a settings store reference, a replaceable values map, a cache and
 * a concurrent map of pending updates. All maps are raw types, so callers cast what they read.
 */
package app.assistant;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Declared final, so it cannot be subclassed. The three static maps and MAX_LEVEL are built once
 * during class initialization and are then shared by every instance and every thread, while the
 * four fields at the bottom belong to each instance separately. No constructor is declared, so
 * Java supplies a public no-argument one. A new instance therefore starts with settingsStore null,
 * values set to the map from Preconditions2.emptyMap(), and fresh cache and pendingUpdates maps.
 */
public final class SettingsRegistry {

  /**
   * Built by ActionItem.withValue from the shared zero and the literal 100. As a static final
   * field, Java requires the static block to assign it exactly once, and it does. After that the
   * reference can never change, though whether the ActionItem it points to can be modified depends
   * on ActionItem itself. It is assigned before SINGLE_VOLUME_MAP, but neither value depends on
   * the other.
   */
  public static final ActionItem MAX_LEVEL;

  /**
   * Built from one key, the system-volume action string, and one value, an ActionItem pairing the
   * same zero with 15 instead of MAX_LEVEL's 100. The same action string also appears in
   * SETTINGS_BY_ACTION, where it maps to "sound_volume". Any lookup that uses one key against both
   * maps depends on the two literals matching character for character, and editing only one of
   * them makes the other lookup miss.
   */
  public static final Map SINGLE_VOLUME_MAP;

  static {
    // Fetched once and reused for both ActionItems, so MAX_LEVEL and the volume entry hold the
    // very same Integer object as their first value. CommonHelpers.zero() is called only here,
    // once per class initialization.
    Integer zero = CommonHelpers.zero();
    // The first argument is the shared zero and the second is the literal 100. The volume entry
    // below uses the same call shape with 15, so the two items differ only in their second value.
    MAX_LEVEL = ActionItem.withValue(zero, 100);
    // This runs inside the static block, which sits above the SETTINGS_BY_ACTION initializer, so
    // Java executes it first. At this point SETTINGS_BY_ACTION is still null, and any code added
    // to the block that called into it would throw NullPointerException. Moving the block below
    // the table would reverse that order. The action key here must match its entry in
    // SETTINGS_BY_ACTION exactly, because setting ids and action strings are compared as plain
    // strings.
    SINGLE_VOLUME_MAP =
        SingletonMapFactory.singletonMap("horizonos.appactions.settings.UPDATE_SYSTEM_VOLUME", ActionItem.withValue(zero, 15));
  }

  // Maps each settings action to the id of the setting it updates.
  public static final Map SETTINGS_BY_ACTION =
      ConfigMapFactory.toMap(
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_BRIGHTNESS",
              "display_brightness"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_CONTRAST",
              "accessibility_display_contrast"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_SYSTEM_VOLUME",
              "sound_volume"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_DISPLAY_WARMTH",
              "night_shift_temperature"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_VIBRATION_INTENSITY",
              "controllers_input_haptics_amplitude"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_APP_AUDIO_LEVEL",
              "video_capture_app_audio_level"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_MIC_AUDIO_LEVEL",
              "video_capture_mic_audio_level"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_FONT_SIZE",
              "accessibility_font_size"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_SELFIE_CAM_ZOOM",
              "selfie_cam_zoom_level"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_CALL_VOLUME",
              "sound_call_volume"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_MOUSE_TRACKING_SPEED",
              "exp_mouse_sensitivity_slider_item"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_MOUSE_SCROLL_SPEED",
              "exp_mouse_scroll_speed_slider_item"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_CURSOR_SCALE",
              "exp_mouse_cursor_scale"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_STYLUS_VIBRATION_INTENSITY",
              "stylus_vibration_intensity"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_STYLUS_DOUBLE_TAP_TIMING",
              "stylus_double_tap_timing"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_STYLUS_TIP_PRESSURE",
              "stylus_pressure_sensitivity_pen_tip_slider"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_STYLUS_TIP_IAF",
              "stylus_pressure_sensitivity_pen_tip_iaf"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_STYLUS_BUTTON_PRESSURE",
              "stylus_pressure_sensitivity_button_slider"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_STYLUS_BUTTON_IAF",
              "stylus_pressure_sensitivity_button_iaf"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_BOUNDARY_SENSITIVITY",
              "boundary_roomscale_simple_sensitivity"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_TTS_HOVER_DURATION",
              "accessibility_text_to_speech_hover_duration"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_AUDIO_BALANCE",
              "accessibility_audio_balance"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_HEIGHT_ADJUSTMENT",
              "mobility_boost_your_height_adjustment"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_TRAVEL_MODE",
              "travel_mode_toggle"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_NIGHT_DISPLAY",
              "night_shift"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_MICROPHONE",
              "microphone"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_INCLUDE_AUDIO_IN_RECORDINGS",
              "video capture default include mic audio"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_HAND_TRACKING_AUTO_TRANSITION",
              "hands_hand_tracking_autotransition"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_HAND_AND_BODY_TRACKING",
              "hands_hand_tracking"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_BATTERY_SAVER_MODE",
              "battery_saver_mode"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_DO_NOT_DISTURB",
              "sound_do_not_disturb"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_120HZ_REFRESH_RATE",
              "120hz-refresh-rate"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_HW_DISPLAY_SCALING",
              "hw_display_scaling"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_MR_HARMONIZATION",
              "mr_marmonization_ui"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_AUTO_WAKE",
              "auto_wake"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_BATTERY_CHIME",
              "battery_chime"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_LOW_BATTERY_ALERT",
              "low_battery_alert_on_doff"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_NOTIFICATION_SOUND",
              "new_notifications_sound"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_GLOBAL_SPATIAL_AUDIO",
              "global_spatial_audio"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_EYE_TRACKING",
              "eye_tracking_turn_on"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_EYE_TRACKING_MUTE",
              "eye_tracking_mute"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_FACE_TRACKING",
              "face_tracking_turn_on"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_FACE_TRACKING_MUTE",
              "face_tracking_mute"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_ADVANCE_QAM",
              "advance_qam"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_SWIPE_TYPING",
              "keyboard_swipe_typing"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_AUTO_TIME",
              "auto_time"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_LOCALE_DEFAULT",
              "locale_default"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_SHARE_SPATIAL_DATA",
              "privacy_share_spatial_data"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_BLUETOOTH",
              "bluetooth_enabled"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_SWAP_THUMBSTICKS",
              "controllers_swap_thumbsticks"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_CONTROLLER_LONG_PRESS",
              "controllers_oculus_button_long_press"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_IN_APP_VOICE_COMMANDS",
              "in_app_voice_commands"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_META_AI_CAMERA_PERMISSION",
              "meta_ai_camera_use_permission"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_CONTROLLER_SHORTCUT",
              "doublepress_assistant"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_CAPTURE_INDICATOR",
              "video_capture_indicator"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_CAPTURE_3D",
              "capture_3d_enabled"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_CAPTURE_ACTIVE_TASKS",
              "capture_active_tasks"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_AUDIO_AUTO_BALANCE",
              "video_capture_audio_auto_balance"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_AUTO_SYNC_MEDIA",
              "auto_sync_media_to_tw"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_CAPTURE_GUIDES_SHOW",
              "capture_guides_show"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_COLOR_FILTER",
              "accessibility_vision_color_filter"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_SCREEN_READER",
              "accessibility_screen_reader_toggle"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_CAPTIONING",
              "accessibility_captioning_enabled"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_CALLING_CAPTIONING",
              "accessibility_calling_captioning_enabled"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_SWAP_SYSTEM_BUTTONS",
              "mobility_swap_system_button_handedness"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_BOOST_HEIGHT",
              "mobility_boost_your_height"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_EMBODIMENT",
              "embodiment_optionality"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_SMOOTH_CAMERA",
              "selfie_cam_toggle_smooth_camera"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_WAKE_WORD",
              "assistant_wakeword_enabled"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_VOICE_RECORDINGS_STORAGE",
              "voice_recordings_storage"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_24_HOUR_FORMAT",
              "24_hour_format"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_QUICK_PAIR",
              "bluetooth_quest_quick_pair_enabled"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_WIFI",
              "wifi_enabled"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_LOW_DATA_MODE",
              "wifi_low_data_mode"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_DOUBLE_TAP_TRANSITION",
              "hands_double_tap_transition_user_preference"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_HAND_SNOOZE",
              "hands_snooze"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_EYE_TRACKING_SWITCH",
              "eye_tracking_switch"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_INVERT_SCROLL",
              "exp_mouse_invert_scroll_toggle"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_GENERIC_TRACKED_KEYBOARD",
              "generic_tracked_keyboard_enabled"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_SURFACE_TYPING_HIDDEN",
              "surface_typing_user_hidden"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_AUTO_CORRECT",
              "keyboard_autocorrect"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_STYLUS_LONG_PRESS",
              "stylus_meta_button_long_press"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_STYLUS_LEFT_HAND",
              "stylus_left_hand_usage"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_STYLUS_SWITCH_BUTTONS",
              "stylus_switch_1_3"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_GAMEPAD_SYSTEM_NAVIGATION",
              "exp_gamepad_system_navigation_enabled_toggle"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_GLANCEABLE_BOUNDARY",
              "boundary_enable_glanceable_bounds"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_SLIDE_DIRECTION_LOCK",
              "world_movement_slide_direction_lock"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_TELEPORT_ROTATION",
              "world_movement_teleport_rotation"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_TEXT_TO_SPEECH",
              "accessibility_text_to_speech_enabled"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_HANDS_RAYCAST",
              "accessibility_raycast_visual"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_MONO_AUDIO",
              "accessibility_mono_audio"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_CAPTION_SHOW",
              "caption_show"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_LYING_DOWN_MODE",
              "mobility_lying_down_mode"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_FIT_ADJUSTMENT",
              "enable_fit_adjustment"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_ACCESSIBILITY_QUICK_MENU",
              "accessibility_quick_menu"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_VOICE_INPUT",
              "voice_input"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_VOICE_INPUT_VISUAL_CONFIRMATION",
              "voice_input_visual_confirmation"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_VOICE_INPUT_VISUAL_HINT",
              "voice_input_visual_hint"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_APP_AUTO_UNINSTALL",
              "app_auto_uninstall"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_AUTO_NORMAL_UPDATES",
              "auto_os_normal_updates"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_AUTO_CRITICAL_UPDATES",
              "auto_os_critical_updates"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_BEFORE_SHUTDOWN",
              "update_before_shutdown"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_PTC_OPT_IN",
              "ptc_opt_in"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_CLOUD_BACKUP",
              "cloud_backup"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_CLOUD_BACKUP_E2EE",
              "cloud_backup_e2ee"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_QUEST_LINK",
              "quest_link"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_REMOTE_DESKTOP_KEYBOARD",
              "remote_desktop_keyboard_enabled"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_REMOTE_DESKTOP_KEYBOARD_ANCHORED",
              "remote_desktop_keyboard_anchored"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_REMOTE_DESKTOP_LAYOUT_RESTORATION",
              "remote_desktop_layout_restoration"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_REMOTE_DESKTOP_PLUG_AND_PLAY",
              "remote_desktop_plug_and_play"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_APP_SHARING",
              "library_sharing"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_PATTERN_DEVICE_LOCK",
              "security_pattern_device_lock_enabled"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_PIN_DEVICE_LOCK",
              "security_pin_device_lock_enabled"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_PATTERN_BROWSER_PASSWORD_AUTOFILL",
              "pattern_unlock_browser_password_autofill"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_PATTERN_APPS_LOCK",
              "pattern_reauth_apps_lock"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_PRIVATE_PROFILE",
              "privacy_private_profile_section"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_ACTIVE_STATUS",
              "privacy_active_status_section"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_RICH_PRESENCE",
              "privacy_rich_presence_section"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_FOLLOWER_JOINABILITY",
              "privacy_bidirectional_follower_joinability_section"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_HIDE_APP_ACTIVITY",
              "privacy_audience_hide_app_activity_section"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_SHARE_NON_ESSENTIAL_TELEMETRY",
              "privacy_share_non_essential_telemetry"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_BROWSER_ANALYTICS",
              "privacy_browser_analytics"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_PERSONALIZE_ADS",
              "privacy_personalize_ads"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_SYSTEM_LOCATION",
              "permissions_system_level_location"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_APP_AUTO_UPDATES",
              "app_auto_updates"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_PRESCRIPTION_LENSES_DEFAULT",
              "prescription_lenses_default_displays"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_BACKLIGHT_ROLLOFF",
              "backlight_rolloff"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_LOCAL_DIMMING",
              "local_dimming"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_CONTENT_ADAPTIVE_BRIGHTNESS",
              "content_adaptive_brightness_control"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_TEMPORAL_DIMMING",
              "temporal_dimming"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_POSITIONAL_TIME_WARP",
              "positional_time_warp"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_MR_META_AI_ASSISTANT",
              "mr_meta_ai_assistant"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_ACTIVE_TASK_CONTROLS",
              "active_task_controls_hide_in_immersive"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_ALWAYS_ON_TOP_OVERLAY",
              "always_on_top_overlay"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_MULTI_AUDIO_FOCUS",
              "multi_audio_focus"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_EXPERIMENTAL_SCREEN_READER",
              "experimental_screen_reader_toggle"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_SURFACE_INPUTS",
              "surface_inputs_user_enabled"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_ON_DEVICE_ASR",
              "experimental_accessibility_on_device_asr"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_EXTERNAL_MICROPHONE",
              "enable_external_microphone"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_NAVIGATOR",
              "experimental_navigator_enabled"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_ACTION_BUTTON_SHORT_PRESS",
              "action_button_short_press"),
          ActionItem.withSetting(
              "horizonos.appactions.settings.UPDATE_ACTION_BUTTON_LONG_PRESS",
              "action_button_long_press"));

  /**
   * Not final and not assigned by any initializer in this class, so it is null on every new
   * instance until some other code sets it, and it must be assigned before anything dereferences
   * it. It has the same type the context providers get from Lazy2.get(), but nothing in this class
   * ties this field to that object.
   */
  public ActionContextBuilder settingsStore;
  /**
   * Non-final, so the whole map can be swapped out by a single assignment. Whether the initial map
   * also accepts puts depends on what Preconditions2.emptyMap() returns, so adding entries to it
   * directly relies on that factory's behavior. Being a raw Map, its keys and values come back as
   * Object.
   */
  public Map values = Preconditions2.emptyMap();
  /**
   * The reference is final, so this instance keeps one map for its whole life: the map is updated
   * or cleared in place, never replaced. It is declared only as a raw Map, so unlike
   * pendingUpdates its type promises nothing about access from several threads, and reads return
   * Object.
   */
  public final Map cache = ObjectFactories.newLinkedHashMap();
  /**
   * Declared as ConcurrentHashMap, so single get, put and remove calls can come from several
   * threads without external locking. Null keys or values throw NullPointerException. A step such
   * as check-then-put is atomic only through methods like putIfAbsent or compute, not as two
   * separate calls. Like the other maps it is a raw type, so entries must be cast on read.
   */
  public final ConcurrentHashMap pendingUpdates = ObjectFactories.newConcurrentHashMap();
}
