package app.assistant;

import java.util.List;

/**
 * Reads the device setting an app action changes, for validating the action: the value before and
 * after it runs, and the value the action's parameters should leave behind. Values are compared
 * as strings.
 */
public interface ParameterReader {
    /** The setting's current value, as text. */
    String readValue();

    /** The value the setting should have after an action with params runs on preState. */
    String resolve(String preState, List params);
}
