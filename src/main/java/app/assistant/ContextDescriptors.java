package app.assistant;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The context catalog: one schema per ContextType, in the enum's order, with its description and
 * the fbid the assistant's server knows the context by (a context with fbid 0 is never sent).
 */
public final class ContextDescriptors {
    private ContextDescriptors() {
    }

    public static final List<ContextSchema> all = Collections.unmodifiableList(Arrays.asList(
            new ContextSchema(ContextType.BRIGHTNESS, "The brightness of the headset's display, from 0 to 99.", 1L),
            new ContextSchema(ContextType.CONTRAST, "The contrast level of the display.", 2L),
            new ContextSchema(ContextType.SYSTEM_VOLUME, "The volume of the headset.", 3L),
            new ContextSchema(ContextType.MICROPHONE, "Whether the microphone is muted.", 4L),
            new ContextSchema(ContextType.PASSTHROUGH, "The world the headset shows: passthrough on or off.", 5L),
            new ContextSchema(ContextType.HAND_AND_BODY_TRACKING, "Whether hand and body tracking is on.", 6L),
            new ContextSchema(ContextType.NIGHT_DISPLAY, "Whether night display is on.", 7L),
            new ContextSchema(ContextType.TRAVEL_MODE, "Whether travel mode is on.", 8L),
            new ContextSchema(ContextType.INCLUDE_AUDIO_IN_RECORDINGS, "Whether recordings include audio.", 9L),
            new ContextSchema(ContextType.BATTERY_SAVER_MODE, "Whether battery saver mode is on.", 10L),
            new ContextSchema(ContextType.HAND_TRACKING_AUTO_TRANSITION, "Whether hand tracking auto transition is on.", 11L),
            new ContextSchema(ContextType.CALL_VOLUME, "The volume of calls.", 12L),
            new ContextSchema(ContextType.LEFT_CONTROLLER_BATTERY_LEVEL, "The battery level of the left controller.", 13L),
            new ContextSchema(ContextType.RIGHT_CONTROLLER_BATTERY_LEVEL, "The battery level of the right controller.", 14L),
            new ContextSchema(ContextType.HEADSET_BATTERY_LEVEL, "The battery level of the headset.", 15L),
            new ContextSchema(ContextType.INSTALLED_APPS, "The apps installed on the headset and which of them are visible.", 16L),
            new ContextSchema(ContextType.VOLUMETRIC_WINDOWS, "The volumetric windows open on the headset.", 17L)));

    /** The same catalog, as ContextSchemaFinder reads it. */
    public static final List<ContextSchema> contexts = all;
}
