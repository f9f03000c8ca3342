/*
 * Shared SUCCESS and IN_PROGRESS state instances held as interface constants.
 */
package app.assistant;

public interface ProgressStates {
    SuccessState SUCCESS = new SuccessState(0);
    InProgressState IN_PROGRESS = new InProgressState(0);
}
