/*
 * Runnable that does nothing, shared through INSTANCE; the device registration request uses it as
 * its response action.
 */
package app.assistant;

public final class NoOpRunnable implements Runnable {

	public static final NoOpRunnable INSTANCE = new NoOpRunnable();

	public static final String __redex_internal_original_name = "AssistantClientUtil$getDevicePrivacyIdentifier$1";
	@Override
	public final void run() {
	}
}
