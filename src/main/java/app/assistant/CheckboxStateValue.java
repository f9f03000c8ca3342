package app.assistant;

/** The state a toggleable node reports (Compose's ToggleableState). */
public enum CheckboxStateValue {
    On,
    Off
}
