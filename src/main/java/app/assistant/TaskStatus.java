/*
 * Four constants in the order IDLE, QUEUED, RUNNING, RUNNING_AND_PENDING, so ordinal() runs from 0
 * to 3.
 */
package app.assistant;

public enum TaskStatus {
    IDLE,
    QUEUED,
    RUNNING,
    RUNNING_AND_PENDING
}
