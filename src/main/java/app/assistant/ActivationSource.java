package app.assistant;

/**
 * Where an activation of the assistant comes from, with the source string an activation intent
 * carries in its "source" extra (the values MetaAIService reads back).
 */
public enum ActivationSource {
    AUI_QUICK_SETTINGS("AUI-QuickSettings"),
    MIDDLE_PINCH("MIDDLE_PINCH"),
    NAVIGATOR_SYSTEM_BAR("Navigator-SystemBar"),
    NUX("NUX"),
    WAKE_WORD("hfb_wakeword"),
    QUICK_ACTION_MENU("Quick_Action_Menu"),
    ACTION_BUTTON("Action Button"),
    CONTROLLER_GESTURE_IN_GAME("CONTROLLER_GESTURE_IN_GAME"),
    CONTROLLER_GESTURE_IN_SHELL("CONTROLLER_GESTURE_IN_SHELL");

    private final String value;

    ActivationSource(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
