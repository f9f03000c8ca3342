package app.assistant;

/**
 * The OS actions of the action catalog. ActionsContextService picks each action's executor by
 * ordinal (ContextKeys.ACTION_n_HANDLER): POWER_OFF and RESTART share one executor, as do
 * SHOW_ALL_APPS and HIDE_ALL_APPS, so each pair keeps adjacent ordinals (11/12 and 13/14).
 * getFbid() is the id the assistant's server uses for the action in the actions it sends back.
 */
public enum ActionType {
    OPEN_INSTALLED_APP(1L),
    OPEN_INSTALLED_APP_DEEPLINK(2L),
    CLOSE_RUNNING_APP(3L),
    CLOSE_ALL_APPS(4L),
    OPEN_BROWSER_LINK(5L),
    OPEN_APP_IN_STORE(6L),
    OPEN_MEDIA_IN_HORIZON_TV(7L),
    CAPTURE_PHOTO(8L),
    START_RECORDING(9L),
    STOP_RECORDING(10L),
    OPEN_CASTING_PANEL(11L),
    POWER_OFF(12L),
    RESTART(13L),
    SHOW_ALL_APPS(14L),
    HIDE_ALL_APPS(15L),
    UPDATE_BRIGHTNESS(16L),
    UPDATE_CONTRAST(17L),
    UPDATE_SYSTEM_VOLUME(18L),
    UPDATE_CALL_VOLUME(19L),
    UPDATE_MICROPHONE(20L),
    UPDATE_PASSTHROUGH(21L),
    UPDATE_HAND_AND_BODY_TRACKING(22L),
    UPDATE_NIGHT_DISPLAY(23L),
    UPDATE_TRAVEL_MODE(24L),
    UPDATE_INCLUDE_AUDIO_IN_RECORDINGS(25L),
    UPDATE_BATTERY_SAVER_MODE(26L),
    UPDATE_HAND_TRACKING_AUTO_TRANSITION(27L),
    MAKE_WINDOW_FOCUS_MODE(28L),
    MAKE_WINDOW_FOLLOW_HEAD(29L),
    RECENTER_VIEW(30L),
    OPEN_WIFI_SETTINGS(31L),
    OPEN_BLUETOOTH_SETTINGS(32L),
    OPEN_QUEST_LINK_MENU(33L),
    OPEN_NAVIGATOR(34L),
    CLOSE_NAVIGATOR(35L);

    private final long fbid;

    ActionType(long fbid) {
        this.fbid = fbid;
    }

    public long getFbid() {
        return fbid;
    }
}
