/*
 * Assistant events, each with a fixed numeric code equal to its ordinal, from 0 to 11;
 * EventTypeRegistry maps these codes back to the constants.
 */
package app.assistant;

public enum AssistantEvent {
    WAKE_WORD_AUDIO_FRAME_SUBMITTED(0),
    WAKE_WORD_AUDIO_FRAME_RECEIVED(1),
    WAKE_WORD_DETECTED(2),
    DOUBLE_TAP(3),
    QUICK_SETTINGS_BUTTON(4),
    HANDS_QUICK_MENU(5),
    ASSISTANT_INTENT_SUBMITTED(6),
    ASSISTANT_INTENT_RECEIVED(7),
    VRSHELL_INTENT_SUBMITTED(8),
    VRSHELL_INTENT_RECEIVED(9),
    ASSINSTANT_DISPLAYED(10),
    WAKE_EARCON_PLAYED(11);
    
    /**
     * getValue and getValue_2 both return this code boxed as a Long, so maps keyed on it need Long
     * keys.
     */
    public final long mValue;

    public Object getValue() {
        return getValue_2();
    }

    private AssistantEvent(long j) {
        this.mValue = j;
    }

    public Long getValue_2() {
        return Long.valueOf(this.mValue);
    }
}
