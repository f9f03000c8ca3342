/*
 * Gate interface reporting a TriState, an enabled flag and whether the value is overridden.
 */
package app.assistant;

import com.facebook.common.util.TriState;

public interface ExperimentGate {
    TriState getState();

    boolean isEnabled();

    boolean isOverridden();
}
