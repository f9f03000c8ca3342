package app.assistant;

/** Whether something that is switched on and off (the screen) is on. */
public enum ToggleState {
    ON,
    OFF
}
