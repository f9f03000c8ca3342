package app.assistant;

/**
 * Device settings the OS actions read and write. getId() is the setting's key in the settings
 * provider (the same keys SettingsRegistry.SETTINGS_BY_ACTION maps the update actions to).
 */
public enum AssistantFeature {
    QUEST_DISPLAY_BRIGHTNESS("display_brightness"),
    QUEST_DISPLAY_CONTRAST("accessibility_display_contrast"),
    QUEST_SOUND_VOLUME("sound_volume"),
    QUEST_MUTE_MICROPHONE("microphone"),
    QUEST_HAND_TRACKING("hands_hand_tracking"),
    QUEST_HAND_TRACKING_AUTOTRANSITION("hands_hand_tracking_autotransition"),
    QUEST_NIGHT_SHIFT("night_shift"),
    QUEST_TRAVEL_MODE("travel_mode_toggle"),
    QUEST_BATTERY_SAVER("battery_saver_mode"),
    VIDEO_CAPTURE_DEFAULT_INCLUDE_MIC_AUDIO("video capture default include mic audio");

    private final String id;

    AssistantFeature(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
