/*
 * Reverse lookup from AssistantEvent codes to constants, filled once when the class is
 * initialised.
 */
package app.assistant;

import java.util.HashMap;

public final class EventTypeRegistry {
    public static final HashMap byValue;
    public final HashMap byKey = ObjectFactories.newHashMap();

    static {
        HashMap newHashMap = ObjectFactories.newHashMap();
        byValue = newHashMap;
        for (AssistantEvent assistantEvent : AssistantEvent.values()) {
            // Keys are Longs, so byValue.get(2L) finds WAKE_WORD_DETECTED, but an Integer 2 finds
            // nothing.
            byValue.put(assistantEvent.getValue_2(), assistantEvent);
        }
    }
}
