/*
 * Wraps one Runnable in a final field so it can be passed on as a single object.
 */
package app.assistant;

public final class RunnableHolder {

	public final Runnable runnable;

	public RunnableHolder(Runnable runnable) {
		this.runnable = runnable;
	}
}
