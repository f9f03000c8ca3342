/*
 * Executor subinterface with no added methods.
 */
package app.assistant;

import java.util.concurrent.Executor;

public interface TaskExecutor2 extends Executor {
}
