package app.assistant;

/**
 * The device contexts the assistant reads. ActionsContextService picks each context's provider by
 * ordinal (ContextKeys.CONTEXT_n_PROVIDER); INSTALLED_APPS (15) has no provider of its own (it is
 * built from the package provider's cache), and VOLUMETRIC_WINDOWS (16) uses the volumetric
 * windows provider that queryAction reads too.
 */
public enum ContextType {
    BRIGHTNESS,
    CONTRAST,
    SYSTEM_VOLUME,
    MICROPHONE,
    PASSTHROUGH,
    HAND_AND_BODY_TRACKING,
    NIGHT_DISPLAY,
    TRAVEL_MODE,
    INCLUDE_AUDIO_IN_RECORDINGS,
    BATTERY_SAVER_MODE,
    HAND_TRACKING_AUTO_TRANSITION,
    CALL_VOLUME,
    LEFT_CONTROLLER_BATTERY_LEVEL,
    RIGHT_CONTROLLER_BATTERY_LEVEL,
    HEADSET_BATTERY_LEVEL,
    INSTALLED_APPS,
    VOLUMETRIC_WINDOWS
}
